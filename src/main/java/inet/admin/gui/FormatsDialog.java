/*
 * Lists stored formats in an FUPanel and keeps edits in memory until the user saves. The inner
 * FormatModel holds the list model, spinner model and text document the panel edits. Selecting an
 * item copies its precision and description into the spinner and document; listeners on those copy
 * user changes back into the selected Format and mark it changed. Removals are queued, and new
 * items carry id 0, so save first deletes the queued formats and then updates or inserts every
 * listed Format. showDialog reloads the list from the database before each showing.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.Format;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;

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

/*******************************************************************************
 * A dialog allowing to modify formats
 * 
 */
public class FormatsDialog extends BaseDialog {

	private static final long serialVersionUID = 5133967305080674642L;

	private FUPanel panel = null;

	/**
	 * Declared as FUModel for the panel; showDialog casts it back to FormatModel to call init.
	 */
	private FUModel model = null;

	/***************************************************************************
	 * Creates this dialog.
	 */
	public FormatsDialog() {
		
		super(AdminApp.frame);
		setTitle("Formaty");
		
		setResizable(false);
		setBounds(100, 100, 450, 300);
		getContentPane().setLayout(new BorderLayout());
		
		panel = new FUPanel();
		panel.setSpinnerLabelText("Precyzja:");
		panel.setTextFieldLabelText("Opis:");
		panel.setNewButtonText("Nowy");
		
		model = new FormatModel();
		panel.setModel(model);
		
		panel.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The panel fires the COMMAND_CANCEL constant itself, so a reference comparison
				// matches it. checkSave has already run by the time this listener is called.
				if (e.getActionCommand() == FUPanel.COMMAND_CANCEL) {
					closeDialog();
				}
			}});
		getContentPane().add(panel, BorderLayout.CENTER);
	
	}

	@Override
	public int showDialog(final boolean wait) {
		((FormatModel) model).init();
		return super.showDialog(wait);
	}
	
	private class FormatModel implements FUModel {

		/**
		 * selectValue turns this off while it writes into the spinner and document, so checkValue
		 * and checkName ignore those programmatic changes and do not mark anything as changed.
		 */
		private volatile boolean userMode = true;
		private DefaultListModel listModel = null;
		private SpinnerModel spinnerModel = null;
		private Document textDocument = null;
		/**
		 * Set by checkValue and checkName on a real edit and cleared by save; checkSave uses it to
		 * decide whether to ask the user.
		 */
		private volatile boolean somethingChanged = false;
		/**
		 * Formats removed from the list that already have a database id; save deletes them and
		 * then empties this list.
		 */
		private List<Format> removedItems = null;
		/**
		 * Set by selectValue for a non-null value. It is the same object the list holds, so
		 * checkValue and checkName edit the listed Format directly.
		 */
		private Format selectedFormat = null;
		
		/***********************************************************************
		 * Default constructor of this class
		 */
		public FormatModel() {
			listModel = new DefaultListModel();
			// Starts at 4, allows 0 to 10 and steps by 1.
			spinnerModel = new SpinnerNumberModel(4,
					  0, 10, // min, max
					  1);
			spinnerModel.addChangeListener(new ChangeListener() {

				/* (non-Javadoc)
				 * @see javax.swing.event.ChangeListener#stateChanged(javax.swing.event.ChangeEvent)
				 */
				public void stateChanged(ChangeEvent e) {
					checkValue();
				}});
			textDocument = new PlainDocument();
			textDocument.addDocumentListener(new DocumentListener() {

				/* (non-Javadoc)
				 * @see javax.swing.event.DocumentListener#changedUpdate(javax.swing.event.DocumentEvent)
				 */
				public void changedUpdate(DocumentEvent e) {
					checkName();
				}

				/* (non-Javadoc)
				 * @see javax.swing.event.DocumentListener#insertUpdate(javax.swing.event.DocumentEvent)
				 */
				public void insertUpdate(DocumentEvent e) {
					checkName();
				}

				/* (non-Javadoc)
				 * @see javax.swing.event.DocumentListener#removeUpdate(javax.swing.event.DocumentEvent)
				 */
				public void removeUpdate(DocumentEvent e) {
					checkName();
				}});
			removedItems = new ArrayList<Format>();
		}

		/***********************************************************************
		 * Check the value
		 */
		protected void checkValue() {
			if (!userMode) {
				return;
			}
			Number value = null;
			String format = null;
			if (selectedFormat != null) {
				value = (Number) spinnerModel.getValue();
				// The spinner's precision is mapped to a pattern. Only a pattern that differs from
				// the stored one marks a change, so setting the same precision again leaves
				// somethingChanged alone.
				format = Format.precisionToFormat(value.intValue());
				if (!selectedFormat.getFormat().equals(format)) {
					selectedFormat.setFormat(format);
					somethingChanged = true;
				}
			}
		}

		/***********************************************************************
		 * Check the name
		 */
		protected void checkName() {
			if (!userMode) {
				return;
			}
			String text = null;
			if (selectedFormat != null) {
				try {
					text = textDocument.getText(0, textDocument.getLength());
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
				// Empty text is not copied, so clearing the field leaves the previous description
				// in the Format.
				if (text != null && !text.equals("")) {
					if (!selectedFormat.getDescription().equals(text)) {
						selectedFormat.setDescription(text);
						somethingChanged = true;
					}
				}
			}
		}

		/***********************************************************************
		 * Initialize model
		 */
		public void init() {
			fillListData();
		}

		/***********************************************************************
		 * Provide list model
		 * 
		 * @return the list model
		 * 
		 * @see inet.admin.gui.FUModel#getListModel()
		 */
		public ListModel getListModel() {
			return listModel;
		}

		/***********************************************************************
		 * Provide spinner model
		 * 
		 * @return the spinner model
		 * 
		 * @see inet.admin.gui.FUModel#getSpinnerModel()
		 */
		public SpinnerModel getSpinnerModel() {
			return spinnerModel;
		}

		/***********************************************************************
		 * Provide text document
		 * 
		 * @return the document holding a string
		 * 
		 * @see inet.admin.gui.FUModel#getTextDocument()
		 */
		public Document getTextDocument() {
			return textDocument;
		}
		
		/***********************************************************************
		 * Create new model item and add to list
		 * 
		 * @return the newly created model item
		 * 
		 * @see inet.admin.gui.FUModel#newItem()
		 */
		public Object newItem() {
			// Id 0 marks a row not yet stored; isSomethingNew and save rely on it.
			Format format = new Format(0, "#0.0000", "<nazwa>");
			format.setToStringPattern("%d");
			listModel.addElement(format);
			return format;
		}

		/***********************************************************************
		 * Remove item from list
		 * 
		 * @param index
		 *        the index of format to be removed
		 *
		 * @see inet.admin.gui.FUModel#removeItem(int)
		 */
		public void removeItem(int index) {
			Format format = (Format) listModel.remove(index);
			// A removed item with id 0 never reached the database, so it is simply dropped rather
			// than queued for deletion.
			if (format.getId() != 0) {
				removedItems.add(format);
			}
		}

		/***********************************************************************
		 * Save data to database
		 * 
		 * @see inet.admin.gui.FUModel#save()
		 */
		public void save() {
			for (int i = 0; i < removedItems.size(); i++) {
				Format format = removedItems.get(i);
				try {
					// Deletions run before updates and inserts. Each failure is passed to
					// processError, and the loop goes on to the next item.
					AdminApp.dataSource.deleteFormat(format.getId());
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
			}
			removedItems.clear();
			for(int i = 0; i<listModel.size(); i++) {
				Format format = (Format) listModel.get(i);
				try {
					if (format.getId() != 0) {
						AdminApp.dataSource.updateFormat(format.getId(), format.getFormat(), format.getDescription()); 
					}
					else {
						// The new Format takes the returned id, so a later save updates it instead
						// of inserting it again, and isSomethingNew stops counting it.
						int id = AdminApp.dataSource.insertFormat(0, format.getFormat(), format.getDescription());
						format.setId(id);
					}
				} catch (AdminAppException aae) {
					AdminApp.processError(aae);
				}
			}
			somethingChanged = false;
		}

		/***********************************************************************
		 * Select value
		 * 
		 * @param value
		 *        the value to be selected
		 * 
		 * @see inet.admin.gui.FUModel#selectValue(java.lang.Object)
		 */
		public void selectValue(final Object value) {
			// Guards the spinner and document listeners against the writes below.
			userMode = false;

			if (value != null) {
				selectedFormat = (Format) value;
				// The spinner's change listener fires here, but checkValue returns at once because
				// userMode is false.
				spinnerModel.setValue(selectedFormat.getPrecision());
				try {
					textDocument.remove(0, textDocument.getLength());
					String text = selectedFormat.getDescription();
					textDocument.insertString(0, text, null);
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
			else {
				// With nothing selected, the editors are reset and selectedFormat keeps its last
				// value.
				spinnerModel.setValue(1.0);
				try {
					textDocument.remove(0, textDocument.getLength());
				} catch (BadLocationException e) {
					e.printStackTrace();
				}
			}
			
			// From here on, edits in the spinner and text field are treated as the user's again.
			userMode = true;
		}
		
		/***********************************************************************
		 * Fill the list with data fetched from database and convert
		 * to format objects.
		 */
		private void fillListData()
		{
			try {
				DatabaseArrayList dbResult = AdminApp.dataSource.getFormats();
				listModel.clear();
				for (int i=0; i<dbResult.size(); i++) {
					// Each database row becomes one Format in list order.
					Format format = new Format(dbResult, i);
					format.setToStringPattern("%d");
					listModel.addElement(format);
				}
			}
			catch (AdminAppException aae) {
				AdminApp.processError(aae);
			}
		}

		/**
		 * Check if some items should be saved, and ask user
		 * 
		 * @see inet.admin.gui.FUModel#checkSave()
		 */
		public void checkSave() {
			// Asks only when a deletion is queued, an unsaved new item exists, or an edit was
			// made. Answering no keeps the in-memory list unchanged, and the panel still fires its
			// cancel event.
			if ((removedItems.size() > 0) ||
				isSomethingNew() ||
				somethingChanged) {
				int answer = JOptionPane.showConfirmDialog(
					FormatsDialog.this,
					"Dane zosta\u0142y zmienione!\n\nZapisa\u0107?", "GEO-INFO 6 i.Net.Admin", 
					JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);
				if (answer == JOptionPane.YES_OPTION) {
					save();
				}
			}
		}

		/**
		 * Scans the list for an item with id 0 and stops at the first one found.
		 */
		private boolean isSomethingNew() {
			boolean result = false;
			for (int i = 0; i < listModel.size(); i++) {
				Format format = (Format) listModel.get(i);
				if (format.getId() == 0) {
					result = true;
					break;
				}
			}
			return result;
		}}}
