/*
 * Lets the user pick a category, then a group within it, then a code within that group, through
 * three cascading combo boxes that start from an optional preselection. The constructor builds the
 * UI, turns the preselected objects into ids (0 for null) and calls fillCategories. Selecting a
 * category fires selectedCategoryChanged, which refills the groups; selecting a group refills the
 * codes, so one fill ripples down the chain. Each fill reselects the entry whose id matches the
 * stored preselection id. OK copies the three current selections into the fields that getCategory,
 * getGroup and getCode return; Cancel leaves them at the values passed in.
 */
package inet.common.util.queryifce;

import inet.common.ctrls.BaseDialog;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.Dialog;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;

public class GroupCodeSelectDialog extends BaseDialog {

    private static final long serialVersionUID = -8093758962876797120L;
    private JPanel jContentPane = null;
    private JLabel groupLabel = null;
    private JComboBox groupComboBox = null;
    private JLabel codeLabel = null;
    private JComboBox codeComboBox = null;
    private Box boxSeparator = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    
    private CodeHierarchyHelper codeHierarchyHelper;
    
    private Category selectedCategory;
    private Group selectedGroup;
    private Code selectedCode;
    private JLabel categoryLabel = null;
    private JComboBox categoryComboBox = null;

    /**
     * Preselection ids, set only in the constructor and never updated by user choices. Every
     * refill of a list reselects the entry with the matching id if that list has one, so switching
     * category can land on a group whose id equals the original group's.
     */
    private int categoryId = 0;
    private int groupId = 0;
    private int codeId = 0;
    
    public GroupCodeSelectDialog(Dialog owner, CodeHierarchyHelper codeHierarchyHelper, 
                    Category selectedCategory, Group selectedGroup, Code selectedCode) {
        super(owner, "Wybór Grupy/Warstwy", true);
        this.codeHierarchyHelper = codeHierarchyHelper;
        // initialize() must run first, because it creates the combo boxes that fillCategories uses
        // directly. It also packs the dialog, so sizing is done before any items are loaded.
        initialize();
        
        this.selectedCategory = selectedCategory;
        this.selectedGroup = selectedGroup;
        this.selectedCode = selectedCode;
        // The ids must be set before fillCategories, because that fill and the group and code
        // fills it sets off compare list entries against them. Example: a null selectedGroup gives
        // groupId 0, which reselects a group only if one has id 0.
        categoryId = (selectedCategory != null ? selectedCategory.getId() : 0);
        groupId = (selectedGroup != null ? selectedGroup.getId() : 0);
        codeId = (selectedCode != null ? selectedCode.getId() : 0);
        
        fillCategories();
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        this.setContentPane(getJContentPane());
        // The preferred size of 400x220 is applied before pack(), and resizing is then switched
        // off, so the dialog keeps that packed size.
        this.setPreferredSize(new java.awt.Dimension(400,220));
        this.pack();
        this.setResizable(false);
    }

