/*
 * Tests the formats and units dialogs through their shared FUModel, read from each dialog's
 * private model field. setUp gives every test a fresh in-memory database. It overrides
 * deleteFormat, updateFormat and insertFormat so each logs a call before running, which lets a
 * test check the order in which save writes changes. Model edits run on the event thread through
 * onEdt, and questions raised by checkSave are answered from the test thread with
 * answerOptionPane.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.answerOptionPane;
import static inet.admin.AdminTestSupport.field;
import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import inet.admin.AdminApp;
import inet.admin.db.AdminDataSource;
import inet.admin.struct.Format;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.awt.EventQueue;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.text.Document;

import org.junit.Before;
import org.junit.Test;

public class FUDialogsTest {

	/**
	 * Holds format writes in the order the data source received them. It is cleared after a test's
	 * own seed inserts, so only the dialog's writes are compared.
	 */
	private final List<String> calls = new ArrayList<String>();

	/**
	 * Counts up so each test opens a differently named in-memory database: fu1, fu2 and so on.
	 */
	private static int databases = 0;

	@Before
	public void setUp() throws Exception {
		// źródło danych zapisujące kolejność zmian formatów
		AdminApp.dataSource = new AdminDataSource("jdbc:h2:mem:fu" + (++databases), "sa", "") {
			public void deleteFormat(int id) throws AdminAppException {
				calls.add("delete");
				super.deleteFormat(id);
			}
			public void updateFormat(int id, String pattern, String name) throws AdminAppException {
				calls.add("update " + name);
				super.updateFormat(id, pattern, name);
			}
			public int insertFormat(int id, String pattern, String name) throws AdminAppException {
				calls.add("insert " + name);
				return super.insertFormat(id, pattern, name);
			}
		};
	}

	/**
	 * Replaces the whole document text, which is how the model's name field is edited here.
	 */
	private static void setText(Document document, String text) throws Exception {
		document.remove(0, document.getLength());
		document.insertString(0, text, null);
	}

	@Test
	public void formatsEditRemoveAndSaveDeletionsFirst() throws Exception {
		AdminApp.dataSource.insertFormat(0, "#0.00", "Dwa");
		AdminApp.dataSource.insertFormat(0, "#0", "Zero");
		calls.clear();
		final FormatsDialog dialog = new FormatsDialog();
		final FUModel model = field(dialog, "model");
		final ListModel list = model.getListModel();
		onEdt(() -> {
			dialog.showDialog(false);
			assertEquals("Dwa (2)", list.getElementAt(0).toString());
			model.selectValue(list.getElementAt(0));
			setText(model.getTextDocument(), "Trzy");
			model.getSpinnerModel().setValue(3);
			Format added = (Format) model.newItem();
			model.removeItem(1);
			// nowy, niezapisany (id 0) element usunięty z listy nie trafia do usuwanych
			model.newItem();
			model.removeItem(2);
			model.save();
			// A non-zero id after save shows that the added Format was inserted and given its
			// generated id.
			assertTrue(added.getId() != 0);
			dialog.dispose();
		});
		// Exactly one write per kind, with the delete first; the item added and removed before
		// saving causes no call.
		assertEquals(Arrays.asList("delete", "update Trzy", "insert <nazwa>"), calls);

		final FormatsDialog reopened = new FormatsDialog();
		onEdt(() -> {
			reopened.showDialog(false);
			ListModel shown = ((FUModel) field(reopened, "model")).getListModel();
			assertEquals(2, shown.getSize());
			// The added item keeps its default name and 4 decimals, and the spinner value 3 is
			// stored as the pattern #0.000.
			assertEquals("<nazwa> (4)", shown.getElementAt(0).toString());
			assertEquals("Trzy (3)", shown.getElementAt(1).toString());
			assertEquals("#0.000", ((Format) shown.getElementAt(1)).getFormat());
			reopened.dispose();
		});
	}

	@Test
	public void unitsCloseAsksNoDropsYesSaves() throws Exception {
		AdminApp.dataSource.insertUnit("m", 1d, 0, 0d);
		final UnitsDialog dialog = new UnitsDialog();
		final FUModel model = field(dialog, "model");
		onEdt(() -> {
			dialog.showDialog(false);
			model.selectValue(model.newItem());
			setText(model.getTextDocument(), "cm");
			model.getSpinnerModel().setValue(0.01);
		});
		// checkSave is queued rather than run through onEdt because the question it shows would
		// keep onEdt from returning; answerOptionPane answers it and waits for the event thread.
		EventQueue.invokeLater(model::checkSave);
		answerOptionPane(JOptionPane.NO_OPTION);
		assertEquals(1, AdminApp.dataSource.getUnits().size());

		// The NO answer left the edits in the model, so a second checkSave must ask again.
		EventQueue.invokeLater(model::checkSave);
		answerOptionPane(JOptionPane.YES_OPTION);
		DatabaseArrayList units = AdminApp.dataSource.getUnits();
		assertEquals(2, units.size());
		assertEquals("cm", units.getString(0, 1));
		assertEquals(0.01, units.getDouble(0, 2), 0d);
		onEdt(dialog::dispose);
	}
}
