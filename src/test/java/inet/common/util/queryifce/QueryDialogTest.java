/*
 * Checks QueryDialog, which lists predefined queries in a tree and builds the chosen one from
 * values entered in its parameter editors. open selects a query by its tree label. The tests fill
 * editors found in add order and read getDialogResult for SQL, or getDialogResultFilter and
 * getDialogResultMetadata for map results. QueryDocument is also built with a rights map to see
 * which queries it keeps.
 */
package inet.common.util.queryifce;

import static org.junit.Assert.*;

import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;
import inet.common.util.AttributesHelper;

import java.awt.Window;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class QueryDialogTest {

	/**
	 * Breadth-first search by label. It returns null when no node matches, and open would then
	 * throw NullPointerException at getPath.
	 */
	private static DefaultMutableTreeNode node(TreeNode root, String name) {
		for (Enumeration<?> e = ((DefaultMutableTreeNode)root).breadthFirstEnumeration(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode)e.nextElement();
			if (name.equals(node.toString()))
				return node;
		}
		return null;
	}

	private static QueryDialog open(String queryName) {
		return open(Fixtures.attributes(), queryName);
	}

	private static QueryDialog open(AttributesHelper attributesHelper, String queryName) {
		QueryDialog dialog = new QueryDialog(null, attributesHelper, null);
		JTree tree = Fixtures.find(dialog.getContentPane(), JTree.class).get(0);
		// Selecting the node makes the dialog show that query's parameter editors, which later
		// lookups find.
		tree.setSelectionPath(new TreePath(node((TreeNode)tree.getModel().getRoot(), queryName).getPath()));
		return dialog;
	}

	@Test
	public void okReturnsQueryWithParametersAndIds() {
		QueryDialog dialog = open("Obiekty zmienione przez użytkownika");
		// These ids appear in the SQL as o.c_map_id=3 and o.c_user_id=9.
		dialog.setMapId(3);
		dialog.setUserId(9);
		List<JTextField> editors = Fixtures.find(dialog.getContentPane(), JTextField.class);
		assertEquals(2, editors.size());
		// With no parameter filled, OK stays disabled.
		assertFalse(Fixtures.button(dialog.getContentPane(), "OK").isEnabled());
		// The wildcards ? and * become SQL _ and %, so "a?b*" gives like 'a_b%'.
		editors.get(0).setText("a?b*");
		Fixtures.button(dialog.getContentPane(), "OK").doClick();
		assertEquals("select o.c_id from ObjectTbl o\n where o.c_map_id=3 and o.c_user_id=9\n"
				+ " and o.c_remarks like 'a_b%'\n", dialog.getDialogResult());
		// A query that yields SQL gives no filter map.
		assertNull(dialog.getDialogResultFilter());
		// parametr bez edytora (grupa bez kodów) jest pomijany
		dialog = open(new AttributesHelper(new HashMap<String, List<Attribute>>(), List.of(),
				new HashMap<String, List<DictionaryEntry>>(), List.of("Jan Kowalski"), new HashMap<String, List<DictionaryEntry>>()),
				"Budynki według kodu i podmiotu");
		// With no code dictionary entries, the only combo box left is the subject list.
		Fixtures.find(dialog.getContentPane(), JComboBox.class).get(0).setSelectedItem("Jan Kowalski");
		// The result is read without pressing OK, so it reflects the editor values as they stand.
		assertTrue(dialog.getDialogResult().contains(" and o.c_subject='Jan Kowalski'\n"));
	}

	@Test
	public void groupShowsDescriptionAndIntegraQueryReturnsFilter() {
		QueryDialog dialog = open("Integra");
		// Selecting a group node shows its description as a label.
		assertTrue(Fixtures.find(dialog.getContentPane(), JLabel.class).stream()
				.anyMatch(label -> "Zapytania do systemu Integra".equals(label.getText())));
		dialog = open("Działki w systemie Integra");
		Fixtures.find(dialog.getContentPane(), JTextField.class).get(0).setText("7/3");
		Fixtures.find(dialog.getContentPane(), JComboBox.class).get(0).setSelectedItem("Jan Kowalski");
		// This query gives no SQL. It gives a map of record type and entered values.
		assertNull(dialog.getDialogResult());
		assertEquals("{NUMER=7/3, RECORD=DZIALKA, WLASCICIEL=Jan Kowalski}", dialog.getDialogResultFilter().toString());
		// The metadata is two maps: the function name, and the record with its field names mapped
		// to empty values.
		assertEquals("[{FUNCTION=SZUKAJ_DZIALEK}, {NUMER=, POWIERZCHNIA=, RECORD=Dzialka}]",
				dialog.getDialogResultMetadata().toString());
	}

	@Test
	public void okNeedsFilledParameterFromRequiredOr() {
		QueryDialog dialog = open("Działki według powierzchni i daty");
		List<JTextField> editors = Fixtures.find(dialog.getContentPane(), JTextField.class);
		// Filling only the third editor leaves OK disabled.
		editors.get(2).setText("1/2");
		assertFalse(Fixtures.button(dialog.getContentPane(), "OK").isEnabled());
		// Filling the first editor enables OK, and clearing it disables OK again, so the state
		// follows each text change.
		editors.get(0).setText("2.5");
		assertTrue(Fixtures.button(dialog.getContentPane(), "OK").isEnabled());
		editors.get(0).setText("");
		assertFalse(Fixtures.button(dialog.getContentPane(), "OK").isEnabled());
	}

	@Test
	public void dictionaryParameterWithoutEntryGivesWarning() throws Exception {
		QueryDialog dialog = open("Działki według numeru");
		Fixtures.find(dialog.getContentPane(), JTextField.class).get(0).setText("12");
		JComboBox obreb = Fixtures.find(dialog.getContentPane(), JComboBox.class).get(0);
		// The Obręb combo box fills later, so the test waits until it has items and is enabled.
		// Without that it never ends.
		while (obreb.getItemCount() == 0 || !obreb.isEnabled())
			Thread.sleep(20);
		// "Pod" is not an entry of the single dictionary in Fixtures.
		obreb.setSelectedItem("Pod");
		// The click runs on the event thread, so the message dialog it opens blocks that thread
		// and not the test.
		SwingUtilities.invokeLater(() -> Fixtures.button(dialog.getContentPane(), "OK").doClick());
		JOptionPane message = null;
		// Polls up to 100 times every 50 ms, about 5 seconds, for a showing dialog other than the
		// query dialog. It takes its JOptionPane and disposes the window, which lets the click
		// return.
		for (int wait = 0; message == null && wait < 100; wait++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				if (window instanceof JDialog && window.isShowing() && window != dialog) {
					message = Fixtures.find(((JDialog)window).getContentPane(), JOptionPane.class).get(0);
					window.dispose();
				}
			}
		}
		// If no message appeared, message is null and this line throws NullPointerException. The
		// text must end with the quoted attribute label.
		assertTrue(message.getMessage().toString().endsWith("'Obręb'"));
	}

	@Test
	public void rightsLeaveOutQueries() throws Exception {
		// With value 1 under key 5 the user-changes query stays. With 0 it is left out, while
		// other queries such as the building query remain.
		TreeNode allowed = new QueryDocument(QueryDialog.getQueryDocument(), Collections.singletonMap(5, 1)).getRoot();
		TreeNode denied = new QueryDocument(QueryDialog.getQueryDocument(), Collections.singletonMap(5, 0)).getRoot();
		assertNotNull(node(allowed, "Obiekty zmienione przez użytkownika"));
		assertNull(node(denied, "Obiekty zmienione przez użytkownika"));
		assertNotNull(node(denied, "Budynki według kodu i podmiotu"));
	}
}
