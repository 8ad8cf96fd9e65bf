/*
 * Tests the user-group panel and the dialog that moves users between a group and the pool of users
 * outside it. Users with group id 2, which has no UserGroupTbl row here, show up as available, and
 * users removed from a group go back to group 2. The first test checks that OK writes the moves
 * and Cancel drops them. The second checks where moved users are inserted in the target list.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.field;
import static inet.admin.AdminTestSupport.memoryDataSource;
import static inet.admin.AdminTestSupport.onEdt;
import static inet.admin.AdminTestSupport.waitForWindow;
import static org.junit.Assert.assertEquals;

import inet.admin.AdminApp;

import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JList;
import javax.swing.ListModel;

import org.junit.Before;
import org.junit.Test;

public class UserGroupPanelTest {

	@Before
	public void setUp() throws Exception {
		AdminApp.dataSource = memoryDataSource();
		try (Statement statement = AdminApp.dataSource.getConnection().createStatement()) {
			statement.execute("INSERT INTO UserGroupTbl (c_id, c_name) VALUES (3, 'Admini'), (4, 'Geodeci')");
			statement.execute("INSERT INTO UserTbl (c_id, c_name, c_user_group_id) VALUES"
					+ " (1, 'anna', 3), (2, 'bartek', 2), (3, 'celina', 2), (4, 'darek', 4), (5, 'ewa', 2)");
		}
	}

	/**
	 * Turns a list model into the toString of each element, in order.
	 */
	private static List<String> names(ListModel model) {
		List<String> result = new ArrayList<String>();
		for (int i = 0; i < model.getSize(); i++)
			result.add(model.getElementAt(i).toString());
		return result;
	}

	/**
	 * @return wiersze użytkowników grupy 2 i grupy 3 z bazy
	 */
	private static String stored() throws Exception {
		// Both group lists are joined with "|" so one string comparison checks both groups.
		return AdminApp.dataSource.getUsersByUserGroup(2).toString() + "|" + AdminApp.dataSource.getUsersByUserGroup(3).toString();
	}

	/**
	 * Otwiera okno użytkowników wybranej grupy przyciskiem panelu.
	 */
	private static UserManagerDialog openDialog(final UserGroupPanel panel) throws Exception {
		// The click is queued on the event thread so the test thread can wait for the dialog
		// window to appear.
		EventQueue.invokeLater(() -> panel.usersButton.doClick());
		return waitForWindow(UserManagerDialog.class);
	}

	@Test
	public void manageGroupMovesUsersAndOkSavesCancelDoesNot() throws Exception {
		final UserGroupPanel panel = new UserGroupPanel();
		onEdt(() -> {
			panel.activate();
			assertEquals("[Admini, Geodeci]", names(panel.userGroupList.getModel()).toString());
			panel.userGroupList.setSelectedIndex(0);
		});

		// pola okna czytane w wątku Swing, który je zapisał
		final UserManagerDialog dialog = openDialog(panel);
		onEdt(() -> {
			JList inGroup = field(dialog, "usersInGroupList");
			JList available = field(dialog, "availableUsersList");
			assertEquals("[anna]", names(inGroup.getModel()).toString());
			assertEquals("[bartek, celina, ewa]", names(available.getModel()).toString());
			// Index 1 of the available list is "celina". She is added and "anna" is removed, so
			// after OK anna is stored in group 2 and celina in group 3.
			available.setSelectedIndex(1);
			dialog.addUserToGroup();
			inGroup.setSelectedIndex(0);
			dialog.removeUserFromGroup();
			assertEquals("[celina]", names(inGroup.getModel()).toString());
			dialog.okAction();
		});
		assertEquals("[[1, anna, 2], [2, bartek, 2], [5, ewa, 2]]|[[3, celina, 3]]", stored());

		final UserManagerDialog reopened = openDialog(panel);
		onEdt(() -> {
			JList inGroup = field(reopened, "usersInGroupList");
			JList available = field(reopened, "availableUsersList");
			assertEquals("[celina]", names(inGroup.getModel()).toString());
			assertEquals("[anna, bartek, ewa]", names(available.getModel()).toString());
			// All three available users are added and then cancelled, so the stored state must
			// stay as it was.
			available.setSelectionInterval(0, 2);
			reopened.addUserToGroup();
			reopened.cancelAction();
		});
		assertEquals("[[1, anna, 2], [2, bartek, 2], [5, ewa, 2]]|[[3, celina, 3]]", stored());
	}

	@Test
	public void movedUsersGoInAtTargetSelectionLaterOnesAbove() throws Exception {
		// The group item is built directly, so the dialog is tested without a panel or database
		// group list.
		final UserGroupPanel.UserGroupItem group = new UserGroupPanel.UserGroupItem(3, "Admini");
		onEdt(() -> {
			UserManagerDialog dialog = new UserManagerDialog();
			dialog.setUserGroup(group);
			JList inGroup = field(dialog, "usersInGroupList");
			JList available = field(dialog, "availableUsersList");
			// dwuklik jak przycisk; brak zaznaczenia w liście docelowej: dopisanie na końcu
			available.setSelectedIndex(0);
			// The mouse event has a click count of 2, a double click that adds the selected
			// "bartek". Nothing is selected in the group list, so he goes to the end.
			available.dispatchEvent(new MouseEvent(available, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 2, false));
			assertEquals("[anna, bartek]", names(inGroup.getModel()).toString());
			// zaznaczony wiersz 1 listy docelowej: każdy kolejny element wstawiany w to samo miejsce
			inGroup.setSelectionInterval(0, 1);
			available.setSelectedIndex(1);
			// With both group rows selected and available row 1 ("ewa") selected, anna and then
			// bartek are each inserted at index 1. The later one lands above: celina, bartek,
			// anna, ewa.
			dialog.removeUserFromGroup();
			assertEquals("[celina, bartek, anna, ewa]", names(available.getModel()).toString());
			dialog.dispose();
		});
	}
}
