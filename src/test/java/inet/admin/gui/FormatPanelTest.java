/*
 * Drives FormatPanel's fields and buttons on the event thread against a fresh in-memory database
 * and then checks the stored formats. A precision typed as a digit count is stored as a pattern,
 * so 3 becomes #0.000 and 1 becomes #0.0. A non-numeric precision must be refused with a message,
 * add nothing, and leave auto-commit on.
 */
package inet.admin.gui;

import static inet.admin.AdminTestSupport.answerOptionPane;
import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import inet.admin.AdminApp;
import inet.admin.AdminTestSupport;
import inet.common.db.DatabaseArrayList;

import java.awt.EventQueue;

import javax.swing.JOptionPane;

import org.junit.Test;

public class FormatPanelTest {

	@Test
	public void chooseEditAddDeleteAndRejectBadPrecision() throws Exception {
		AdminApp.dataSource = AdminTestSupport.memoryDataSource();
		AdminApp.dataSource.insertFormat(0, "#0.00", "Dwa");
		final FormatPanel panel = new FormatPanel();
		onEdt(() -> {
			panel.activate();
			// Index 1 selects the seeded Dwa, whose pattern #0.00 shows as precision 2, and Delete
			// is enabled.
			panel.entryComboBox.setSelectedIndex(1);
			assertEquals("Dwa", panel.nameTextField.getText());
			assertEquals("2", panel.valueTextField.getText());
			assertTrue(panel.delButton.isEnabled());

			panel.nameTextField.setText("Trzy");
			panel.valueTextField.setText("3");
			// Save rewrites the selected entry as Trzy, and Add then inserts Jedno as a new row,
			// which getFormats lists before Trzy.
			panel.saveButton.doClick();
			panel.nameTextField.setText("Jedno");
			panel.valueTextField.setText("1");
			panel.addButton.doClick();
		});
		DatabaseArrayList formats = AdminApp.dataSource.getFormats();
		assertEquals("Jedno", formats.getString(0, 2));
		assertEquals("#0.0", formats.getString(0, 1));
		assertEquals("Trzy", formats.getString(1, 2));
		assertEquals("#0.000", formats.getString(1, 1));

		onEdt(() -> {
			// Deletes Trzy, which leaves Jedno alone, and then types a precision that is not a
			// number.
			panel.entryComboBox.setSelectedIndex(1);
			panel.delButton.doClick();
			panel.nameTextField.setText("Z\u0142y");
			panel.valueTextField.setText("abc");
		});
		assertEquals(1, AdminApp.dataSource.getFormats().size());
		// Queued so the test thread can answer the error pane that Add shows for precision abc.
		EventQueue.invokeLater(panel.addButton::doClick);
		assertEquals("Prosz\u0119 poprawnie wype\u0142nic dane", answerOptionPane(JOptionPane.OK_OPTION));
		assertEquals(1, AdminApp.dataSource.getFormats().size());
		// błędna precyzja nie zostawia otwartej transakcji
		assertTrue(AdminApp.dataSource.getConnection().getAutoCommit());
	}
}
