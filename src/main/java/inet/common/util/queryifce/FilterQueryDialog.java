/*
 * Shows a FilterPanel above a right-aligned OK/Cancel row and returns the query that the panel
 * builds. The constructor stores the helpers and the preselected hierarchy, then builds the UI
 * through lazy getters, so each component is created only once. The OK button is requested both by
 * the filter panel and by the button row, and both get the same instance. Pressing OK copies
 * filterPanel.getQuery() into resultQuery and then closes with OK_OPTION; Cancel clears it and
 * closes with CANCEL_OPTION. Callers read getResultQuery() and getSelectedCodeHierarchy() after
 * the dialog closes.
 */
package inet.common.util.queryifce;

import inet.common.ctrls.BaseDialog;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.List;

import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Dialogowe UI dla FilterPanel
 *
 */
public class FilterQueryDialog extends BaseDialog {

    private static final long serialVersionUID = 6630474302191425339L;
    private JPanel jContentPane = null;
    private FilterPanel filterPanel = null;
    private JPanel buttonsPanel = null;
    private Box separatorBox = null;
    private JButton okButton = null;
    private JButton cancelButton = null;
    
    /**
     * Query text captured on OK; it stays null until the OK handler runs, and Cancel resets it to
     * null, so null means no result.
     */
    private String resultQuery = null;
    private CodeHierarchyHelper codeHierarchyHelper = null;
    private AttributesHelper attributesHelper = null;
    /**
     * Preselected hierarchy, passed to the FilterPanel only at construction;
     * getSelectedCodeHierarchy reads the panel, not this field.
     */
    private List<IdentifiableItem> selectedCodeHierarchy = null;
    
    public FilterQueryDialog(Frame owner, CodeHierarchyHelper codeHierarchyHelper, 
            AttributesHelper attributesHelper, List<IdentifiableItem> selectedCodeHierarchy) {
        super(owner, "Zapytania użytkownika");
        // These fields must be set before initialize(), because building the filter panel passes
        // them straight to its constructor.
        this.codeHierarchyHelper = codeHierarchyHelper;
        this.attributesHelper = attributesHelper;
        this.selectedCodeHierarchy = selectedCodeHierarchy;
        setPreferredSize(new Dimension(600, 500));
        setMinimumSize(new Dimension(500, 400));
        initialize();
    }

    /**
     * This method initializes this
     * 
     */
    private void initialize() {
        this.setContentPane(getJContentPane());
        setDefaultButton(getOkButton());
    }

    /**
     * This method initializes jContentPane
     * 
     * @return JPanel
     */
    private JPanel getJContentPane() {
        // The filter panel takes row 0 with both weights 1, so it receives all spare space when
        // the dialog is resized; the button row in row 1 only stretches horizontally.
        if (jContentPane == null) {
            java.awt.GridBagConstraints gridBagConstraints11 = new GridBagConstraints();
            gridBagConstraints11.gridx = 0;
            gridBagConstraints11.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints11.weightx = 1.0D;
            gridBagConstraints11.gridy = 1;
            java.awt.GridBagConstraints gridBagConstraints = new GridBagConstraints();
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.BOTH;
            gridBagConstraints.weightx = 1.0D;
            gridBagConstraints.weighty = 1.0D;
            gridBagConstraints.gridy = 0;
            jContentPane = new JPanel();
            jContentPane.setLayout(new GridBagLayout());
            jContentPane.add(getFilterPanel(), gridBagConstraints);
            jContentPane.add(getButtonsPanel(), gridBagConstraints11);
        }
        return jContentPane;
    }

    /**
     * This method initializes filterPanel	
     * 	
     * @return inet.common.util.queryifce.FilterPanel	
     */
    private JPanel getFilterPanel() {
        if (filterPanel == null) {
            // getOkButton is first called here, before the button row exists; its lazy check gives
            // the panel and the button row one shared OK button.
            filterPanel = new FilterPanel(this, getOkButton(), codeHierarchyHelper, 
                    attributesHelper, selectedCodeHierarchy);
        }
        return filterPanel;
    }

    /**
     * This method initializes buttonsPanel	
     * 	
     * @return javax.swing.JPanel	
     */
    private JPanel getButtonsPanel() {
        if (buttonsPanel == null) {
            GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
            gridBagConstraints2.gridx = 2;
            gridBagConstraints2.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints2.gridy = 0;
            GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
            gridBagConstraints1.gridx = 1;
            gridBagConstraints1.insets = new Insets(5, 5, 5, 5);
            gridBagConstraints1.gridy = 0;
            GridBagConstraints gridBagConstraints = new GridBagConstraints();
            // The empty box in column 0 has weightx 1, so it absorbs the spare width and keeps OK
            // and Cancel at the right edge.
            gridBagConstraints.gridx = 0;
            gridBagConstraints.fill = GridBagConstraints.HORIZONTAL;
            gridBagConstraints.weightx = 1.0D;
            gridBagConstraints.gridy = 0;
            buttonsPanel = new JPanel();
            buttonsPanel.setLayout(new GridBagLayout());
            buttonsPanel.add(getSeparatorBox(), gridBagConstraints);
            buttonsPanel.add(getOkButton(), gridBagConstraints1);
            buttonsPanel.add(getCancelButton(), gridBagConstraints2);
        }
        return buttonsPanel;
    }

    /**
     * This method initializes separatorBox	
     * 	
     * @return javax.swing.Box	
     */
    private Box getSeparatorBox() {
        if (separatorBox == null) {
            separatorBox = Box.createHorizontalBox();
        }
        return separatorBox;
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
            // Setting minimum, maximum and preferred size to the same 80x24 keeps OK and Cancel at
            // one fixed size whatever the layout offers.
            okButton.setMinimumSize(new java.awt.Dimension(80, 24));
            okButton.setMaximumSize(new java.awt.Dimension(80, 24));
            okButton.setPreferredSize(new java.awt.Dimension(80, 24));
            okButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    // filterPanel is already built here, because initialize() runs in the
                    // constructor before the button can be clicked.
                    resultQuery = filterPanel.getQuery();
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
            cancelButton.setMinimumSize(new java.awt.Dimension(80, 24));
            cancelButton.setMaximumSize(new java.awt.Dimension(80, 24));
            cancelButton.setPreferredSize(new java.awt.Dimension(80, 24));
            cancelButton.addActionListener(new java.awt.event.ActionListener() {
                public void actionPerformed(java.awt.event.ActionEvent e) {
                    resultQuery = null;
                    closeDialog(JOptionPane.CANCEL_OPTION);
                }
            });
        }
        return cancelButton;
    }

    /**
     * Null unless the OK handler ran; after Cancel it is null again.
     */
    public String getResultQuery() {
        return resultQuery;
    }

    /**
     * Zwraca wybraną hierarchię jednostki
     */
    public List<IdentifiableItem> getSelectedCodeHierarchy() {
        // Delegates to the panel, so it returns the panel's current choice, even after Cancel,
        // rather than the list passed to the constructor.
        return filterPanel.getSelectedCodeHierarchy();
    }
    
}
