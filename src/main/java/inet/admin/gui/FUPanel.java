/*
 * Builds a reusable Swing editor with three columns: a single-selection list, then a description
 * text field and a numeric spinner, then a column of buttons. All of it is driven by one FUModel
 * supplied through setModel. setModel points the list, text field and spinner at the model's own
 * list model, document and spinner model, so typing and spinning change the model's state
 * directly. Selection changes and the new, remove and save buttons are forwarded to the model. The
 * close button asks the model to check for unsaved data and then notifies registered
 * ActionListeners with COMMAND_CANCEL.
 */
package inet.admin.gui;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/*******************************************************************************
 * A panel allowing to Fill format's and unit's properties
 * 
 */
public class FUPanel extends JPanel {

	private static final long serialVersionUID = 7490080490344204825L;
	/**
	 * Action command strings; of these, the panel's own code fires only COMMAND_CANCEL, from the
	 * close button.
	 */
	public static final String COMMAND_NEW = "new";
	public static final String COMMAND_CANCEL = "cancel";
	public static final String COMMAND_REMOVE = "remove";
	public static final String COMMAND_SAVE = "save";

	private JList dataList = null;
	private JLabel textFieldLabel = null;
	private JTextField nameTextField = null;
	private JLabel spinnerLabel = null;
	private JSpinner dataSpinner = null;
	private JButton newButton = null;
	private JButton removeButton = null;

	/**
	 * Stays null until setModel is called; every button handler and selectionChanged checks it, so
	 * the panel can be built and shown before a model exists.
	 */
	private FUModel model = null;

	/***************************************************************************
	 * Creates this panel.
	 */
	public FUPanel() {
		// Three columns hold the list, the editors and the buttons. Only the middle column has
		// weight 1.0, so extra width goes to the text field and spinner. Only row 4 has weight
		// 1.0, so extra height collects below the spinner and keeps the editors at the top.
		GridBagLayout gridBagLayout = new GridBagLayout();
		gridBagLayout.columnWidths = new int[]{0, 0, 0};
		gridBagLayout.rowHeights = new int[]{0, 0, 0, 0, 0};
		gridBagLayout.columnWeights = new double[]{0.0, 1.0, 0.0};
		gridBagLayout.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 1.0};
		setLayout(gridBagLayout);
		
		textFieldLabel = new JLabel("Opis:");
		GridBagConstraints gbc_textFieldLabel = new GridBagConstraints();
		gbc_textFieldLabel.anchor = GridBagConstraints.WEST;
		gbc_textFieldLabel.insets = new Insets(5, 5, 0, 5);
		gbc_textFieldLabel.gridx = 1;
		gbc_textFieldLabel.gridy = 0;
		add(textFieldLabel, gbc_textFieldLabel);
		
		JScrollPane dataScrollPane = new JScrollPane();
		// Minimum, maximum and preferred sizes are all 150x200, so the list column's width does
		// not follow the width of its items.
		dataScrollPane.setMinimumSize(new Dimension(150, 200));
		dataScrollPane.setMaximumSize(new Dimension(150, 200));
		dataScrollPane.setPreferredSize(new Dimension(150, 200));
		GridBagConstraints gbc_dataScrollPane = new GridBagConstraints();
		// Spans all five rows of the left column.
		gbc_dataScrollPane.gridheight = 5;
		gbc_dataScrollPane.insets = new Insets(5, 5, 5, 5);
		gbc_dataScrollPane.fill = GridBagConstraints.BOTH;
		gbc_dataScrollPane.gridx = 0;
		gbc_dataScrollPane.gridy = 0;
		add(dataScrollPane, gbc_dataScrollPane);
		dataList = new JList();
		dataList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		// Listens on the selection model, so every change, including the selection being cleared,
		// runs selectionChanged.
		dataList.getSelectionModel().addListSelectionListener(
				new ListSelectionListener() {
					public void valueChanged(ListSelectionEvent e) {
						selectionChanged();
					}
				});
		dataScrollPane.setViewportView(dataList);
		
		// setModel replaces this field's document with the model's document, so the model sees the
		// typed text without any copying.
		nameTextField = new JTextField();
		GridBagConstraints gbc_nameTextField = new GridBagConstraints();
		gbc_nameTextField.insets = new Insets(0, 5, 5, 5);
		gbc_nameTextField.fill = GridBagConstraints.HORIZONTAL;
		gbc_nameTextField.gridx = 1;
		gbc_nameTextField.gridy = 1;
		add(nameTextField, gbc_nameTextField);
		nameTextField.setColumns(10);
		
