/*
 * Swing admin panel for browsing and editing raster codes: a selectable list on the left, backed
 * by CodeRasterListModel, and a form of properties on the right. Selecting a list entry copies the
 * item into the form, with program mode set while it does so. Typing in a field goes through
 * CodeRasterDocumentListener into updateCodeRasterItem, which writes the value into the selected
 * item. The item's setters then move its status from UNCHANGED to MODIFIED. The model loads the
 * items from AdminApp.dataSource in restore and writes inserts, updates and deletes back through
 * the same source.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.Group;
import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.text.JTextComponent;

/**
 * RasterCodesPanel - panel edycji kodów rastrowych.
 */
public class RasterCodesPanel extends BasePanel
{
  private static final long serialVersionUID=-4470484726664029396L;
  
  /**
   * The logger is named after the package, not the class, so its output is grouped with the rest
   * of inet.admin.gui.
   */
  private static final Logger   log=Logger.getLogger(RasterCodesPanel.class.getPackage().getName());
  
  private static final Color NORMAL_BG_COLOR=Color.WHITE;
  private static final Color NORMAL_FG_COLOR=Color.BLACK;
  /**
   * The two alert colours are used in different cases: an empty name gets the pink background,
   * while a non-unique name keeps the white background and gets red text.
   */
  private static final Color ALERT_BG_COLOR=new Color(250,180,180);
  private static final Color ALERT_FG_COLOR=Color.RED;
  
  /**
   * These two strings become the name field's tooltip while its content is rejected; the tooltip
   * is cleared to null once the name is accepted.
   */
  private static final String NAME_NOT_EMPTY_WARNING="Nazwa musi by\u0107 niepusta!";
  private static final String NAME_UNIQ_WARNING="Nazwa musi unikalna!";
  
  private JButton           chooseGroupButton=null;
  private ItemsPanel        codeRasterItemsPanel=null;
  private CodeRasterListModel codeRasterListModel=null;
  private JPanel            codeRasterPropertiesPanel=null;
  private JLabel            nameLabel=null;
  private JTextField        nameTextField=null;
  private JLabel            descriptionLabel=null;
  private JTextField        descriptionTextField=null;
  private JLabel            categoryGroupLabel=null;
  private JTextField        categoryGroupTextField=null;
  private JLabel            hierarchyLabel=null;
  private JTextField        hierarchyTextField=null;
  private JLabel            zoomLabel=null;
  private JTextField        zoomTextField=null;
  private Box               separatorBox=null;

  public RasterCodesPanel()
  {
    super();
    initialize();
  }

  /**
   * This method initializes this
   * 
   */
  private void initialize()
  {
    // The list sits in column 0 with no weightx, so it keeps its preferred width; the properties
    // panel in column 1 has weights of 1.0, so it takes all extra space in both directions.
    GridBagConstraints constraints2=new GridBagConstraints();
    constraints2.gridx=1;
    constraints2.fill=GridBagConstraints.BOTH;
    constraints2.weightx=1.0;
    constraints2.weighty=1.0;
    constraints2.gridy=0;
    GridBagConstraints constraints1=new GridBagConstraints();
    constraints1.gridx=0;
    constraints1.fill=GridBagConstraints.BOTH;
    constraints1.gridy=0;
    this.setLayout(new GridBagLayout());
    this.setSize(new Dimension(513, 399));
    // The list panel must be built before the properties panel because it creates
    // codeRasterListModel, which activate and every form handler depend on.
    this.add(getCodeRasterItemsPanel(), constraints1);
    this.add(getCodeRasterPropertiesPanel(), constraints2);
  }

  @Override
  public void activate()
  {
    // Each activation reloads the items from the data source, and restore clears the list before
    // refilling it.
    codeRasterListModel.restore();
  }

  @Override
  public void askSave()
  {
  }

  @Override
  public void create()
  {
  }

  @Override
  public void deactivate()
  {
  }

  @Override
  public void destroy()
  {
  }

