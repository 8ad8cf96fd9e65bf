/*
 * Tests the rights panel, where each right group maps attribute ids to right bits shown in a table
 * of read and search checkboxes. The first test edits these through table cells and the header and
 * table popup menus, saves, and rereads everything with a fresh panel. The second test drives the
 * table model alone. Rights are bit values: 1 is read, 2 is search, 3 is both, and clearing both
 * bits removes the attribute from the map.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.memoryDataSource;
import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import inet.admin.AdminApp;

import java.awt.Point;
import java.sql.Statement;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class RightPanelTest {

	@Before
	public void setUp() throws Exception {
		AdminApp.dataSource = memoryDataSource();
		try (Statement statement = AdminApp.dataSource.getConnection().createStatement()) {
			// Right groups are listed by name, so index 0 is "Pracownicy" (id 2) and index 1 is
			// "Publiczna" (id 1).
			statement.execute("INSERT INTO RightGroupTbl (c_id, c_name) VALUES (1, 'Publiczna'), (2, 'Pracownicy')");
			statement.execute("INSERT INTO CategoryTbl (c_id, c_name) VALUES (1, 'Budynki')");
			statement.execute("INSERT INTO GroupTbl (c_id, c_category_id, c_name) VALUES (1, 1, 'Mieszkalne')");
			statement.execute("INSERT INTO CodeTbl (c_id, c_group_id, c_name, c_description) VALUES (1, 1, 'BUD1', 'dom'), (2, 1, 'BUD2', 'blok')");
			// Attributes 10 and 12 hang on codes BUD1 and BUD2, and 11 hangs on the group
			// "Mieszkalne". Attribute 20 gives the combo its second entry "nr ()".
			statement.execute("INSERT INTO AttributeTbl (c_id, c_name, c_description, c_group_id, c_code_id) VALUES"
					+ " (10, 'kolor', 'barwa', NULL, 1), (11, 'kolor', 'barwa', 1, NULL), (12, 'kolor', 'barwa', NULL, 2), (20, 'nr', NULL, NULL, 1)");
			// The third and fourth values are the attribute id and its right bits: group 1 has 10
			// as read and 11 as both, and group 2 has 12 as search. This is why "Publiczna" starts
			// as Mieszkalne true,true and BUD1 true,false.
			statement.execute("INSERT INTO RightTbl VALUES (1, 5, 10, 1), (1, 5, 11, 3), (2, 5, 12, 2)");
		}
	}

	@After
	public void tearDown() {
		// developerMode is static, so it is reset after each test. The reopened panel turns it on
		// to get the id tooltips.
		AdminApp.developerMode = false;
	}

	/**
	 * @return wiersze tabeli: nazwa, czytanie, szukanie
	 */
	private static String rows(JTable table) {
		StringBuilder result = new StringBuilder();
		for (int row = 0; row < table.getRowCount(); row++)
			result.append(table.getValueAt(row, 0)).append(':').append(table.getValueAt(row, 1)).append(',')
					.append(table.getValueAt(row, 2)).append(';');
		return result.toString();
	}

	/**
	 * Wybiera pozycję menu podręcznego (0 zaznacz wszystko, 1 zaznacz wiersze, 2 odznacz wiersze,
	 * 3 odznacz wszystko).
	 */
	private static void popup(JPopupMenu menu, int item) {
		((JMenuItem)menu.getComponent(item)).doClick();
	}

	@Test
	public void groupRightsTickedByTablePopupAndSaved() throws Exception {
		final RightPanel panel = new RightPanel();
		onEdt(() -> {
			panel.activate();
			assertEquals("[Pracownicy, Publiczna]", panel.rightGroupListModel.toString());
			panel.rightGroupList.setSelectedIndex(1);
			AttributeRightPanel rights = panel.attributeRightPanel;
			assertEquals("kolor (barwa)", rights.attributeComboBox.getItemAt(0).toString());
			assertEquals("nr ()", rights.attributeComboBox.getItemAt(1).toString());
			JTable table = rights.codesTable;
			assertEquals("Mieszkalne:true,true;BUD1 (dom):true,false;BUD2 (blok):false,false;", rows(table));

			// Ticking search for BUD2 sets attribute 12 to 2. Unticking read for Mieszkalne drops
			// attribute 11 from 3 to 2.
			table.setValueAt(Boolean.TRUE, 2, 2);
			table.setValueAt(Boolean.FALSE, 0, 1);
			// menu nagłówka nad kolumną "Szukanie": odznacza całą kolumnę
			rights.lastPopupLocation = new Point(table.getCellRect(0, 2, true).x + 2, 2);
			popup(rights.headerPopupMenu, 3);
			assertEquals("Mieszkalne:false,false;BUD1 (dom):true,false;BUD2 (blok):false,false;", rows(table));
			// menu tabeli: zaznacza obie kolumny w wybranych wierszach
			table.setRowSelectionInterval(2, 2);
			// Item 1 sets both bits in row 2, so attribute 12 becomes 3 and the map ends as {10=1,
			// 12=3}.
			popup(rights.tablePopupMenu, 1);
			assertEquals("Mieszkalne:false,false;BUD1 (dom):true,false;BUD2 (blok):true,true;", rows(table));
			assertEquals("{10=1, 12=3}", new TreeMap<Integer, Integer>(((RightPanel.RightGroupItem)panel.rightGroupList.getSelectedValue()).attributesRights).toString());
			panel.save();
		});

		final RightPanel reopened = new RightPanel();
		onEdt(() -> {
			AdminApp.developerMode = true;
			reopened.activate();
			reopened.rightGroupList.setSelectedIndex(1);
			JTable table = reopened.attributeRightPanel.codesTable;
			assertEquals("Mieszkalne:false,false;BUD1 (dom):true,false;BUD2 (blok):true,true;", rows(table));
			// In developer mode the name cell's tooltip shows the attribute id and code id of the
			// row.
			JComponent cell = (JComponent)table.prepareRenderer(table.getCellRenderer(1, 0), 1, 0);
			assertEquals("[Id:10; codeId:1]", cell.getToolTipText());
			reopened.rightGroupList.setSelectedIndex(0);
			// Group "Pracownicy" still holds only attribute 12 with search, so only BUD2 shows
			// search ticked.
			assertEquals("Mieszkalne:false,false;BUD1 (dom):false,false;BUD2 (blok):false,true;", rows(table));
		});
	}

	@Test
	public void rightBitsReadOneSearchTwoZeroRemoves() throws Exception {
		onEdt(() -> {
			AttributeRightPanel panel = new AttributeRightPanel();
			AttributeRightPanel.AttributeRightTableModel model = panel.attributeRightTableModel;
			// Entries are added straight into the model's data. Their ids 7 and 8 are the keys the
			// model reads from and writes into the rights map.
			model.data.add(panel.new AttrCodeEntry(false, 7, 1, "A", ""));
			model.data.add(panel.new AttrCodeEntry(false, 8, 2, "B", ""));
			Map<Integer, Integer> rights = new HashMap<Integer, Integer>();
			rights.put(7, 2);
			// The map passed in is the one edited, so the test checks changes by reading its own
			// rights map.
			model.setRightMap(rights);
			assertEquals("false,true", model.getValueAt(0, 1) + "," + model.getValueAt(0, 2));
			assertEquals("false,false", model.getValueAt(1, 1) + "," + model.getValueAt(1, 2));

			// Trace: 2 plus read gives 3, clearing search gives 1, clearing read removes key 7,
			// and ticking search on entry 8 adds 8=2.
			model.setValueAt(Boolean.TRUE, 0, 1);
			assertEquals(Integer.valueOf(3), rights.get(7));
			model.setValueAt(Boolean.FALSE, 0, 2);
			assertEquals(Integer.valueOf(1), rights.get(7));
			model.setValueAt(Boolean.FALSE, 0, 1);
			assertNull(rights.get(7));
			model.setValueAt(Boolean.TRUE, 1, 2);
			assertEquals(Integer.valueOf(2), rights.get(8));
		});
	}
}