    /**
     * This method initializes jContentPane
     * 
     * @return JPanel
     */
    private JPanel getJContentPane() {
        if (jContentPane == null) {
            java.awt.GridBagConstraints gridBagConstraints9 = new GridBagConstraints();
            gridBagConstraints9.fill = GridBagConstraints.BOTH;
            gridBagConstraints9.gridy = 1;
            gridBagConstraints9.weightx = 1.0;
            gridBagConstraints9.gridwidth = 3;
            gridBagConstraints9.insets = new java.awt.Insets(5,5,5,5);
            gridBagConstraints9.gridx = 0;
            java.awt.GridBagConstraints gridBagConstraints4 = new GridBagConstraints();
            gridBagConstraints4.gridx = 0;
            gridBagConstraints4.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints4.anchor = GridBagConstraints.WEST;
            gridBagConstraints4.insets = new Insets(5, 5, 0, 5);
            gridBagConstraints4.gridy = 0;
            categoryLabel = new JLabel();
            categoryLabel.setText("Kategoria:");
            java.awt.GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 2;
            gridBagConstraints2.insets = new java.awt.Insets(5,5,5,5);
            gridBagConstraints2.ipadx = 10;
            gridBagConstraints2.gridy = 6;
            java.awt.GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.insets = new java.awt.Insets(5,5,5,5);
            gridBagConstraints1.ipadx = 20;
            gridBagConstraints1.gridy = 6;
            java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0D;
            gridBagConstraints.gridy = 7;
            java.awt.GridBagConstraints gridBagConstraints3 = new GridBagConstraints();
            gridBagConstraints3.fill = GridBagConstraints.BOTH;
            gridBagConstraints3.gridy = 5;
            gridBagConstraints3.weightx = 1.0;
            gridBagConstraints3.insets = new java.awt.Insets(5,5,5,5);
            gridBagConstraints3.gridwidth = 3;
            gridBagConstraints3.gridx = 0;
            java.awt.GridBagConstraints gridBagConstraints8 = new GridBagConstraints();
            gridBagConstraints8.gridx = 0;
            gridBagConstraints8.insets = new java.awt.Insets(0,5,0,5);
            gridBagConstraints8.anchor = GridBagConstraints.WEST;
            gridBagConstraints8.gridwidth = 3;
            gridBagConstraints8.gridy = 4;
            codeLabel = new JLabel();
            codeLabel.setText("Warstwa:");
            java.awt.GridBagConstraints gridBagConstraints7 = new GridBagConstraints();
            gridBagConstraints7.fill = GridBagConstraints.BOTH;
            gridBagConstraints7.gridy = 3;
            gridBagConstraints7.weightx = 1.0;
            gridBagConstraints7.insets = new java.awt.Insets(5,5,5,5);
            gridBagConstraints7.gridwidth = 3;
            gridBagConstraints7.gridx = 0;
            java.awt.GridBagConstraints gridBagConstraints6 = new GridBagConstraints();
            gridBagConstraints6.gridx = 0;
            gridBagConstraints6.anchor = GridBagConstraints.WEST;
            gridBagConstraints6.insets = new java.awt.Insets(0,5,0,5);
            gridBagConstraints6.gridwidth = 3;
            gridBagConstraints6.gridy = 2;
            groupLabel = new JLabel();
            groupLabel.setText("Grupa:");
            // Rows 0 to 5 hold the category, group and code labels, each followed by its combo box
            // spanning all three columns; row 6 puts OK in column 1 and Cancel in column 2.
            jContentPane = new JPanel();
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(categoryLabel, gridBagConstraints4);
            jContentPane.add(getCategoryComboBox(), gridBagConstraints9);
            jContentPane.add(groupLabel, gridBagConstraints6);
            jContentPane.add(getGroupComboBox(), gridBagConstraints7);
            jContentPane.add(codeLabel, gridBagConstraints8);
            jContentPane.add(getCodeComboBox(), gridBagConstraints3);
            // The empty box in row 7, column 0, carries weightx 1, so spare width goes to column 0
            // and the buttons in columns 1 and 2 stay at the right.
            jContentPane.add(getBoxSeparator(), gridBagConstraints);
            jContentPane.add(getOkButton(), gridBagConstraints1);
            jContentPane.add(getCancelButton(), gridBagConstraints2);
        }
        return jContentPane;
    }