  @Override
  public void save()
  {
  }

  /**
   * This method initializes chooseGroupButton	
   * 	
   * @return javax.swing.JButton	
   */
  private JButton getChooseGroupButton()
  {
    // The button is created once and reused; pressing it runs chooseGroup for whichever item is
    // selected at that moment.
    if(chooseGroupButton==null)
    {
      chooseGroupButton=new JButton();
      chooseGroupButton.setText("...");
      chooseGroupButton.setPreferredSize(new Dimension(21, 21));
      chooseGroupButton.addActionListener(new java.awt.event.ActionListener(){
        @Override
        public void actionPerformed(java.awt.event.ActionEvent e)
        {
          RasterCodesPanel.this.chooseGroup();
        }
      });
    }
    return chooseGroupButton;
  }

  /**
   * This method initializes codeRasterItemPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getCodeRasterItemsPanel()
  {
    if(codeRasterItemsPanel==null)
    {
      // Only this method assigns codeRasterListModel, so the panel has no model until initialize
      // has reached this point.
      codeRasterListModel=new CodeRasterListModel();
      codeRasterItemsPanel=new ItemsPanel(codeRasterListModel);
      codeRasterItemsPanel.setPreferredSize(ItemsPanel.PREFERRED_SIZE);
      codeRasterItemsPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),"Kody Rastrowe"));
      // With single selection, getSelectedPanelItem refers to at most one item, and the form edits
      // exactly that item.
      codeRasterItemsPanel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      codeRasterItemsPanel.setEnabledButtons(true,true,true,true,false,false);
      codeRasterItemsPanel.addListSelectionListener(new ListSelectionListener(){
        @Override
        public void valueChanged(ListSelectionEvent e)
        {
          // Events fired while the selection is still moving, such as during a mouse drag, are
          // skipped, so the form is refilled once, for the final entry only.
          if(!e.getValueIsAdjusting())
            RasterCodesPanel.this.showCurrentCodeRasterData();
        }
      });
      codeRasterItemsPanel.setActionListener(new ActionListener(){
        @Override
        public void actionPerformed(ActionEvent e)
        {
          // After an item is added, its generated name is selected and focused, so the first
          // keystroke replaces it. This depends on nameTextField, which
          // getCodeRasterPropertiesPanel creates during initialize, before any user action can
          // fire.
          if(e.getActionCommand().equals("added"))
          {
            nameTextField.selectAll();
            nameTextField.requestFocus();
          }
        }
      });
      codeRasterListModel.setAtLeastOneSelected(true);
    }
    return codeRasterItemsPanel;
  }

  /**
   * This method initializes codeRasterPropertiesPanel	
   * 	
   * @return javax.swing.JPanel	
   */
  private JPanel getCodeRasterPropertiesPanel()
  {
    if(codeRasterPropertiesPanel==null)
    {
      // Layout: rows 0 to 4 hold a label in column 0 and a field in columns 1 and 2. Row 2 is the
      // exception, with the read-only category field in column 1 and the "..." button in column 2.
      // Row 5 holds an empty box with weighty 1.0, which takes all spare height and keeps the rows
      // at the top.
      GridBagConstraints constraints10=new GridBagConstraints();
      constraints10.gridx=0;
      constraints10.weighty=1.0D;
      constraints10.gridy=5;

      GridBagConstraints constraints8=new GridBagConstraints();
      constraints8.fill=GridBagConstraints.BOTH;
      constraints8.gridy=4;
      constraints8.weightx=1.0D;
      constraints8.insets=new Insets(5, 5, 5, 5);
      constraints8.gridwidth=2;
      constraints8.gridx=1;

      GridBagConstraints constraints7=new GridBagConstraints();
      constraints7.gridx=0;
      constraints7.insets=new Insets(5, 5, 5, 5);
      constraints7.anchor=GridBagConstraints.WEST;
      constraints7.gridy=4;
      zoomLabel=new JLabel();
      zoomLabel.setText("Widoczno\u015b\u0107:");

      GridBagConstraints constraints5=new GridBagConstraints();
      constraints5.fill=GridBagConstraints.BOTH;
      constraints5.gridy=3;
      constraints5.weightx=1.0D;
      constraints5.insets=new Insets(5, 5, 5, 5);
      constraints5.gridwidth=2;
      constraints5.gridx=1;

      GridBagConstraints constraints4=new GridBagConstraints();
      constraints4.gridx=0;
      constraints4.anchor=GridBagConstraints.WEST;
      constraints4.insets=new Insets(5, 5, 5, 5);
      constraints4.gridy=3;
      hierarchyLabel=new JLabel();
      hierarchyLabel.setText("Hierarchia:");

      GridBagConstraints constraints2=new GridBagConstraints();
      constraints2.fill=GridBagConstraints.BOTH;
      constraints2.gridy=2;
      constraints2.weightx=1.0;
      // The right inset is 0 here so the category field sits directly against the chooser button
      // in column 2.
      constraints2.insets=new Insets(5, 5, 5, 0);
      constraints2.gridx=1;

      GridBagConstraints constraints=new GridBagConstraints();
      constraints.gridx=0;
      constraints.insets=new Insets(5, 5, 5, 5);
      constraints.anchor=GridBagConstraints.WEST;
      constraints.gridy=2;
      categoryGroupLabel=new JLabel();
      categoryGroupLabel.setText("Kategoria/Grupa:");

      GridBagConstraints constraints6=new GridBagConstraints();
      constraints6.fill=GridBagConstraints.BOTH;
      constraints6.gridy=1;
      constraints6.weightx=1.0;
      constraints6.gridwidth=2;
      constraints6.insets=new Insets(5, 5, 5, 5);
      constraints6.gridx=1;

      GridBagConstraints constraints3=new GridBagConstraints();
      constraints3.gridx=0;
      constraints3.anchor=GridBagConstraints.WEST;
      constraints3.insets=new Insets(5, 5, 5, 5);
      constraints3.gridy=1;
      descriptionLabel=new JLabel();
      descriptionLabel.setText("Opis:");

      GridBagConstraints constraints9=new GridBagConstraints();
      constraints9.fill=GridBagConstraints.BOTH;
      constraints9.gridy=0;
      constraints9.weightx=1.0;
      constraints9.gridwidth=2;
      constraints9.insets=new Insets(5, 5, 5, 5);
      constraints9.gridx=1;

      GridBagConstraints constraints11=new GridBagConstraints();
      constraints11.gridx=0;
      constraints11.anchor=GridBagConstraints.WEST;
      constraints11.insets=new Insets(5, 5, 5, 5);
      constraints11.gridy=0;
      nameLabel=new JLabel();
      nameLabel.setText("Nazwa:");

      GridBagConstraints constraints12=new GridBagConstraints();
      constraints12.insets=new Insets(5, 5, 5, 5);
      constraints12.gridy=2;
      constraints12.gridx=2;
      codeRasterPropertiesPanel=new JPanel();
      codeRasterPropertiesPanel.setLayout(new GridBagLayout());
      codeRasterPropertiesPanel.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED),"W\u0142a\u015bciwo\u015bci"));
      codeRasterPropertiesPanel.add(getChooseGroupButton(), constraints12);
      codeRasterPropertiesPanel.add(nameLabel, constraints11);
      codeRasterPropertiesPanel.add(getNameTextField(), constraints9);
      codeRasterPropertiesPanel.add(descriptionLabel, constraints3);
      codeRasterPropertiesPanel.add(getDescriptionTextField(), constraints6);
      codeRasterPropertiesPanel.add(categoryGroupLabel, constraints);
      codeRasterPropertiesPanel.add(getCategoryGroupTextField(), constraints2);
      codeRasterPropertiesPanel.add(hierarchyLabel, constraints4);
      codeRasterPropertiesPanel.add(getHierarchyTextField(), constraints5);
      codeRasterPropertiesPanel.add(zoomLabel, constraints7);
      codeRasterPropertiesPanel.add(getZoomTextField(), constraints8);
      codeRasterPropertiesPanel.add(getSeparatorBox(), constraints10);
    }
    return codeRasterPropertiesPanel;
  }

  /**
   * This method initializes nameTextField	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getNameTextField()
  {
    if(nameTextField==null)
    {
      nameTextField=new JTextField();
      // The name, description, hierarchy and zoom fields each get their own listener bound to that
      // field, so updateCodeRasterItem can tell from the component which property changed.
      nameTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(nameTextField));
    }
    return nameTextField;
  }

  /**
   * This method initializes descriptionTextField	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getDescriptionTextField()
  {
    if(descriptionTextField==null)
    {
      descriptionTextField=new JTextField();
      descriptionTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(descriptionTextField));
    }
    return descriptionTextField;
  }

  /**
   * This method initializes categoryGroupTextField 
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getCategoryGroupTextField()
  {
    if(categoryGroupTextField==null)
    {
      categoryGroupTextField=new JTextField();
      // This field is read-only and has no listener. The group is stored on the item directly by
      // chooseGroup, and this text only displays it.
      categoryGroupTextField.setEditable(false);
    }
    return categoryGroupTextField;
  }

  /**
   * This method initializes hierarchyTextField	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getHierarchyTextField()
  {
    if(hierarchyTextField==null)
    {
      hierarchyTextField=new JTextField();
      hierarchyTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(hierarchyTextField));
    }
    return hierarchyTextField;
  }

  /**
   * This method initializes zoomTextField	
   * 	
   * @return javax.swing.JTextField	
   */
  private JTextField getZoomTextField()
  {
    if(zoomTextField==null)
    {
      zoomTextField=new JTextField();
      zoomTextField.getDocument().addDocumentListener(new CodeRasterDocumentListener(zoomTextField));
    }
    return zoomTextField;
  }

  /**
   * This method initializes separatorBox	
   * 	
   * @return javax.swing.Box	
   */
  private Box getSeparatorBox()
  {
    // The box has no content; it only fills the last grid row so that the weighty of 1.0 applies
    // to it.
    if(separatorBox==null)
      separatorBox=Box.createVerticalBox();
    return separatorBox;
  }

  /**
   * showCurrentCodeRasterData - metoda wywoływana przy zmianie zaznaczenia na liście kodow rastrowych <b>codeRasterItemsPanel</b>
   * 
   */
  protected void showCurrentCodeRasterData()
  {
    try
    {
      // setText fires the document listeners, so program mode marks the refill as coming from
      // code. The finally block clears the mode even if the cast or a lookup throws.
      setProgramMode(true);
      // The cast holds because createPanelItem and restore are the only places that create
      // entries, and both create CodeRasterPanelItem.
      CodeRasterPanelItem codeRasterPanelItem=(CodeRasterPanelItem)codeRasterListModel.getSelectedPanelItem();
      if(codeRasterPanelItem!=null)
      {
        // The name branch of updateCodeRasterItem does not check program mode. During this setText
        // it first sees empty text (the removal), then the loaded name (the insert), so the
        // colours end up matching the loaded name.
        nameTextField.setText(codeRasterPanelItem.getName());
        // Only NEW items have an editable name; updateItem passes no name to the data source, so a
        // stored item's name is shown but not changed.
        nameTextField.setEnabled(codeRasterPanelItem.getStatus()==ItemStatus.NEW);
        descriptionTextField.setText(codeRasterPanelItem.getDescription()!=null ? codeRasterPanelItem.getDescription() : "");
        // This costs up to two data-source lookups on every selection change; getCategoryGroupText
        // returns an empty string when either lookup fails.
        categoryGroupTextField.setText(getCategoryGroupText(codeRasterPanelItem.getGroupId()));
        // Hierarchy and zoom are filled with their own values. The listeners parse them back using
        // those same values as the default, so the item's status does not change from this refill.
        hierarchyTextField.setText(String.valueOf(codeRasterPanelItem.getHierarchy()));
        zoomTextField.setText(String.valueOf(codeRasterPanelItem.getZoom()));
      }
    }
    finally
    {
      setProgramMode(false);
    }
  }

  /**
   * updateCodeRasterItem - przenosi zawartość zmienionego pola do zaznaczonego kodu rastrowego
   * 
   * @param textComponent zmienione pole
   */
  public void updateCodeRasterItem(JTextComponent textComponent)
  {
    // The method dispatches on the identity of the component, so any other component, including
    // categoryGroupTextField, leaves the item unchanged.
    CodeRasterPanelItem codeRasterPanelItem=(CodeRasterPanelItem)codeRasterListModel.getSelectedPanelItem();
    if(codeRasterPanelItem!=null)
    {
      if(textComponent==nameTextField)
      {
        // Leading and trailing spaces are trimmed before the checks. For example, "  R1 " is
        // passed to the model as "R1", and all-blank text counts as empty.
        String name=nameTextField.getText().trim();
        if(name.equals(""))
        {
          // An empty name is shown as an alert, but the item is not updated, so it keeps its
          // previous name.
          nameTextField.setBackground(ALERT_BG_COLOR);
          nameTextField.setToolTipText(NAME_NOT_EMPTY_WARNING);
        }
        else
        {
          // The model's boolean result decides the colouring only: true restores the normal look,
          // and false shows the uniqueness warning in red text.
          if(codeRasterListModel.setSelectedPanelItemName(name))
          {
            nameTextField.setBackground(NORMAL_BG_COLOR);
            nameTextField.setForeground(NORMAL_FG_COLOR);
            nameTextField.setToolTipText(null);
          }
          else
          {
            nameTextField.setBackground(NORMAL_BG_COLOR);
            nameTextField.setForeground(ALERT_FG_COLOR);
            nameTextField.setToolTipText(NAME_UNIQ_WARNING);
          }
        }
      }
      else if(textComponent==descriptionTextField)
      {
        String description=descriptionTextField.getText();
        // In program mode the field is refilled from the item itself, and setText first empties it: no edit.
        if(!isProgramMode())
          codeRasterPanelItem.setDescription(description);
      }
      else if(textComponent==hierarchyTextField)
      {
        // Toolkit.getInt receives the item's current hierarchy as its default, and setHierarchy
        // marks the item MODIFIED only when the resulting number differs from the stored one.
        int hierarchy=Toolkit.getInt(hierarchyTextField.getText(),codeRasterPanelItem.getHierarchy());
        codeRasterPanelItem.setHierarchy(hierarchy);
      }
      else if(textComponent==zoomTextField)
      {
        // The zoom is handled the same way with Toolkit.getDouble; the change check in setZoom is
        // an exact double comparison.
        double zoom=Toolkit.getDouble(zoomTextField.getText(),codeRasterPanelItem.getZoom());
        codeRasterPanelItem.setZoom(zoom);
      }
    }
  }

  /**
   * chooseGroup - wybór grupy dla zaznaczonego kodu rastrowego
   * 
   */
  protected void chooseGroup()
  {
    // Nothing happens without a selection; the dialog opens with the item's current group
    // preselected.
    CodeRasterPanelItem codeRasterPanelItem=(CodeRasterPanelItem)codeRasterListModel.getSelectedPanelItem();
    if(codeRasterPanelItem!=null)
    {
      ChooseCodeDialog chooseCodeDialog=new ChooseCodeDialog(AdminApp.frame,"Wyb\u00f3r Grupy",codeRasterPanelItem.getGroupId(),false,false);
      int answer=chooseCodeDialog.showDialog();
      // Only OK applies the choice; any other answer leaves the item and the field unchanged.
      if(answer==JOptionPane.OK_OPTION)
      {
        // Setting a nonzero group is what lets canSave return true for a new item, which starts
        // with groupId 0.
        codeRasterPanelItem.setGroupId(chooseCodeDialog.getSelectedGroup().getId());
        // The text uses the same "category/group" format as getCategoryGroupText but takes the
        // names from the dialog, so no database lookup is needed.
        String categoryGroupText=chooseCodeDialog.getSelectedCategory().getName()+"/"+chooseCodeDialog.getSelectedGroup().getName();
        categoryGroupTextField.setText(categoryGroupText);
      }
    }
  }

  /**
   * getCategoryGroupText
   * 
   * @param groupId
   * @return tekst "kategoria/grupa" lub pusty, gdy nie znaleziono
   */
  private String getCategoryGroupText(int groupId)
  {
    // The result stays empty unless both lookups succeed. For example, a new item with groupId 0
    // logs "group not found" unless a group with id 0 exists.
    String result="";
    try
    {
      Group group=AdminApp.dataSource.getDataSourceTools().getGroup(groupId);
      if(group!=null)
      {
        Category category=AdminApp.dataSource.getDataSourceTools().getCategory(group.getCategoryId());
        if(category!=null)
          result=category.getName()+"/"+group.getName();
        else
          log.warning("Nie znaleziono kategorii [id="+group.getCategoryId()+"]");
      }
      else
        log.warning("Nie znaleziono grupy [id="+groupId+"]");
    }
    catch(AdminAppException aae)
    {
      // Data-source errors are passed to AdminApp.processError, and the caller still receives the
      // empty string.
      AdminApp.processError(aae);
    }
    return result;
  }

  /**
   * CodeRasterPanelItem
   *
   */
  protected static class CodeRasterPanelItem implements PanelItem
  {
    /**
     * The id is 0 until insertItem stores the id returned by the data source.
     */
    private int id;
    private int groupId;
    private String name;
    private String description;
    private int hierarchy;
    private double zoom;
    /**
     * Status starts as NEW; restore sets it to UNCHANGED, and the setters move it to MODIFIED.
     */
    private ItemStatus status;
    
    /**
     * CodeRasterPanelItem
     * 
     */
    public CodeRasterPanelItem()
    {
      // This constructor leaves the name null; restore uses it and then fills every field through
      // the setters.
      this(null);
    }
    
    /**
     * CodeRasterPanelItem
     * 
     * @param name
     */
    public CodeRasterPanelItem(String name)
    {
      // A new item starts with id 0, groupId 0, description "Raster", hierarchy 0 and zoom 0.0, so
      // it cannot be saved until a group is chosen.
      this(0,0,name,"Raster",0,0.0D);
    }
    
    /**
     * CodeRasterPanelItem
     *
     * @param id
     * @param groupId
     * @param name
     * @param description
     * @param hierarchy
     * @param zoom
     */
    public CodeRasterPanelItem(int id, int groupId, String name, String description, int hierarchy, double zoom)
    {
      this.id=id;
      this.groupId=groupId;
      this.name=name;
      this.description=description;
      this.hierarchy=hierarchy;
      this.zoom=zoom;
      this.status=ItemStatus.NEW;
    }

    @Override
    public boolean canRemove()
    {
      return true;
    }
    
    @Override
    public boolean canSave()
    {
      // groupId 0 counts as "no group chosen", which blocks saving.
      return groupId!=0;
    }
    
    @Override
    public String getName()
    {
      return name;
    }

    @Override
    public ItemStatus getStatus()
    {
      return status;
    }

    @Override
    public void setName(String name)
    {
      // Each setter promotes only UNCHANGED to MODIFIED, and only when the value really differs;
      // NEW and MODIFIED items keep their status.
      if(status==ItemStatus.UNCHANGED)
      {
        if(!Toolkit.compareString(this.name,name))
          setStatus(ItemStatus.MODIFIED);
      }
      this.name=name;
    }

    @Override
    public void setStatus(ItemStatus status)
    {
      this.status=status;
    }
    
    @Override
    public int getId()
    {
      return id;
    }
    
    /**
     * @param id The id to set.
     */
    public void setId(int id)
    {
      // Unlike the other setters, setId never changes the status, so storing the id after an
      // insert is not counted as an edit.
      this.id=id;
    }
    
    /**
     * @param groupId The groupId to set.
     */
    public void setGroupId(int groupId)
    {
      if(status==ItemStatus.UNCHANGED)
      {
        if(this.groupId!=groupId)
          setStatus(ItemStatus.MODIFIED);
      }
      this.groupId=groupId;
    }
    
    /**
     * @return Returns the groupId.
     */
    public int getGroupId()
    {
      return groupId;
    }
    
    /**
     * @param description The description to set.
     */
    public void setDescription(String description)
    {
      if(status==ItemStatus.UNCHANGED)
      {
        if(!Toolkit.compareString(this.description,description))
          setStatus(ItemStatus.MODIFIED);
      }
      this.description=description;
    }
    
    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
      return description;
    }
    
    /**
     * @param hierarchy The hierarchy to set.
     */
    public void setHierarchy(int hierarchy)
    {
      if(status==ItemStatus.UNCHANGED)
      {
        if(hierarchy!=this.hierarchy)
          setStatus(ItemStatus.MODIFIED);
      }
      this.hierarchy=hierarchy;
    }
    
    /**
     * @return Returns the hierarchy.
     */
    public int getHierarchy()
    {
      return hierarchy;
    }
    
    /**
     * @param zoom The zoom to set.
     */
    public void setZoom(double zoom)
    {
      if(status==ItemStatus.UNCHANGED)
      {
        if(zoom!=this.zoom)
          setStatus(ItemStatus.MODIFIED);
      }
      this.zoom=zoom;
    }
    
    /**
     * @return Returns the zoom.
     */
    public double getZoom()
    {
      return zoom;
    }
    
    @Override
    public String toString()
    {
      // The name doubles as the display text; it is null for an item built with the no-argument
      // constructor until setName is called.
      return getName();
    }
  }
  
  /**
   * CodeRasterListModel
   *
   */
  protected static class CodeRasterListModel extends DefaultItemsListModel
  {
    private static final long serialVersionUID=-106322412983894367L;

    /**
     * CodeRasterListModel
     * 
     */
    public CodeRasterListModel()
    {
      super();
    }

    @Override
    protected void deleteItem(PanelItem panelItem)
    {
      try
      {
        // The three deletes run in this order, and the code itself is deleted last. They share one
        // try block, so a failure reports the error and skips the remaining calls.
        AdminApp.dataSource.deleteRight(4,panelItem.getId());
        AdminApp.dataSource.deleteCodeMap(panelItem.getId());
        AdminApp.dataSource.deleteCode(panelItem.getId());
      }
      catch(AdminAppException aae)
      {
        AdminApp.processError(aae);
      }
    }

    @Override
    protected String getBaseName()
    {
      return "Raster";
    }

    @Override
    protected void insertItem(PanelItem panelItem)
    {
      CodeRasterPanelItem codeRasterPanelItem=(CodeRasterPanelItem)panelItem;
      try
      {
        // The item's current id, 0 for a new item, is sent with its fields, and the id returned by
        // the data source replaces it. If the call throws, the id stays as it was.
        int newId=AdminApp.dataSource.getDataSourceTools().insertRasterCode(codeRasterPanelItem.getId(),codeRasterPanelItem.getGroupId(),codeRasterPanelItem.getName(),codeRasterPanelItem.getDescription(),codeRasterPanelItem.getHierarchy(),codeRasterPanelItem.getZoom());
        codeRasterPanelItem.setId(newId);
      }
      catch(AdminAppException aae)
      {
        AdminApp.processError(aae);
      }
    }

    @Override
    protected void updateItem(PanelItem panelItem)
    {
      CodeRasterPanelItem codeRasterPanelItem=(CodeRasterPanelItem)panelItem;
      try
      {
        // The code row is updated first and its configuration second, from the same item. If the
        // first call throws, the second is skipped, and the literal 0 and -1 arguments are passed
        // unchanged.
        AdminApp.dataSource.updateCode(codeRasterPanelItem.getId(),codeRasterPanelItem.getGroupId(),0,codeRasterPanelItem.getDescription(),0,codeRasterPanelItem.getZoom(),-1,-1);
        AdminApp.dataSource.updateCodeConfig(codeRasterPanelItem.getId(),0,-1,codeRasterPanelItem.getHierarchy(),-1,-1.0,-1);
      }
      catch(AdminAppException aae)
      {
        AdminApp.processError(aae);
      }
    }
    
    @Override
    public PanelItem createPanelItem()
    {
      // The generated name comes from createUniqueName; the new item is NEW, with groupId 0 and
      // the defaults of the one-argument constructor.
      String name=createUniqueName();
      return new CodeRasterPanelItem(name);
    }

    @Override
    public void restore()
    {
      try
      {
        // Clearing first means that repeated activations replace the list instead of appending
        // duplicates; if the query then fails, the list stays empty.
        clear();
        DatabaseArrayList rasterCodes=AdminApp.dataSource.getRasterCodes();
        for(int index=0;index<rasterCodes.size();index++)
        {
          // The row columns read here are 0 id, 1 group, 3 name, 4 description, 6 zoom and 9
          // hierarchy. The setters run while the item is still NEW, so none of them marks it
          // MODIFIED.
          CodeRasterPanelItem item=new CodeRasterPanelItem();
          item.setId(rasterCodes.getInt(index,0));
          item.setGroupId(rasterCodes.getInt(index,1));
          item.setName(rasterCodes.getString(index,3));
          item.setDescription(rasterCodes.getString(index,4));
          item.setZoom(rasterCodes.getDouble(index,6));
          item.setHierarchy(rasterCodes.getInt(index,9));
          // The status must be set last: setting UNCHANGED before the setters would let each
          // differing value mark the freshly loaded item MODIFIED.
          item.setStatus(ItemStatus.UNCHANGED);
          addElement(item);
        }
        setSelectedPanelItem();
      }
      catch(AdminAppException aae)
      {
        AdminApp.processError(aae);
      }
    }
    
    @Override
    public boolean isUniqueName(String name)
    {
      boolean result=false;
      try
      {
        // A name must first pass the base model's check; only then is the data source asked for an
        // existing code with that name.
        result=super.isUniqueName(name);
        if(result)
        {
          Code code=AdminApp.dataSource.getDataSourceTools().getCode(name);
          // istniejący kod typu 127 nie blokuje nazwy
          result=(code==null||code.getType()==127);
        }  
      }
      catch(AdminAppException aae)
      {
        // If the base check itself throws, false is returned; if the data-source lookup throws,
        // the value from the base check is returned.
        AdminApp.processError(aae);
      }
      return result;
    }
  }
  
  /**
   * CodeRasterDocumentListener
   *
   */
  private class CodeRasterDocumentListener implements DocumentListener
  {
    private JTextComponent textComponent;
    
    /**
     * CodeRasterDocumentListener
     *
     * @param textComponent
     */
    public CodeRasterDocumentListener(JTextComponent textComponent)
    {
      this.textComponent=textComponent;
    }
    
    /**
     * All three document events route to the same update, so insertions, removals and attribute
     * changes are all copied to the selected item.
     */
    @Override
    public void changedUpdate(DocumentEvent e)
    {
      RasterCodesPanel.this.updateCodeRasterItem(textComponent);
    }

    @Override
    public void insertUpdate(DocumentEvent e)
    {
      RasterCodesPanel.this.updateCodeRasterItem(textComponent);
    }

    @Override
    public void removeUpdate(DocumentEvent e)
    {
      RasterCodesPanel.this.updateCodeRasterItem(textComponent);
    }
  }
}