		spinnerLabel = new JLabel("Warto\u015B\u0107:");
		GridBagConstraints gbc_spinnerLabel = new GridBagConstraints();
		gbc_spinnerLabel.anchor = GridBagConstraints.WEST;
		gbc_spinnerLabel.insets = new Insets(5, 5, 0, 5);
		gbc_spinnerLabel.gridx = 1;
		gbc_spinnerLabel.gridy = 2;
		add(spinnerLabel, gbc_spinnerLabel);
		
		// setModel replaces this spinner's model, so the value shown and edited belongs to the
		// model.
		dataSpinner = new JSpinner();
		GridBagConstraints gbc_dataSpinner = new GridBagConstraints();
		gbc_dataSpinner.fill = GridBagConstraints.HORIZONTAL;
		gbc_dataSpinner.insets = new Insets(0, 5, 5, 5);
		gbc_dataSpinner.gridx = 1;
		gbc_dataSpinner.gridy = 3;
		add(dataSpinner, gbc_dataSpinner);
		
		// Nested panel in column 2 spanning all five rows. Its own grid stacks new, remove, save,
		// a stretching spacer and close from top to bottom.
		JPanel buttonsPanel = new JPanel();
		GridBagConstraints gbc_buttonsPanel = new GridBagConstraints();
		gbc_buttonsPanel.insets = new Insets(5, 5, 5, 5);
		gbc_buttonsPanel.gridheight = 5;
		gbc_buttonsPanel.fill = GridBagConstraints.BOTH;
		gbc_buttonsPanel.gridx = 2;
		gbc_buttonsPanel.gridy = 0;
		add(buttonsPanel, gbc_buttonsPanel);
		GridBagLayout gbl_buttonsPanel = new GridBagLayout();
		gbl_buttonsPanel.columnWidths = new int[]{0, 0};
		gbl_buttonsPanel.rowHeights = new int[]{0, 0, 0, 0, 0, 0};
		gbl_buttonsPanel.columnWeights = new double[]{0.0, Double.MIN_VALUE};
		gbl_buttonsPanel.rowWeights = new double[]{0.0, 0.0, 0.0, 0.0, 0.0, Double.MIN_VALUE};
		buttonsPanel.setLayout(gbl_buttonsPanel);
		
		newButton = new JButton("Nowy");
		newButton.addActionListener(new ActionListener() {
			public void actionPerformed(final ActionEvent event) {
				if (model != null) {
					// Selecting the returned item fires selectionChanged, which loads it into the
					// editors and enables them. The text is then selected and focused, so the
					// user's first keystrokes replace the default description.
					Object newItem = model.newItem();
					dataList.setSelectedValue(newItem, true);
					nameTextField.selectAll();
					nameTextField.requestFocus();
				}
			}
		});
		GridBagConstraints gbc_newButton = new GridBagConstraints();
		gbc_newButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_newButton.insets = new Insets(0, 0, 5, 0);
		gbc_newButton.gridx = 0;
		gbc_newButton.gridy = 0;
		buttonsPanel.add(newButton, gbc_newButton);
		
