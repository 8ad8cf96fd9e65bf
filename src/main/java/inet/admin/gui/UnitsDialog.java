/*
 * Edits unit records in a dialog that hosts an FUPanel bound to UnitModel, an inner FUModel. The
 * model keeps a list, a spinner value and a name document in step with the selected Unit. Each
 * showDialog call reloads the list from AdminApp.dataSource first. Spinner and text edits are
 * written straight into the selected Unit and mark the model as changed. Removals wait until save,
 * which deletes them, then updates stored units and inserts new ones (id 0), giving each the id
 * that was returned. A cancel command from the panel closes the dialog.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Unit;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JOptionPane;
import javax.swing.ListModel;
import javax.swing.SpinnerModel;
import javax.swing.SpinnerNumberModel;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.PlainDocument;

public class UnitsDialog extends BaseDialog {

	private static final long serialVersionUID = -2650855679669848148L;

	private FUPanel panel = null;
	/**
	 * Declared as FUModel but always holds a UnitModel, which showDialog relies on when it casts
	 * the field back.
	 */
	private FUModel model = null;

	public UnitsDialog() {
		super(AdminApp.frame);
		setTitle("Jednostki");
		setResizable(false);
		setBounds(100, 100, 450, 300);
		getContentPane().setLayout(new BorderLayout());
		panel = new FUPanel();
		panel.setSpinnerLabelText("Mnożnik:");
		panel.setTextFieldLabelText("Nazwa:");
		panel.setNewButtonText("Nowa");
		model = new UnitModel();
		panel.setModel(model);
		// Only the cancel command is handled here; every other command from the panel is ignored
		// by this listener.
		panel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (event.getActionCommand() == FUPanel.COMMAND_CANCEL) {
					closeDialog();
				}
			}
		});
		getContentPane().add(panel, BorderLayout.CENTER);
	}

	@Override
	public int showDialog(boolean modal) {
		((UnitModel)model).init();
		return super.showDialog(modal);
	}

	private class UnitModel implements FUModel {

		/**
		 * Set to false while selectValue loads a unit into the spinner and document. The listeners
		 * those changes fire then return early, instead of writing the values back and setting
		 * somethingChanged.
		 */
		private volatile boolean userMode = true;
		private DefaultListModel listModel = null;
		private SpinnerModel spinnerModel = null;
		private Document textDocument = null;
		private volatile boolean somethingChanged = false;
		/**
		 * Holds only removed units that have a nonzero id, that is, rows already stored in the
		 * database that still await deletion.
		 */
		private List<Unit> removedItems = null;
		private Unit selectedUnit = null;
		
		public UnitModel() {
			listModel = new DefaultListModel();
			// Spinner range is 0 to 10000 in steps of 0.001, with an initial value of 0.
			spinnerModel = new SpinnerNumberModel(
					new Double(0), new Double(0), new Double(10000), new Double(0.001));
			spinnerModel.addChangeListener(new ChangeListener() {
				public void stateChanged(ChangeEvent e) {
					checkValue();
				}
			});
			textDocument = new PlainDocument();
			textDocument.addDocumentListener(new DocumentListener() {
				public void removeUpdate(DocumentEvent e) {
					checkName();
				}
				public void insertUpdate(DocumentEvent e) {
					checkName();
				}
				public void changedUpdate(DocumentEvent e) {
					checkName();
				}
			});
			removedItems = new ArrayList<Unit>(); 
		}
		
		protected void checkValue() {
			if (!userMode) {
				return;
			}
			Number value = null;
			if (selectedUnit != null) {
				value = (Number)spinnerModel.getValue();
				// The doubles are compared exactly. For example, a converter of 1.0 against a
				// spinner value of 1.001 writes the new value and marks the model as changed.
				if (selectedUnit.getConverter() != value.doubleValue()) {
					selectedUnit.setConverter(value.doubleValue());
					somethingChanged = true;
				}
			}
		}
		
		protected void checkName() {
			if (!userMode) {
				return;
			}
			String text = null;
			if (selectedUnit != null) {
				try {
					text = textDocument.getText(0, textDocument.getLength());
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				// Empty text is skipped, so clearing the field keeps the unit's previous name.
				// Text equal to the current name changes nothing.
				if ((text != null) && !text.equals("") && !text.equals(selectedUnit.getName())) {
					selectedUnit.setName(text);
					somethingChanged = true;
				}
			}
		}
		
		public void init() {
			fillListData();
		}
		
		public ListModel getListModel() {
			return listModel;
		}

		public SpinnerModel getSpinnerModel() {
			return spinnerModel;
		}

		public Document getTextDocument() {
			return textDocument;
		}

		public Object newItem() {
			// An id of 0 marks a unit that has never been stored. isSomethingNew detects it, and
			// save inserts it rather than updating it.
			Unit unit = new Unit(0, "<nazwa>", 1d, false, 0d);
			listModel.addElement(unit);
			return unit;
		}

		public void removeItem(int index) {
			Unit removedUnit = (Unit)listModel.remove(index);
			// A removed unit with id 0 never reached the database, so it is simply dropped without
			// queuing a delete.
			if (removedUnit.getId() != 0) {
				removedItems.add(removedUnit);
			}
		}

		public void save() {
			// Units whose delete or update fails stay pending, so a later save tries them again.
			List<Unit> notRemovedItems = new ArrayList<Unit>();
			boolean saved = true;
			// usuwamy z bazy jednostki usuniete z listy
			for (int index = 0; index < removedItems.size(); index++) {
				Unit unit = removedItems.get(index);
				try {
					AdminApp.dataSource.deleteUnit(unit.getId());
				} catch (AdminAppException aae) {
					notRemovedItems.add(unit);
					AdminApp.processError(aae);
				}
			}
			removedItems.clear();
			// After this, removedItems holds only failed deletes. For example, if 3 were queued
			// and 1 failed, 1 remains for the next save.
			removedItems.addAll(notRemovedItems);
			// zapisujemy zmienione i nowe jednostki z listy
			for (int index = 0; index < listModel.size(); index++) {
				Unit unit = (Unit)listModel.get(index);
				try {
					if (unit.getId() != 0) {
						AdminApp.dataSource.updateUnit(
								unit.getId(),
								unit.getName(),
								unit.getConverter(),
								unit.isClockwise() ? 1 : 0,
								unit.getZeroAngle());
					} else {
						int id = AdminApp.dataSource.insertUnit(
								unit.getName(),
								unit.getConverter(),
								unit.isClockwise() ? 1 : 0,
								unit.getZeroAngle());
						// Storing the returned id means a later save updates this unit instead of
						// inserting it again.
						unit.setId(id);
					}
				} catch (AdminAppException aae) {
					saved = false;
					AdminApp.processError(aae);
				}
			}
			// Only update or insert failures keep this flag set. Failed deletes stay in
			// removedItems, which checkSave checks on its own.
			somethingChanged = !saved;
		}

		public void selectValue(Object selectedValue) {
			userMode = false;
			if (selectedValue != null) {
				selectedUnit = (Unit)selectedValue;
				spinnerModel.setValue(selectedUnit.getConverter());
				try {
					textDocument.remove(0, textDocument.getLength());
					String text = selectedUnit.getText();
					textDocument.insertString(0, text, null);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			} else {
				spinnerModel.setValue(1d);
				try {
					textDocument.remove(0, textDocument.getLength());
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
			userMode = true;
		}

		private void fillListData() {
			try {
				DatabaseArrayList dbResult = AdminApp.dataSource.getUnits();
				// mamy wyniki dzialamy
				listModel.clear();
				for (int index = 0; index < dbResult.size(); index++) {
					Unit unit = new Unit(dbResult, index);
					listModel.addElement(unit);
				}
			} catch(AdminAppException aae) {
				// Blad - zglaszamy
				AdminApp.processError(aae);
			}
		}

		public void checkSave() {
			// Asks the user when deletes are pending, when any unit still has id 0, or when the
			// changed flag is set. Answering no leaves all pending state as it is.
			if (removedItems.size() > 0 || isSomethingNew() || somethingChanged) {
				// wyswietlamy dialog z zapytaniem czy zapisac
				int answer = JOptionPane.showConfirmDialog(
						UnitsDialog.this,
						"Dane zostały zmienione!\n\nZapisać?",
						"GEO-INFO 6 i.Net.Admin", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				if (answer == JOptionPane.YES_OPTION) {
					save();
				}
			}
		}
		
		/**
		 * Scans the list and stops at the first unit whose id is 0.
		 */
		private boolean isSomethingNew() {
			boolean result = false;
			for (int index = 0; index < listModel.size(); index++) {
				Unit unit = (Unit)listModel.get(index);
				if (unit.getId() == 0) {
					result = true;
					break;
				}
			}
			return result;
		}
	}

}
