/*
 * Builds a Swing editor panel with GridBagLayout in three areas: a rules column on the left that
 * spans two rows, a rule-properties form at the top right, and an exceptions area at the bottom
 * right. The constructor calls initialize, which sets the constraints for those areas and adds
 * them. Each area and widget is created by its own getter on the first call and cached in a field,
 * so later calls return the same component. The exceptions area holds a list with three buttons
 * beside a read-only text field placed above a table.
 */
package inet.admin.gui;

import inet.common.ctrls.ItemsPanel;

import java.awt.Color;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;

/**
 * Every child component is held in a field that starts as null. Its getter fills that field once,
 * so the whole component tree is built a single time, during initialize.
 */
public class TranslatorEditorPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Each of these fields stays null until its getter runs. Code added later should go through
	 * the getters rather than read a field directly, or it may see null.
	 */
	private JPanel rulesPanel = null;
	private ItemsPanel itemsListPanel = null;
	private JPanel rulePropertyPanel = null;
	private JPanel exceptionsPanel = null;
	private JButton recognizeButton = null;
	private JLabel nameLabel = null;
	private JTextField nameTextField = null;
	private JLabel sourceLabel = null;
	private JComboBox sourceCodeComboBox = null;
	private JLabel destinationCodeLabel = null;
	private JComboBox destinationCodeComboBox = null;
	private JLabel idPatternLabel = null;
	private JTextField idPatternTextField = null;
	private JPanel exceptionsListPanel = null;
	private JButton addExceptionButton = null;
	private JButton removeButton = null;
	private JScrollPane exceptionsListScrollPane = null;
	private JList exceptionsList = null;
	private JPanel attributesPanel = null;
	private JTextField exPatternTextField = null;
	private JScrollPane exAttributesScrollPane = null;
	private JTable exAttributesTable = null;
	private JButton editButton = null;

	/**
	 * Used by all three titled borders. It is assigned at the start of initialize so that the
	 * panel getters, which read it while building their borders, get the 11-point Dialog font.
	 */
	private Font borderFont = null;

	/**
	 * The constructor only calls initialize. All component creation goes through the lazy getters
	 * reached from there.
	 */
	public TranslatorEditorPanel() {
		super();

		initialize();
	}

	/**
	 * Lays out a 2x2 grid. The rules panel sits in column 0, spans both rows and has weightx 0, so
	 * it keeps its preferred width. Column 1 has weightx 1, so it takes all spare width. Row 0
	 * (properties) has weighty 0 and row 1 (exceptions) has weighty 1. For example, if the panel
	 * grows 100 px taller, all 100 px go to the exceptions area and the properties form keeps its
	 * height.
	 */
	private void initialize() {
		// This must run before the getters called below, because each of them reads borderFont
		// when it builds its titled border.
		borderFont = new Font("Dialog", Font.PLAIN, 11);
		GridBagConstraints exceptionsPanelConstraints = new GridBagConstraints();
		exceptionsPanelConstraints.gridx = 1;
		exceptionsPanelConstraints.fill = GridBagConstraints.BOTH;
		exceptionsPanelConstraints.weightx = 1.0D;
		exceptionsPanelConstraints.weighty = 1.0D;
		exceptionsPanelConstraints.gridy = 1;
		GridBagConstraints rulePropertyConstraints = new GridBagConstraints();
		rulePropertyConstraints.gridx = 1;
		rulePropertyConstraints.fill = GridBagConstraints.BOTH;
		rulePropertyConstraints.weightx = 1.0D;
		rulePropertyConstraints.weighty = 0.0D;
		rulePropertyConstraints.gridy = 0;
		GridBagConstraints rulesPanelConstraints = new GridBagConstraints();
		rulesPanelConstraints.gridx = 0;
		rulesPanelConstraints.fill = GridBagConstraints.VERTICAL;
		rulesPanelConstraints.weightx = 0.0D;
		rulesPanelConstraints.weighty = 1.0D;
		rulesPanelConstraints.gridheight = 2;
		rulesPanelConstraints.gridy = 0;
		// This size only holds until a parent container's layout manager resizes the panel.
		this.setSize(651, 395);
		this.setLayout(new GridBagLayout());
		// Each add passes explicit gridx and gridy values, so the order of these three calls does
		// not change where the areas appear.
		this.add(getRulesPanel(), rulesPanelConstraints);
		this.add(getRulePropertyPanel(), rulePropertyConstraints);
		this.add(getExceptionsPanel(), exceptionsPanelConstraints);
	}

	/**
	 * This method initializes rulesPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRulesPanel() {
		// The list panel has weight 1 in both directions and fills BOTH, so it absorbs this
		// panel's spare space. Its grid position is left at the GridBagConstraints defaults. The
		// button is placed explicitly in column 0, row 1.
		if (rulesPanel == null) {
			GridBagConstraints itemsListConstraints = new GridBagConstraints();
			itemsListConstraints.fill = GridBagConstraints.BOTH;
			itemsListConstraints.weighty = 1.0;
			itemsListConstraints.weightx = 1.0;
			GridBagConstraints recognizeButtonConstraints = new GridBagConstraints();
			recognizeButtonConstraints.gridx = 0;
			recognizeButtonConstraints.insets = new Insets(5, 5, 5, 5);
			// With horizontal fill, the button stretches to the column's width but keeps its
			// preferred height. It has 5 px insets on every side.
			recognizeButtonConstraints.fill = GridBagConstraints.HORIZONTAL;
			recognizeButtonConstraints.gridy = 1;
			rulesPanel = new JPanel();
			rulesPanel.setLayout(new GridBagLayout());
			// All three area borders use the same lowered etched frame, the shared font and a
			// black title, so they look the same.
			rulesPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
					"Reguły", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, borderFont, Color.black));
			rulesPanel.add(getRecognizeButton(), recognizeButtonConstraints);
			rulesPanel.add(getItemsListPanel(), itemsListConstraints);
		}
		return rulesPanel;
	}

	private ItemsPanel getItemsListPanel() {
		if (itemsListPanel == null) {
			// Created once with the argument false and then reused by every later call.
			itemsListPanel = new ItemsPanel(false);
		}
		return itemsListPanel;
	}

	/**
	 * This method initializes rulePropertyPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getRulePropertyPanel() {
		// Builds a four-row form. Row 0 is the name, row 1 the source code combo, row 2 the
		// destination code combo and row 3 the id pattern. Labels sit in column 0, anchored west
		// with no fill. Inputs sit in column 1 with horizontal fill and weightx 1, so only the
		// inputs widen. No cell has a vertical weight, so any extra height falls outside the grid
		// rather than stretching the rows.
		if (rulePropertyPanel == null) {
			GridBagConstraints idPatternTextConstraints = new GridBagConstraints();
			idPatternTextConstraints.fill = GridBagConstraints.HORIZONTAL;
			idPatternTextConstraints.gridy = 3;
			idPatternTextConstraints.weightx = 1.0;
			idPatternTextConstraints.insets = new Insets(5, 5, 5, 5);
			idPatternTextConstraints.gridx = 1;
			GridBagConstraints idPatternLabelConstraints = new GridBagConstraints();
			idPatternLabelConstraints.gridx = 0;
			idPatternLabelConstraints.anchor = GridBagConstraints.WEST;
			idPatternLabelConstraints.insets = new Insets(5, 5, 5, 5);
			idPatternLabelConstraints.gridy = 3;
			// The labels are built inline rather than by getters. They are still created only
			// once, because this whole block runs only while rulePropertyPanel is null.
			idPatternLabel = new JLabel();
			idPatternLabel.setText("Wzorzec Identyfikatora");
			GridBagConstraints destinationCodeComboConstraints = new GridBagConstraints();
			destinationCodeComboConstraints.fill = GridBagConstraints.HORIZONTAL;
			destinationCodeComboConstraints.gridy = 2;
			destinationCodeComboConstraints.weightx = 1.0;
			destinationCodeComboConstraints.insets = new Insets(5, 5, 5, 5);
			destinationCodeComboConstraints.gridx = 1;
			GridBagConstraints destinationCodeLabelConstraints = new GridBagConstraints();
			destinationCodeLabelConstraints.gridx = 0;
			destinationCodeLabelConstraints.anchor = GridBagConstraints.WEST;
			destinationCodeLabelConstraints.insets = new Insets(5, 5, 5, 5);
			destinationCodeLabelConstraints.gridy = 2;
			destinationCodeLabel = new JLabel();
			destinationCodeLabel.setText("Kod docelowy");
			GridBagConstraints sourceCodeComboConstraints = new GridBagConstraints();
			sourceCodeComboConstraints.fill = GridBagConstraints.HORIZONTAL;
			sourceCodeComboConstraints.gridy = 1;
			sourceCodeComboConstraints.weightx = 1.0;
			sourceCodeComboConstraints.insets = new Insets(5, 5, 5, 5);
			sourceCodeComboConstraints.gridx = 1;
			GridBagConstraints sourceLabelConstraints = new GridBagConstraints();
			sourceLabelConstraints.gridx = 0;
			sourceLabelConstraints.anchor = GridBagConstraints.WEST;
			sourceLabelConstraints.insets = new Insets(5, 5, 5, 5);
			sourceLabelConstraints.gridy = 1;
			sourceLabel = new JLabel();
			sourceLabel.setText("Kod Wejściowy");
			GridBagConstraints nameTextFieldConstraints = new GridBagConstraints();
			nameTextFieldConstraints.fill = GridBagConstraints.HORIZONTAL;
			nameTextFieldConstraints.gridy = 0;
			nameTextFieldConstraints.weightx = 1.0;
			nameTextFieldConstraints.insets = new Insets(5, 5, 5, 5);
			nameTextFieldConstraints.gridx = 1;
			GridBagConstraints nameLabelConstraints = new GridBagConstraints();
			nameLabelConstraints.gridx = 0;
			nameLabelConstraints.anchor = GridBagConstraints.WEST;
			nameLabelConstraints.insets = new Insets(5, 5, 5, 5);
			nameLabelConstraints.gridy = 0;
			nameLabel = new JLabel();
			nameLabel.setText("Nazwa Reguły");
			// The panel is created after all constraints and labels exist, and then filled row by
			// row. Each component's cell comes from its constraints, not from the order of the add
			// calls.
			rulePropertyPanel = new JPanel();
			rulePropertyPanel.setLayout(new GridBagLayout());
			rulePropertyPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
					"Cechy Reguły", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, borderFont, Color.black));
			rulePropertyPanel.add(nameLabel, nameLabelConstraints);
			rulePropertyPanel.add(getNameTextField(), nameTextFieldConstraints);
			rulePropertyPanel.add(sourceLabel, sourceLabelConstraints);
			rulePropertyPanel.add(getSourceCodeComboBox(),
					sourceCodeComboConstraints);
			rulePropertyPanel.add(destinationCodeLabel,
					destinationCodeLabelConstraints);
			rulePropertyPanel.add(getDestinationCodeComboBox(),
					destinationCodeComboConstraints);
			rulePropertyPanel
					.add(idPatternLabel, idPatternLabelConstraints);
			rulePropertyPanel.add(getIdPatternTextField(),
					idPatternTextConstraints);
		}
		return rulePropertyPanel;
	}

	/**
	 * This method initializes exceptionsPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getExceptionsPanel() {
		// Both cells lie in row 0. The list side in column 0 keeps weightx 0, while the attributes
		// side in column 1 has weightx 0.5. Because column 1 holds the only nonzero weight, it
		// receives all spare width. For example, 200 px of extra width all goes to the attributes
		// side. Only the attributes cell has weighty, but the list also fills BOTH, so it
		// stretches to the shared row height.
		if (exceptionsPanel == null) {
			GridBagConstraints attributesPanelConstraints = new GridBagConstraints();
			attributesPanelConstraints.gridx = 1;
			attributesPanelConstraints.fill = GridBagConstraints.BOTH;
			attributesPanelConstraints.weighty = 1.0;
			attributesPanelConstraints.weightx = 0.5;
			attributesPanelConstraints.gridy = 0;
			GridBagConstraints exceptionsListConstraints = new GridBagConstraints();
			exceptionsListConstraints.gridx = 0;
			exceptionsListConstraints.fill = GridBagConstraints.BOTH;
			// A width of one cell and zero insets are the GridBagConstraints defaults; here they
			// are simply written out.
			exceptionsListConstraints.gridwidth = 1;
			exceptionsListConstraints.insets = new Insets(0, 0, 0, 0);
			exceptionsListConstraints.gridy = 0;
			exceptionsPanel = new JPanel();
			exceptionsPanel.setLayout(new GridBagLayout());
			exceptionsPanel.setBorder(BorderFactory.createTitledBorder(
					BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),
					"Wyjątki", TitledBorder.DEFAULT_JUSTIFICATION,
					TitledBorder.DEFAULT_POSITION, borderFont, Color.black));
			exceptionsPanel.add(getExceptionsListPanel(),
					exceptionsListConstraints);
			exceptionsPanel.add(getAttributesPanel(), attributesPanelConstraints);
		}
		return exceptionsPanel;
	}

	/**
	 * This method initializes recognizeButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getRecognizeButton() {
		if (recognizeButton == null) {
			recognizeButton = new JButton();
			recognizeButton.setText("Ustal Automatycznie...");
		}
		return recognizeButton;
	}

	/**
	 * This method initializes nameTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getNameTextField() {
		if (nameTextField == null) {
			nameTextField = new JTextField();
		}
		return nameTextField;
	}

	/**
	 * This method initializes sourceCodeComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getSourceCodeComboBox() {
		if (sourceCodeComboBox == null) {
			sourceCodeComboBox = new JComboBox();
		}
		return sourceCodeComboBox;
	}

	/**
	 * This method initializes destinationCodeComboBox
	 * 
	 * @return javax.swing.JComboBox
	 */
	private JComboBox getDestinationCodeComboBox() {
		if (destinationCodeComboBox == null) {
			destinationCodeComboBox = new JComboBox();
		}
		return destinationCodeComboBox;
	}

	/**
	 * This method initializes idPatternTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getIdPatternTextField() {
		if (idPatternTextField == null) {
			idPatternTextField = new JTextField();
		}
		return idPatternTextField;
	}

	/**
	 * This method initializes exceptionsListPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getExceptionsListPanel() {
		// The scroll pane takes row 0 and spans three columns. The buttons share row 1: add in
		// column 0, edit in column 1 and remove in column 2. On screen they read add, edit, remove
		// from left to right, even though they are added in the order add, remove, list, edit. The
		// buttons have no fill, so each keeps its preferred size, centred in its cell.
		if (exceptionsListPanel == null) {
			GridBagConstraints editButtonConstraints = new GridBagConstraints();
			editButtonConstraints.gridx = 1;
			editButtonConstraints.insets = new Insets(5, 5, 5, 5);
			editButtonConstraints.gridy = 1;
			GridBagConstraints exceptionsListScrollConstraints = new GridBagConstraints();
			exceptionsListScrollConstraints.fill = GridBagConstraints.BOTH;
			exceptionsListScrollConstraints.weighty = 1.0;
			exceptionsListScrollConstraints.gridx = 0;
			exceptionsListScrollConstraints.gridy = 0;
			// Spanning three columns lets the list reach across all the button cells beneath it,
			// instead of sitting only above the add button.
			exceptionsListScrollConstraints.gridwidth = 3;
			exceptionsListScrollConstraints.insets = new Insets(5, 5, 5, 5);
			// Full weight in both directions gives the list all spare space inside this panel, so
			// the button row keeps its preferred height.
			exceptionsListScrollConstraints.weightx = 1.0;
			GridBagConstraints removeButtonConstraints = new GridBagConstraints();
			removeButtonConstraints.insets = new Insets(5, 5, 5, 5);
			removeButtonConstraints.gridy = 1;
			removeButtonConstraints.gridx = 2;
			GridBagConstraints addButtonConstraints = new GridBagConstraints();
			addButtonConstraints.insets = new Insets(5, 5, 5, 5);
			addButtonConstraints.gridy = 1;
			addButtonConstraints.gridx = 0;
			exceptionsListPanel = new JPanel();
			exceptionsListPanel.setLayout(new GridBagLayout());
			exceptionsListPanel.add(
					getAddExceptionButton(), addButtonConstraints);
			exceptionsListPanel.add(getRemoveButton(),
					removeButtonConstraints);
			exceptionsListPanel.add(getExceptionsListScrollPane(),
					exceptionsListScrollConstraints);
			exceptionsListPanel.add(getEditButton(),
					editButtonConstraints);
		}
		return exceptionsListPanel;
	}

	/**
	 * This method initializes addExceptionButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getAddExceptionButton() {
		if (addExceptionButton == null) {
			addExceptionButton = new JButton();
			addExceptionButton.setText("Dodaj");
			addExceptionButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return addExceptionButton;
	}

	/**
	 * This method initializes removeButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getRemoveButton() {
		if (removeButton == null) {
			removeButton = new JButton();
			removeButton.setText("Usuń");
			removeButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return removeButton;
	}

	/**
	 * This method initializes exceptionsListScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getExceptionsListScrollPane() {
		if (exceptionsListScrollPane == null) {
			exceptionsListScrollPane = new JScrollPane();
			// Placing the list in the viewport makes it scroll once its items exceed the visible
			// height. It is fetched through its getter, so the scroll pane and the field hold the
			// same JList.
			exceptionsListScrollPane.setViewportView(getExceptionsList());
		}
		return exceptionsListScrollPane;
	}

	/**
	 * This method initializes exceptionsList
	 * 
	 * @return javax.swing.JList
	 */
	private JList getExceptionsList() {
		if (exceptionsList == null) {
			exceptionsList = new JList();
		}
		return exceptionsList;
	}

	/**
	 * This method initializes attributesPanel
	 * 
	 * @return javax.swing.JPanel
	 */
	private JPanel getAttributesPanel() {
		// The pattern field is in row 0 with horizontal fill only. The table's scroll pane is in
		// row 1 with weighty 1 and fills BOTH. All extra height therefore goes to the table, and
		// the text field keeps its preferred height.
		if (attributesPanel == null) {
			GridBagConstraints attributesScrollConstraints = new GridBagConstraints();
			attributesScrollConstraints.fill = GridBagConstraints.BOTH;
			attributesScrollConstraints.weighty = 1.0;
			attributesScrollConstraints.gridx = 0;
			attributesScrollConstraints.gridy = 1;
			attributesScrollConstraints.insets = new Insets(5, 5, 5, 5);
			attributesScrollConstraints.weightx = 1.0;
			GridBagConstraints exPatternConstraints = new GridBagConstraints();
			exPatternConstraints.fill = GridBagConstraints.HORIZONTAL;
			exPatternConstraints.gridx = 0;
			exPatternConstraints.gridy = 0;
			exPatternConstraints.insets = new Insets(5, 5, 5, 5);
			exPatternConstraints.weightx = 1.0;
			attributesPanel = new JPanel();
			attributesPanel.setLayout(new GridBagLayout());
			attributesPanel.add(getExPatternTextField(),
					exPatternConstraints);
			attributesPanel.add(getExAttributesScrollPane(),
					attributesScrollConstraints);
		}
		return attributesPanel;
	}

	/**
	 * This method initializes exPatternTextField
	 * 
	 * @return javax.swing.JTextField
	 */
	private JTextField getExPatternTextField() {
		if (exPatternTextField == null) {
			exPatternTextField = new JTextField();
			// Users cannot type in this field, so any text it shows has to be set from code.
			exPatternTextField.setEditable(false);
		}
		return exPatternTextField;
	}

	/**
	 * This method initializes exAttributesScrollPane
	 * 
	 * @return javax.swing.JScrollPane
	 */
	private JScrollPane getExAttributesScrollPane() {
		if (exAttributesScrollPane == null) {
			exAttributesScrollPane = new JScrollPane();
			// Wrapping the table in a JScrollPane lets Swing show the table's column header in the
			// scroll pane's header area and scroll the rows beneath it.
			exAttributesScrollPane.setViewportView(getExAttributesTable());
		}
		return exAttributesScrollPane;
	}

	/**
	 * This method initializes exAttributesTable
	 * 
	 * @return javax.swing.JTable
	 */
	private JTable getExAttributesTable() {
		if (exAttributesTable == null) {
			// The no-argument JTable starts with a default, empty model, so it shows no rows or
			// columns until a model with data is set.
			exAttributesTable = new JTable();
		}
		return exAttributesTable;
	}

	/**
	 * This method initializes editButton
	 * 
	 * @return javax.swing.JButton
	 */
	private JButton getEditButton() {
		if (editButton == null) {
			editButton = new JButton();
			editButton.setText("Zmień");
			editButton.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					System.out.println("actionPerformed()");
				}
			});
		}
		return editButton;
	}

}