    /**
     * This method initializes categoryComboBox	
     * 	
     * @return javax.swing.JComboBox	
     */
    private JComboBox getCategoryComboBox() {
        if (categoryComboBox == null) {
            categoryComboBox = new JComboBox();
            // The category listener drives the cascade: any change of selection, including one
            // made by the fill methods, refills the group list.
            categoryComboBox.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {    
                    selectedCategoryChanged();
                }
            });
        }
        return categoryComboBox;
    }
    
    /**
     * This method initializes groupComboBox	
     * 	
     * @return javax.swing.JComboBox	
     */
    private JComboBox getGroupComboBox() {
        if (groupComboBox == null) {
            groupComboBox = new JComboBox();
            // The group listener refills the code list the same way, so a category change ends
            // with the code list rebuilt as well.
            groupComboBox.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {    
                    selectedGroupChanged();
                }
            });
        }
        return groupComboBox;
    }

    /**
     * This method initializes codeComboBox	
     * 	
     * @return javax.swing.JComboBox	
     */
    private JComboBox getCodeComboBox() {
        if (codeComboBox == null) {
            codeComboBox = new JComboBox();
            codeComboBox.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {
                }
            });
        }
        return codeComboBox;
    }

    /**
     * This method initializes boxSeparator	
     * 	
     * @return javax.swing.Box	
     */
    private Box getBoxSeparator() {
        if (boxSeparator == null) {
            boxSeparator = Box.createHorizontalBox();
        }
        return boxSeparator;
    }

    /**
     * This method initializes okButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getOkButton() {
        if (okButton == null) {
            okButton = new JButton();
            okButton.setText("OK");
            okButton.addActionListener(new java.awt.event.ActionListener() { 
                public void actionPerformed(java.awt.event.ActionEvent e) {    
                    // The casts assume that the category and group models hold only Category and
                    // Group items; an empty list yields null here.
                    selectedCategory = (Category)categoryComboBox.getSelectedItem();
                    selectedGroup = (Group)groupComboBox.getSelectedItem();
                    // The code list starts with a placeholder that is not a Code, so choosing it
                    // sets selectedCode to null.
                    IdentifiableItem item = (IdentifiableItem)codeComboBox.getSelectedItem();
                    if (item != null && item instanceof Code)
                        selectedCode = (Code)item;
                    else
                        selectedCode = null;
                    closeDialog(JOptionPane.OK_OPTION);
                }
            });
        }
        return okButton;
    }

    /**
     * This method initializes cancelButton	
     * 	
     * @return javax.swing.JButton	
     */
    private JButton getCancelButton() {
        if (cancelButton == null) {
            cancelButton = new JButton();
            cancelButton.setText("Anuluj");
            cancelButton.addActionListener(new java.awt.event.ActionListener() { 

                public void actionPerformed(java.awt.event.ActionEvent e) {    
                    // Cancel leaves selectedCategory, selectedGroup and selectedCode at the
                    // constructor values, so callers should rely on the close result rather than
                    // on the getters alone.
                    closeDialog(JOptionPane.CANCEL_OPTION);
                }
            });
        }
        return cancelButton;
    }

    protected void fillCategories() {
    	// Clearing first makes each call rebuild the list rather than append to it.
    	categoryComboBox.removeAllItems();
    	// Filling leaves the field selectedCategory, which getCategory() returns, unchanged.
    	Category matchingCategory = null;
        MutableComboBoxModel model = (MutableComboBoxModel)categoryComboBox.getModel();
        List<Category> categories = codeHierarchyHelper.getCategories();
        // Every category is added; the one whose id equals categoryId is remembered and selected
        // after the loop, once the full list is in place.
        for (int index=0; index < categories.size(); ++index) {
        	if (categories.get(index).getId() == categoryId)
        		matchingCategory = categories.get(index);
            model.addElement(categories.get(index));
        }
        // With no match, for instance categoryId 0 and no category with id 0, no explicit
        // selection is made. The list keeps whatever selection adding items left, which in Swing's
        // default model is the first item added.
        if (matchingCategory != null)	
        	categoryComboBox.setSelectedItem(matchingCategory);
    }
    
    protected void fillGroups(int categoryId) {
        groupComboBox.removeAllItems();
        Group matchingGroup = null;
        MutableComboBoxModel model = (MutableComboBoxModel)groupComboBox.getModel();
        // categoryId here is the parameter, taken from the current combo selection; the groupId
        // compared below is the field that holds the preselected id.
        List<Group> groups = codeHierarchyHelper.getGroups(categoryId);
        for (int index=0; index < groups.size(); ++index) {
        	if (groups.get(index).getId() == groupId)
        		matchingGroup = groups.get(index);        	
            model.addElement(groups.get(index));
        }
	        if (matchingGroup != null)
	        	groupComboBox.setSelectedItem(matchingGroup);
    }

    /**
     * The groupId parameter shadows the field: it chooses which codes to load, while the codeId
     * field chooses which one to preselect.
     */
    protected void fillCodes(int groupId) {
        codeComboBox.removeAllItems();
        Code matchingCode = null;
        MutableComboBoxModel model = (MutableComboBoxModel)codeComboBox.getModel();
        List<Code> codes = codeHierarchyHelper.getCodes(groupId);
        model.addElement(new IdentifiableObject()); // Dodaj pustą wartość (tzn. brak wyboru)
        for (int index=0; index < codes.size(); ++index) {
        	if (codes.get(index).getId() == codeId)
        		matchingCode = codes.get(index);
            Code code = codes.get(index);
            code.setToStringPattern("%d"); 
            model.addElement(code);
        }
        // Without a match, index 0 (the placeholder) is selected explicitly, so the list never
        // defaults to a real code.
        if (matchingCode != null)
        	codeComboBox.setSelectedItem(matchingCode);
        else
        	codeComboBox.setSelectedIndex(0); // pusta wartość przy braku wyboru
    }
    
	protected void selectedCategoryChanged() {
		int categoryId = getSelectedCategoryId();
		fillGroups(categoryId);
	}
	
    protected void selectedGroupChanged() {
        int groupId = getSelectedGroupId();
        fillCodes(groupId);
    }

    
    protected int getSelectedCategoryId() {
    	return getSelectedId(categoryComboBox); 
    }

    protected int getSelectedGroupId() {
    	return getSelectedId(groupComboBox); 
    }
    
    protected int getSelectedCodeId() {
    	return getSelectedId(codeComboBox);
    } 
    
    /**
     * Returns 0 when nothing is selected, as with an empty list; otherwise it returns the item's
     * own id. Every item in the box must be an IdentifiableItem, or the cast fails.
     */
    protected int getSelectedId(JComboBox comboBox) {
    	int result = 0;
        IdentifiableItem selectedItem = (IdentifiableItem)comboBox.getSelectedItem();
        if (selectedItem != null)
        	result = selectedItem.getId();
        return result;
    }
        
    /**
     * Zwraca wybraną kategorię
     */
    public Category getCategory() {
    	return selectedCategory;
    }
    
    /**
     * Zwraca wybraną grupę
     */
    public Group getGroup() {
        return selectedGroup;
    }
    
    /**
     * Zwraca wybrany kod
     */
    public Code getCode() {
    	// Null when nothing was preselected and the dialog was cancelled, or when OK was pressed
    	// with the placeholder chosen.
    	return selectedCode;
    }
    
}
