/*
 * A dialog for choosing a new attribute type. It shows the attribute's name and current type in
 * read-only fields, a type list under a prompt, and change and cancel buttons on a GridBagLayout.
 * The constructor calls initialize once, which installs the panel built by getMainPanel. Each
 * component comes from a getter that creates it on the first call and returns the same instance
 * afterwards, so the panel is assembled only once.
 */
package inet.admin.gui;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.KeyEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

public class AttributeTypeDialog extends JDialog
{
	private static final long serialVersionUID = 1L;
	private JPanel mainPanel = null;
	private JLabel promptLabel = null;
	private JScrollPane typesScrollPane = null;
	private JList typesList = null;
	private JButton okButton = null;
	private JButton cancelButton = null;
	private JLabel attrNameLabel = null;
	private JTextField attrNameTextField = null;
	private JLabel attrTypeLabel = null;
	private JTextField attrTypeTextField = null;

	public AttributeTypeDialog(Frame owner)
	{
		super(owner);
		
		initialize();
	}
	
	/**
	 * This method initializes this
	 */
	private void initialize()
	{
		// The size is fixed at 283 by 270, and closing disposes the window rather than hiding it.
		this.setSize(283, 270);
		this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
		this.setTitle("Zmień typ atrybutu");
		this.setContentPane(getMainPanel());
	}

	/**
	 * This method initializes mainPanel	
	 * 	
	 * @return javax.swing.JPanel	
	 */
	private JPanel getMainPanel()
	{
		// The null check builds the panel only once, and later calls return the same panel.
		if (mainPanel == null)
		{
			// Placement: type label and field on row 1, prompt on row 2 across both columns, list
			// on row 3 across both, and cancel (column 0) and change (column 1) on row 4. The name
			// label and field keep the default relative gridx and gridy.
			GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
			gridBagConstraints6.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints6.anchor = GridBagConstraints.WEST;
			GridBagConstraints gridBagConstraints5 = new GridBagConstraints();
			gridBagConstraints5.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints5.gridy = 1;
			gridBagConstraints5.weightx = 1.0;
			gridBagConstraints5.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints5.gridx = 1;
			GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
			gridBagConstraints4.gridx = 0;
			gridBagConstraints4.anchor = GridBagConstraints.WEST;
			gridBagConstraints4.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints4.gridy = 1;
			attrTypeLabel = new JLabel();
			attrTypeLabel.setText("Typ atrybutu");
			GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
			gridBagConstraints3.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints3.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints3.weightx = 1.0;
			attrNameLabel = new JLabel();
			attrNameLabel.setText("Nazwa atrybutu");
			GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
			gridBagConstraints2.gridx = 1;
			gridBagConstraints2.anchor = GridBagConstraints.EAST;
			gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints2.gridy = 4;
			GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
			gridBagConstraints11.gridx = 0;
			gridBagConstraints11.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints11.anchor = GridBagConstraints.EAST;
			gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints11.gridy = 4;
			GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
			gridBagConstraints1.gridx = 0;
			gridBagConstraints1.fill = GridBagConstraints.HORIZONTAL;
			gridBagConstraints1.weightx = 1.0;
			gridBagConstraints1.anchor = GridBagConstraints.WEST;
			gridBagConstraints1.gridwidth = 2;
			gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints1.gridy = 2;
			// Fill BOTH with weightx and weighty of 1 makes the list's scroll pane take the extra
			// space when the dialog is resized.
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.gridx = 0;
			gridBagConstraints.gridy = 3;
			gridBagConstraints.gridwidth = 2;
			gridBagConstraints.insets = new Insets(5, 5, 5, 5);
			gridBagConstraints.weightx = 1.0;
			promptLabel = new JLabel();
			promptLabel.setText("Nowy typ atrybutu");
			promptLabel.setToolTipText("");
			mainPanel = new JPanel();
			mainPanel.setLayout(new GridBagLayout());
			mainPanel.add(promptLabel, gridBagConstraints1);
			mainPanel.add(getTypesScrollPane(), gridBagConstraints);
			mainPanel.add(getOkButton(), gridBagConstraints2);
			mainPanel.add(getCancelButton(), gridBagConstraints11);
			mainPanel.add(attrNameLabel, gridBagConstraints6);
			mainPanel.add(getAttrNameTextField(), gridBagConstraints3);
			mainPanel.add(attrTypeLabel, gridBagConstraints4);
			mainPanel.add(getAttrTypeTextField(), gridBagConstraints5);
		}
		return mainPanel;
	}

	/**
	 * This method initializes typesScrollPane	
	 * 	
	 * @return javax.swing.JScrollPane	
	 */
	private JScrollPane getTypesScrollPane()
	{
		// The list is wrapped in a scroll pane so long type lists scroll inside the fixed dialog
		// size.
		if (typesScrollPane == null)
		{
			typesScrollPane = new JScrollPane();
			typesScrollPane.setViewportView(getTypesList());
		}
		return typesScrollPane;
	}

	/**
	 * This method initializes typesList	
	 * 	
	 * @return javax.swing.JList	
	 */
	private JList getTypesList()
	{
		// Created empty; no items or model are set here.
		if (typesList == null)
		{
			typesList = new JList();
		}
		return typesList;
	}

	/**
	 * This method initializes okButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getOkButton()
	{
		// Preferred and minimum sizes of 70 by 24 and narrow margins keep the button small; its
		// constraints anchor it east with no fill.
		if (okButton == null)
		{
			okButton = new JButton();
			okButton.setText("Zmień");
			okButton.setPreferredSize(new Dimension(70, 24));
			okButton.setMinimumSize(new Dimension(70, 24));
			okButton.setMaximumSize(new Dimension(70, 24));
			okButton.setMargin(new Insets(1, 1, 1, 1));
		}
		return okButton;
	}

	/**
	 * This method initializes cancelButton	
	 * 	
	 * @return javax.swing.JButton	
	 */
	private JButton getCancelButton()
	{
		if (cancelButton == null)
		{
			cancelButton = new JButton();
			cancelButton.setText("Anuluj");
			// VK_UNDEFINED means the button has no mnemonic key.
			cancelButton.setMnemonic(KeyEvent.VK_UNDEFINED);
			cancelButton.setPreferredSize(new Dimension(70, 24));
			cancelButton.setMinimumSize(new Dimension(70, 24));
			cancelButton.setMaximumSize(new Dimension(70, 24));
			cancelButton.setMargin(new Insets(1, 1, 1, 1));
		}
		return cancelButton;
	}

	/**
	 * This method initializes attrNameTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getAttrNameTextField()
	{
		// Not editable, so the field only displays the attribute name.
		if (attrNameTextField == null)
		{
			attrNameTextField = new JTextField();
			attrNameTextField.setEditable(false);
		}
		return attrNameTextField;
	}

	/**
	 * This method initializes attrTypeTextField	
	 * 	
	 * @return javax.swing.JTextField	
	 */
	private JTextField getAttrTypeTextField()
	{
		if (attrTypeTextField == null)
		{
			// Not editable, so the field only displays the current type; the new type is picked
			// from the list.
			attrTypeTextField = new JTextField();
			attrTypeTextField.setEditable(false);
		}
		return attrTypeTextField;
	}
}
