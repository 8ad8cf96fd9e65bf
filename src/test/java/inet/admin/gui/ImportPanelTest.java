/*
 * Tests ImportPanel's file list and its ImportThread against a fresh in-memory database and a new
 * JFrame for every test. Small Tango, SWDE and centroid files are written to a temporary folder
 * and added to the panel's list model. The tests then edit the list through the panel's widgets or
 * run imports, and inspect the results with SQL on the data source connection. Private widgets are
 * reached with field, and error panes are answered with answerOptionPane.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.answerOptionPane;
import static inet.admin.AdminTestSupport.field;
import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import inet.admin.AdminApp;
import inet.admin.AdminTestSupport;
import inet.admin.db.DataSourceTools;
import inet.admin.impexp.SourceType;
import inet.admin.util.Toolkit;
import inet.common.util.ThreeStateCheckBox;

import java.awt.event.ActionEvent;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.StringJoiner;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportPanelTest {

	/**
	 * After import the test expects only B1 and B2 under code BUBD, with the attribute KOND=3 on
	 * B1.
	 */
	private static final String TANGO = "O;I;B1;BUBD;budynek\nA;KOND;3\nO;I;B2;BUBD\nO;D;B0;BUBD\n";
	/**
	 * After import the test expects JEW1 under G5JEW and DZ1 under G5DZE.
	 */
	private static final String SWDE = "RO,,G5JEW,JEW1,,;\nD,G5NAZ,D,Warszawa\nX;\nRD,,G5DZE,DZ1,,;\nD,G5IDD,D,1.12/3\nX;\n";
	/**
	 * After import the test expects x to be 11.0 for C1, which lies between its points at 10 and
	 * 12, and 5.0 for C2.
	 */
	private static final String CENTROIDS = "RP,,G5GRP_DZE,C1,,;\nP,G,10,20,;\nP,G,12,22,;\nX;\nRP,,G5GRP_DZE,C2,,;\nP,G,5,6,;\nX;\n";
	/**
	 * Tests expect 6 after every run, whether it finished, was stopped or failed. In LIKE, _
	 * matches any single character, so this counts every name ending in IDX that has at least one
	 * character before it.
	 */
	private static final String INDEXES = "SELECT COUNT(*) FROM INFORMATION_SCHEMA.INDEXES WHERE INDEX_NAME LIKE '%_IDX'";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private ImportPanel panel;

	@Before
	public void setUp() throws Exception {
		AdminApp.dataSource = AdminTestSupport.memoryDataSource();
		AdminApp.frame = new JFrame("Test");
		panel = new ImportPanel();
		onEdt(panel::activate);
	}

	/**
	 * Writes the text as UTF-8 to a new file in the temporary folder. It then appends the file to
	 * the list on the event thread, with the type Toolkit.getFileType gives for it.
	 */
	private File add(String name, String text, boolean removeBeforeImport) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		onEdt(() -> panel.filesListModel.addFile(file, 0, null, Toolkit.getFileType(file), removeBeforeImport));
		return file;
	}

	private ImportPanel.FileListEntry entry(int index) {
		return (ImportPanel.FileListEntry) panel.filesListModel.getElementAt(index);
	}

	/**
	 * Reads the text of a private JTextField of the panel, looked up by field name.
	 */
	private String text(String name) throws Exception {
		return ((JTextField) field(panel, name)).getText();
	}

	/**
	 * Joins every entry's file, type, target name and id, remove flag and teryt into one string,
	 * so a saved and reloaded list can be compared as a whole.
	 */
	private String entries() {
		StringJoiner result = new StringJoiner(";");
		for (ImportPanel.FileListEntry e : panel.filesListModel.getEntries())
			result.add(e.file + " " + e.type + " " + e.targetName + " " + e.targetId + " " + e.removeBeforeImport + " "
					+ (e.teryt == null ? "" : e.teryt));
		return result.toString();
	}

	/** @return wiersze zapytania (pierwsza kolumna) rozdzielone przecinkami */
	private static String query(String sql, Object... params) throws Exception {
		StringJoiner result = new StringJoiner(",");
		try (PreparedStatement statement = AdminApp.dataSource.getConnection().prepareStatement(sql)) {
			for (int i = 0; i < params.length; i++)
				statement.setObject(i + 1, params[i]);
			ResultSet rows = statement.executeQuery();
			while (rows.next())
				result.add(rows.getString(1));
		}
		return result.toString();
	}

	/** @return obiekty mapy o podanej nazwie: kod:id zewnętrzny:x */
	private static String objects(String mapName) throws Exception {
		// Rows sort as text, and a null x counts as 0.
		return query("SELECT c.c_name || ':' || o.c_ext_id || ':' || COALESCE(o.c_x, 0) FROM ObjectTbl o JOIN CodeTbl c"
				+ " ON c.c_id = o.c_code_id JOIN MapTbl m ON m.c_id = o.c_map_id WHERE m.c_name = ? ORDER BY 1", mapName);
	}

	@Test
	public void importListJob() throws Exception {
		File tango = add("1465011_budynki.tng", TANGO, true);
		File swde = add("146501_1.swd", SWDE, true);
		add("notatki.txt", "x", true);
		int mapId = AdminApp.dataSource.getDataSourceTools().insertMap("wspolny", null);
		File listFile = new File(folder.getRoot(), "lista");
		onEdt(() -> {
			// Activated again after the map is inserted, so that the map chooser can offer wspolny
			// at index 1.
			panel.activate();
			JList<?> list = panel.filesListModel.list;
			JComboBox<?> typeComboBox = field(panel, "typeComboBox");
			ThreeStateCheckBox removeAllCheckBox = field(panel, "removeAllCheckBox");
			list.setSelectedIndex(0);
			assertEquals(tango.getAbsolutePath(), text("nameTextField"));
			assertFalse(text("sizeTextField").isEmpty());
			assertEquals(SourceType.TANGO, typeComboBox.getSelectedItem());
			// The expected map name 1465011 is the part of the file name before the underscore.
			assertEquals("1465011", text("mapNameTextField"));
			assertEquals("1465011 MAZOWIECKIE, Warszawa, Warszawa", text("terytTextField") + " " + text("terytNameTextField"));

			// kilka plików: typ pokazany jako nieznany nie zmienia ich typów, wybrany trafia do obu
			list.setSelectedIndices(new int[] {1, 2});
			assertEquals(SourceType.UNKNOWN, typeComboBox.getSelectedItem());
			assertEquals(SourceType.SWDE, entry(1).type);
			// With both entries selected, the chosen type and map apply to both, and entry 2 also
			// gets the map's id.
			typeComboBox.setSelectedItem(SourceType.CENTROIDS);
			((JComboBox<?>) field(panel, "mapChooserComboBox")).setSelectedIndex(1);
			assertEquals(SourceType.CENTROIDS + " wspolny " + mapId, entry(2).type + " " + entry(2).targetName + " " + entry(2).targetId);
			assertEquals(SourceType.CENTROIDS + " wspolny", entry(1).type + " " + entry(1).targetName);
			// ponowne wejście na zakładkę zostawia cel zaznaczonych plików
			panel.activate();
			assertEquals("wspolny " + mapId, entry(2).targetName + " " + entry(2).targetId);

			// Two clicks on the three-state box for one file leave removeBeforeImport false,
			// although it was added as true. With files 0 and 1 then holding different values, the
			// box shows DONT_CARE.
			list.setSelectedIndex(1);
			removeAllCheckBox.doClick();
			removeAllCheckBox.doClick();
			assertFalse(entry(1).removeBeforeImport);
			list.setSelectedIndices(new int[] {0, 1});
			assertEquals(ThreeStateCheckBox.DONT_CARE, removeAllCheckBox.getState());

			// Up moves notatki.txt from index 2 to 1, and down moves it back, which puts the SWDE
			// file at index 1 again. Removing index 0 leaves two entries.
			list.setSelectedIndex(2);
			((JButton) field(panel, "upButton")).doClick();
			assertEquals("notatki.txt", entry(1).toString());
			((JButton) field(panel, "downButton")).doClick();
			assertEquals(swde, entry(1).file);
			list.setSelectedIndex(0);
			((JButton) field(panel, "removeButton")).doClick();
			assertEquals(2, panel.filesListModel.size());

			String saved = entries();
			// The list stored for listFile is read back from listFile with .iflist appended, and
			// it must reproduce every entry.
			panel.storageManager.storeData(panel.filesListModel.getEntries(), listFile);
			panel.filesListModel.reload(panel.storageManager.readData(new File(listFile.getPath() + ".iflist")));
			assertEquals(saved, entries());
		});
	}

	/** Także reguła wspólnego celu: pliki Tango i SWDE idą do jednej mapy, drugi jej nie czyści. */
	@Test
	public void importJob() throws Exception {
		DataSourceTools tools = AdminApp.dataSource.getDataSourceTools();
		// The existing map 1261011 holds object S1 under code STARY, but after the import its
		// objects must be only C1 and C2.
		int oldMap = tools.insertMap("1261011", "1261011");
		tools.insertObject(oldMap, tools.insertCode(tools.getOrInsertGroup("G"), 1, "STARY", null), "S1");
		onEdt(panel::activate);
		add("1465011_budynki.tng", TANGO, true);
		add("146501_1.swd", SWDE, true);
		add("1261011.ctd", CENTROIDS, true);
		// okno postępu jest modalne; zamyka je koniec wątku importu, który potem odświeża listę map
		onEdt(panel::importFiles);
		// Finds any live ImportThread and waits for it, so the checks below see the finished run.
		for (Thread thread : Thread.getAllStackTraces().keySet()) {
			if (thread instanceof ImportPanel.ImportThread)
				thread.join();
		}

		// There are two maps: 1465011, shared by the Tango and SWDE files, and 1261011. The
		// chooser holds three entries, one more than the maps.
		assertEquals(2, AdminApp.dataSource.getMaps().size());
		assertEquals(3, panel.mapChooserModel.getSize());
		assertEquals("BUBD:B1:0.0,BUBD:B2:0.0,G5DZE:DZ1:0.0,G5JEW:JEW1:0.0", objects("1465011"));
		assertEquals("G5GRP_DZE:C1:11.0,G5GRP_DZE:C2:5.0", objects("1261011"));
		assertEquals("KOND=3", query("SELECT a.c_name || '=' || v.c_value FROM ObAttrStringTbl v JOIN AttributeTbl a"
				+ " ON a.c_id = v.c_attribute_id JOIN ObjectTbl o ON o.c_id = v.c_object_id WHERE o.c_ext_id = 'B1'"));
		assertEquals("6", query(INDEXES));
	}

	@Test
	public void stopEndsRunAfterCurrentObject() throws Exception {
		add("a.swd", SWDE, true);
		add("b.tng", TANGO, true);
		final ImportPanel.ImportThread[] thread = new ImportPanel.ImportThread[1];
		ProgressDialog dialog = new ProgressDialog(AdminApp.frame, "Test", "Import") {
			private static final long serialVersionUID = 1L;

			public void setProgress(int value, int maximum) {
				thread[0].actionPerformed(new ActionEvent(this, 0, "stop"));
			}
		};
		// ImportThread is an inner class, so it is created through panel.new; join waits at most
		// 20 seconds.
		thread[0] = panel.new ImportThread(dialog, panel.filesListModel);
		thread[0].start();
		thread[0].join(20000);
		assertEquals(1, AdminApp.dataSource.getMaps().size());
		assertEquals("G5JEW:JEW1:0.0", objects("a.swd"));
		assertEquals("6", query(INDEXES));
	}

	@Test
	public void unknownTypeEndsRunWithErrorAndRestoresIndexes() throws Exception {
		add("notatki.txt", "x", true);
		add("b.tng", TANGO, true);
		ImportPanel.ImportThread thread = panel.new ImportThread(new ProgressDialog(AdminApp.frame, "Test", "Import"),
				panel.filesListModel);
		thread.start();
		assertTrue(answerOptionPane(JOptionPane.OK_OPTION).toString().startsWith("Nieznany rodzaj pliku: notatki.txt"));
		thread.join(20000);
		assertEquals(0, AdminApp.dataSource.getMaps().size());
		assertEquals("6", query(INDEXES));
	}
}
