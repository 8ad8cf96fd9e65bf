/*
 * Tests the raster-code admin panel against an in-memory database seeded before each test. The
 * tests cover listing stored codes, filling the detail fields from the selected row, naming new
 * codes, picking a group through the choose-code dialog, and saving then restoring. The panel is
 * built and driven on the Swing event thread through onEdt. Its private text fields and list model
 * are reached by name through the field helper, so the assertions read the same objects the
 * panel's listeners update. Saving is checked by reading rows back through the data source and
 * plain SQL, then restoring the panel from the database.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.field;
import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import inet.admin.AdminApp;
import inet.admin.AdminTestSupport;
import inet.admin.gui.RasterCodesPanel.CodeRasterListModel;
import inet.admin.gui.RasterCodesPanel.CodeRasterPanelItem;
import inet.common.ctrls.ItemStatus;
import inet.common.db.DatabaseArrayList;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.EventQueue;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class RasterCodesPanelTest {

	private RasterCodesPanel panel;
	private CodeRasterListModel model;

	@Before
	public void setUp() throws Exception {
		AdminApp.dataSource = AdminTestSupport.memoryDataSource();
		try (Statement statement = AdminApp.dataSource.getConnection().createStatement()) {
			statement.execute("INSERT INTO CategoryTbl (c_id, c_name) VALUES (1, 'Mapy'), (2, 'Sieci');"
					+ "INSERT INTO GroupTbl (c_id, c_category_id, c_name) VALUES (1, 1, 'Orto'), (2, 1, 'Skany'), (3, 2, 'Wodne');"
					+ "INSERT INTO CodeTbl (c_id, c_group_id, c_type, c_name, c_description, c_zoom) VALUES"
					+ " (1, 1, 0, 'Orto', 'Ortofotomapa', 1500), (2, 2, 0, 'Skan', 'Skany', 500),"
					+ " (3, 3, 1, 'Raster1', 'Obiekty', 0), (4, 3, 127, 'Wolna', '', 0);"
					+ "ALTER TABLE CodeTbl ALTER COLUMN c_id RESTART WITH 10;"
					+ "INSERT INTO CodeConfigTbl (c_code_id, c_hierarchy) VALUES (1, 3), (2, 7);"
					+ "INSERT INTO RightTbl VALUES (1, 4, 1, 3), (1, 4, 2, 1);"
					+ "INSERT INTO CodeMapTbl VALUES (1, 1), (2, 1)");
		}
		onEdt(() -> {
			panel = new RasterCodesPanel();
			// The model is read before activate, so every test works on the same list model
			// instance the panel fills.
			model = field(panel, "codeRasterListModel");
			panel.activate();
		});
	}

	/**
	 * Returns the current text of a private JTextField of the panel, looked up by field name.
	 */
	private String text(String name) throws Exception {
		return ((JTextField) field(panel, name)).getText();
	}

	/**
	 * Walks the component tree depth-first and collects matches in component order. The dialog
	 * test relies on this order when it takes combo boxes 0, 1 and 2.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				result.add(type.cast(component));
			if (component instanceof Container)
				result.addAll(find((Container) component, type));
		}
		return result;
	}

	/**
	 * Clicks every button with the given label, not only the first one, because the search does
	 * not stop at a match.
	 */
	private static void click(Container container, String text) {
		for (AbstractButton button : find(container, AbstractButton.class)) {
			if (text.equals(button.getText()))
				button.doClick();
		}
	}

	@Test
	public void listsStoredCodesAndShowsSelected() throws Exception {
		onEdt(() -> {
			assertEquals(2, model.size());
			// Selecting row 1 makes the panel copy that code into the detail fields. The
			// assertions run after onEdt returns, so those updates are already done. The zoom of
			// 500 is shown as "500.0".
			model.getSelectionModel().setSelectionInterval(1, 1);
		});
		assertEquals("Skan", text("nameTextField"));
		assertEquals("Skany", text("descriptionTextField"));
		assertEquals("Mapy/Skany", text("categoryGroupTextField"));
		assertEquals("7", text("hierarchyTextField"));
		assertEquals("500.0", text("zoomTextField"));
	}

	@Test
	public void addGivesUniqueEditableNameAndFlagsBadNames() throws Exception {
		final JTextField name = field(panel, "nameTextField");
		onEdt(() -> {
			click(panel, "Dodaj");
			// "Raster1" ma zapisany kod typu 1
			assertEquals("Raster2", name.getText());
			assertTrue(name.isEnabled());
			name.setText("");
			// An empty name gives a pink background and a "must be non-empty" tooltip. A name
			// already used ("Skan") keeps a white background but turns the text red.
			assertEquals(new Color(250, 180, 180), name.getBackground());
			assertEquals("Nazwa musi by\u0107 niepusta!", name.getToolTipText());
			name.setText("Skan");
			assertEquals(Color.WHITE, name.getBackground());
			assertEquals(Color.RED, name.getForeground());
			assertEquals("Nazwa musi unikalna!", name.getToolTipText());
			name.setText("Raster7");
			assertEquals(Color.BLACK, name.getForeground());
			// A valid name is written straight through to the selected list item while it is
			// typed.
			assertEquals("Raster7", model.getSelectedPanelItem().getName());
		});
	}

	@Test
	public void nameMustBeFreeInListAndAmongStoredCodesExceptType127() throws Exception {
		// Uniqueness also counts stored codes that are not in the list: "Raster1" is taken, while
		// "Wolna" (type 127) does not block its name.
		assertFalse(model.isUniqueName("Raster1"));
		assertTrue(model.isUniqueName("Wolna"));
	}

	@Test
	public void chooseCodeDialogSetsGroup() throws Exception {
		onEdt(() -> model.getSelectionModel().setSelectionInterval(1, 1));
		// The click is queued with invokeLater rather than run through onEdt, so the test thread
		// is free to poll for the dialog window.
		EventQueue.invokeLater(() -> click(panel, "..."));
		final ChooseCodeDialog dialog = AdminTestSupport.waitForWindow(ChooseCodeDialog.class);
		onEdt(() -> {
			List<JComboBox> combos = find(dialog.getContentPane(), JComboBox.class);
			// grupa kodu zaznaczona na starcie, lista kodów ukryta
			assertEquals("Skany", combos.get(1).getSelectedItem().toString());
			assertFalse(combos.get(2).isVisible());
			// Combo 0 holds the categories. Picking index 1 ("Sieci") leads to its group "Wodne",
			// id 3, which the assertions below expect after OK.
			combos.get(0).setSelectedIndex(1);
			click(dialog.getContentPane(), "OK");
		});
		// An empty task drains the events that OK queued, so the panel's field update has happened
		// before it is read.
		onEdt(() -> { });
		assertEquals("Sieci/Wodne", text("categoryGroupTextField"));
		CodeRasterPanelItem item = (CodeRasterPanelItem) model.getSelectedPanelItem();
		assertEquals(3, item.getGroupId());
		assertEquals(ItemStatus.MODIFIED, item.getStatus());
	}

	@Test
	public void saveInsertsUpdatesAndRemovesThenRestoreShowsStoredState() throws Exception {
		onEdt(() -> {
			// Two adds create "Raster2" and then "Raster3", and the second one stays selected.
			// Only that one gets group 3 and hierarchy 5. Row 1 ("Skan") is then edited and row 0
			// ("Orto") is removed before saving.
			click(panel, "Dodaj");
			click(panel, "Dodaj");
			((CodeRasterPanelItem) model.getSelectedPanelItem()).setGroupId(3);
			((JTextField) field(panel, "hierarchyTextField")).setText("5");
			model.getSelectionModel().setSelectionInterval(1, 1);
			((JTextField) field(panel, "descriptionTextField")).setText("Nowe skany");
			((JTextField) field(panel, "hierarchyTextField")).setText("8");
			model.getSelectionModel().setSelectionInterval(0, 0);
			click(panel, "Usu\u0144");
			click(panel, "Zapisz");
		});
		DatabaseArrayList codes = AdminApp.dataSource.getRasterCodes();
		// Only two codes are stored: Raster3 first, then the edited Skan. The first added code,
		// which never got a group, is not among them.
		assertEquals(2, codes.size());
		// Columns used from the returned rows: 1 is the group id, 3 the name, 4 the description
		// and 9 the hierarchy.
		assertEquals("Raster3", codes.getString(0, 3));
		assertEquals(3, codes.getInt(0, 1));
		assertEquals(5, codes.getInt(0, 9));
		assertEquals("Nowe skany", codes.getString(1, 4));
		assertEquals(8, codes.getInt(1, 9));
		// Removing code 1 leaves only the right row that refers to code 2, and "Orto" can no
		// longer be found by name.
		assertEquals(1, AdminApp.dataSource.getRights(1, 4).size());
		assertNull(AdminApp.dataSource.getDataSourceTools().getCode("Orto"));
		try (Statement statement = AdminApp.dataSource.getConnection().createStatement()) {
			ResultSet maps = statement.executeQuery("SELECT c_code_id FROM CodeMapTbl");
			assertTrue(maps.next() && maps.getInt(1) == 2 && !maps.next());
			// The description is changed behind the panel's back, so the final assertion shows
			// that restore re-reads the database instead of keeping edited values.
			statement.execute("UPDATE CodeTbl SET c_description = 'Z bazy' WHERE c_id = 2");
		}
		onEdt(() -> {
			click(panel, "Przywr\u00f3\u0107");
			assertEquals(2, model.size());
			model.getSelectionModel().setSelectionInterval(1, 1);
		});
		assertEquals("Z bazy", text("descriptionTextField"));
	}

	@Test
	public void newStaysNewAndStoredTurnsModifiedOnlyOnRealChange() throws Exception {
		// A new item stays NEW whatever setters are called on it.
		CodeRasterPanelItem item = new CodeRasterPanelItem("A");
		item.setDescription("B");
		item.setZoom(2);
		assertEquals(ItemStatus.NEW, item.getStatus());
		onEdt(() -> model.getSelectionModel().setSelectionInterval(1, 1));
		// wypełnienie pól zaznaczonego kodu nie jest zmianą
		item = (CodeRasterPanelItem) model.getSelectedPanelItem();
		assertEquals(ItemStatus.UNCHANGED, item.getStatus());
		// Setting the same values the stored code already holds keeps the item UNCHANGED. Only a
		// different zoom (501 instead of 500) turns it MODIFIED.
		item.setName("Skan");
		item.setGroupId(2);
		item.setHierarchy(7);
		item.setZoom(500);
		assertEquals(ItemStatus.UNCHANGED, item.getStatus());
		item.setZoom(501);
		assertEquals(ItemStatus.MODIFIED, item.getStatus());
	}
}