		removeButton = new JButton("Usu\u0144");
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (model != null) {
					// getSelectedIndex gives -1 when nothing is selected. updateControls disables
					// this button in that state, so a click normally carries a valid index.
					int index = dataList.getSelectedIndex();
					model.removeItem(index);
				}
			}
		});
		GridBagConstraints gbc_removeButton = new GridBagConstraints();
		gbc_removeButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_removeButton.insets = new Insets(0, 0, 5, 0);
		gbc_removeButton.gridx = 0;
		gbc_removeButton.gridy = 1;
		buttonsPanel.add(removeButton, gbc_removeButton);
		
		JButton saveButton = new JButton("Zapisz");
		saveButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (model != null) {
					// Writes the model's pending changes.
					model.save();
				}
			}
		});
		GridBagConstraints gbc_saveButton = new GridBagConstraints();
		gbc_saveButton.fill = GridBagConstraints.HORIZONTAL;
		gbc_saveButton.insets = new Insets(0, 0, 5, 0);
		gbc_saveButton.gridx = 0;
		gbc_saveButton.gridy = 2;
		buttonsPanel.add(saveButton, gbc_saveButton);
		
		// Empty box with weighty 1.0 and vertical fill takes all spare height in the button
		// column, pushing the close button to the bottom row.
		Box separator2Box = new Box(BoxLayout.X_AXIS);
		GridBagConstraints gbc_separator2Box = new GridBagConstraints();
		gbc_separator2Box.weighty = 1.0;
		gbc_separator2Box.fill = GridBagConstraints.VERTICAL;
		gbc_separator2Box.insets = new Insets(0, 0, 5, 0);
		gbc_separator2Box.gridx = 0;
		gbc_separator2Box.gridy = 3;
		buttonsPanel.add(separator2Box, gbc_separator2Box);
		
		JButton cancelButton = new JButton("Zamknij");
		cancelButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent event) {
				if (model != null) {
					// checkSave runs first, so the model can offer to save before listeners react
					// to COMMAND_CANCEL. The event fires whether or not a model is set. Its source
					// is this anonymous listener object, not the panel.
					model.checkSave();
				}
				fireActionEvent(new ActionEvent(this, 0, COMMAND_CANCEL));
			}
		});
		GridBagConstraints gbc_cancelButton = new GridBagConstraints();
		gbc_cancelButton.gridx = 0;
		gbc_cancelButton.gridy = 4;
		buttonsPanel.add(cancelButton, gbc_cancelButton);
		
		// Spacer in the middle column's weighted row 4; it fills the height under the spinner.
		Box separator1Box = new Box(BoxLayout.X_AXIS);
		GridBagConstraints gbc_separator1Box = new GridBagConstraints();
		gbc_separator1Box.fill = GridBagConstraints.VERTICAL;
		gbc_separator1Box.weighty = 1.0;
		gbc_separator1Box.insets = new Insets(0, 0, 0, 5);
		gbc_separator1Box.gridx = 1;
		gbc_separator1Box.gridy = 4;
		add(separator1Box, gbc_separator1Box);
		
		// Nothing is selected yet, so the editors and the remove button start disabled.
		updateControls(false);
	}
	
	/***************************************************************************
	 * Respond to selection changed event in the list value
	 */
	protected void selectionChanged() {
		// getSelectedValue is null when the selection is cleared, for example after the selected
		// item is removed. The model is told in both cases, and the editors are enabled only for a
		// non-null value.
		Object selectedValue = dataList.getSelectedValue();
		if (model != null) {
			model.selectValue(selectedValue);
		}
		updateControls(selectedValue != null);
	}

	/***************************************************************************
	 * Enable or disable the editing controls.
	 * 
	 * @param selected 
	 *        if to be enabled
	 */
	protected void updateControls(final boolean selected) {
		nameTextField.setEnabled(selected);
		textFieldLabel.setEnabled(selected);
		
		dataSpinner.setEnabled(selected);
		spinnerLabel.setEnabled(selected);
		
		// Remove shares the editors' state, so removal always needs a selection. New, save and
		// close are never disabled by this method.
		removeButton.setEnabled(selected);
	}

	/***************************************************************************
	 * Add the action listener
	 * 
	 * @param listener
	 *        action listener
	 */
	public void addActionListener(final ActionListener listener) {
		// listenerList is the EventListenerList inherited from JComponent. Entries are keyed by
		// listener class, so these do not mix with other listener types stored there.
		listenerList.add(ActionListener.class, listener);
	}

	/***************************************************************************
	 * Remove the action listener
	 * 
	 * @param listener
	 *        action listener
	 */
	public void removeActionListener(final ActionListener listener) {
		listenerList.remove(ActionListener.class, listener);
	}

	/***************************************************************************
	 * Fire an event
	 * 
	 * @param event
	 *        event to be fired
	 */
	protected void fireActionEvent(final ActionEvent event) {
		// Each registered ActionListener receives the same event object, synchronously on the
		// calling thread.
		ActionListener[] listeners = listenerList.getListeners(ActionListener.class);
		for (int i=0; i<listeners.length; i++) {
			listeners[i].actionPerformed(event);
		}
	}

	/***************************************************************************
	 * Set the text for the "New" button
	 * 
	 * @param text
	 *        button's text
	 */
	public void setNewButtonText(final String text) {
		newButton.setText(text);
	}

	/***************************************************************************
	 * Returns the text for the "New" button
	 * 
	 * @return the text of the "New" button
	 */
	public String getNewButtonText() {
		return newButton.getText();
	}
	
	/**
	 * The label setters let the owning dialog rename the two editor labels to suit the data being
	 * edited.
	 */
	public void setTextFieldLabelText(final String text) {
		textFieldLabel.setText(text);
	}

	public String getTextFieldLabelText() {
		return textFieldLabel.getText();
	}

	public void setSpinnerLabelText(final String text) {
		spinnerLabel.setText(text);
	}

	public String getSpinnerLabelText() {
		return spinnerLabel.getText();
	}

	/**
	 * The model must not be null, because its three getters are called at once. After this call,
	 * the list, text field and spinner share state with the model.
	 */
	public void setModel(FUModel model) {
		this.model = model;
		
		dataList.setModel(model.getListModel());
		nameTextField.setDocument(model.getTextDocument());
		dataSpinner.setModel(model.getSpinnerModel());
	}
	
}
