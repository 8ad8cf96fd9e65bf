/*
 * Lets an administrator move users between one user group and the pool of available users, then
 * write the result to the data source. setUserGroup must be called before the dialog is used: it
 * stores the group item and fills two DefaultListModels. The available users come from
 * AdminApp.dataSource, and the group's members come from the item itself. The add and remove
 * buttons and double-clicks only move entries between the in-memory models. Nothing is persisted
 * until okAction calls save, which reassigns every listed user and refreshes the group item;
 * cancel closes without writing.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.AdminDataSource;
import inet.admin.struct.User;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.BaseDialog;
import inet.common.db.DatabaseArrayList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class UserManagerDialog extends BaseDialog {

  private static final long serialVersionUID = 1451708260550866558L;
  private final JPanel contentPanel = new JPanel();
  private JLabel usersInGroupLabel, availableUsersLabel;
  /**
   * Left-hand list of users assigned to the group; a double-click or the remove button moves its
   * selection to the available list.
   */
  private JList usersInGroupList = null;
  private JList availableUsersList = null;
  private JButton addButton = null;
  private JButton removeButton = null;
  /**
   * These two models are shared by the constructor, fillData and moveItems; moveItems casts each
   * list's model to DefaultListModel, so the lists must keep these models.
   */
  private DefaultListModel usersInGroupListModel = null;
  private DefaultListModel availableUsersListModel = null;
  /**
   * Stays null until setUserGroup runs; fillData and save both read it, so it must be set before
   * data is loaded or OK is pressed.
   */
  private UserGroupPanel.UserGroupItem userGroupItem = null;
  /**
   * One shared size used as preferred, minimum and maximum for both scroll panes, so the two lists
   * stay 150x200 whatever their contents.
   */
  private Dimension dim = new Dimension(150, 200);
  
  /**
   * Launch the application.
   */
  public static void main(String[] args) {
    try {
      // Standalone launch with no owner; no group is set, so both lists start empty.
      UserManagerDialog dialog = new UserManagerDialog();
      dialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
      dialog.setVisible(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Create the dialog.
   */
  public UserManagerDialog() {
    // Delegates with a null owner, as main does.
    this(null);
  }
  
  public UserManagerDialog(Window owner) {
    super(owner);
    setResizable(false);
    setTitle("U\u017cytkownicy");
    setSize(450, 300);
    getContentPane().setLayout(new BorderLayout());
    contentPanel.setBorder(new EmptyBorder(5, 5, 5, 5));
    getContentPane().add(contentPanel, BorderLayout.CENTER);
    // Three columns: group list, button column, available list. Columns 0 and 2 split extra width
    // equally (0.5 each), while rows 1 and 4 take all extra height (weight 1.0), which keeps the
    // buttons in rows 2 and 3 vertically centred.
    GridBagLayout gbl_contentPanel = new GridBagLayout();
    gbl_contentPanel.columnWidths = new int[]{0, 0, 0};
    gbl_contentPanel.rowHeights = new int[]{0, 0, 0, 0, 0};
    gbl_contentPanel.columnWeights = new double[]{0.5, 0.0, 0.5};
    gbl_contentPanel.rowWeights = new double[]{0.0, 1.0, 0.0, 0.0, 1.0};
    contentPanel.setLayout(gbl_contentPanel);
    
    usersInGroupLabel = new JLabel("U\u017cytkownicy w Grupie:");
    usersInGroupLabel.setDisplayedMnemonic('U');
    {
      GridBagConstraints gbc_usersInGroupLabel = new GridBagConstraints();
      gbc_usersInGroupLabel.anchor = GridBagConstraints.WEST;
      gbc_usersInGroupLabel.insets = new Insets(5, 5, 0, 5);
      gbc_usersInGroupLabel.gridx = 0;
      gbc_usersInGroupLabel.gridy = 0;
      contentPanel.add(usersInGroupLabel, gbc_usersInGroupLabel);
    }
    {
      availableUsersLabel = new JLabel("Dost\u0119pni U\u017cytkownicy");
      availableUsersLabel.setDisplayedMnemonic('D');
      GridBagConstraints gbc_availableUsersLabel = new GridBagConstraints();
      gbc_availableUsersLabel.anchor = GridBagConstraints.WEST;
      gbc_availableUsersLabel.insets = new Insets(5, 5, 0, 5);
      gbc_availableUsersLabel.gridx = 2;
      gbc_availableUsersLabel.gridy = 0;
      contentPanel.add(availableUsersLabel, gbc_availableUsersLabel);
    }
    {
      JScrollPane availableUsersScrollPane = new JScrollPane();
      availableUsersScrollPane.setPreferredSize(dim);
      availableUsersScrollPane.setMinimumSize(dim);
      availableUsersScrollPane.setMaximumSize(dim);
      GridBagConstraints gbc_availableUsersScrollPane = new GridBagConstraints();
      gbc_availableUsersScrollPane.weightx = 1.0;
      // Spans rows 1 to 4 so the list runs alongside the whole middle column.
      gbc_availableUsersScrollPane.gridheight = 4;
      gbc_availableUsersScrollPane.insets = new Insets(0, 5, 0, 0);
      gbc_availableUsersScrollPane.fill = GridBagConstraints.BOTH;
      gbc_availableUsersScrollPane.gridx = 2;
      gbc_availableUsersScrollPane.gridy = 1;
      {
        availableUsersList = new JList();
        availableUsersList.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            // The first click of a double-click has already selected the item, so moveItems picks
            // it up along with anything else still selected.
            if (e.getClickCount() >= 2) {
                addUserToGroup();
            }
          }
        });
        availableUsersLabel.setLabelFor(availableUsersList);
        availableUsersScrollPane.setViewportView(availableUsersList);
        availableUsersListModel = new DefaultListModel();
        availableUsersList.setModel(availableUsersListModel);
        // Keeps the add button enabled only while something is selected here.
        availableUsersList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
          @Override
          public void valueChanged(ListSelectionEvent e) {
            updateButtons();
          }
        });
      }
      contentPanel.add(availableUsersScrollPane, gbc_availableUsersScrollPane);
    }
    {
      addButton = new JButton("<<Dodaj");
      addButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          addUserToGroup();
        }
      });
      addButton.setMnemonic('o');
      GridBagConstraints gbc_addButton = new GridBagConstraints();
      gbc_addButton.fill = GridBagConstraints.HORIZONTAL;
      gbc_addButton.insets = new Insets(5, 5, 5, 5);
      gbc_addButton.gridx = 1;
      gbc_addButton.gridy = 2;
      contentPanel.add(addButton, gbc_addButton);
    }
    {
      JScrollPane usersInGroupScrollPane = new JScrollPane();
      usersInGroupScrollPane.setPreferredSize(dim);
      usersInGroupScrollPane.setMinimumSize(dim);
      usersInGroupScrollPane.setMaximumSize(dim);
      GridBagConstraints gbc_usersInGroupScrollPane = new GridBagConstraints();
      gbc_usersInGroupScrollPane.weightx = 1.0;
      // Mirrors the available list: spans rows 1 to 4 in column 0.
      gbc_usersInGroupScrollPane.gridheight = 4;
      gbc_usersInGroupScrollPane.insets = new Insets(0, 5, 0, 5);
      gbc_usersInGroupScrollPane.fill = GridBagConstraints.BOTH;
      gbc_usersInGroupScrollPane.gridx = 0;
      gbc_usersInGroupScrollPane.gridy = 1;
      contentPanel.add(usersInGroupScrollPane, gbc_usersInGroupScrollPane);
      {
        usersInGroupList = new JList();
        usersInGroupList.addMouseListener(new MouseAdapter() {
          public void mouseClicked(MouseEvent e) {
            if (e.getClickCount() >= 2) {
                removeUserFromGroup();
            }
          }
        });
        usersInGroupLabel.setLabelFor(usersInGroupList);
        usersInGroupScrollPane.setViewportView(usersInGroupList);
        usersInGroupListModel = new DefaultListModel();
        usersInGroupList.setModel(usersInGroupListModel);
        usersInGroupList.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
          @Override
          public void valueChanged(ListSelectionEvent e) {
            updateButtons();
          }
        });
      }
    }
    {
      // Empty box filling row 1 of the middle column; because that row carries weight 1.0, it
      // absorbs the space above the buttons.
      Box upperBox = new Box(BoxLayout.X_AXIS);
      GridBagConstraints gbc_upperBox = new GridBagConstraints();
      gbc_upperBox.insets = new Insets(0, 0, 5, 5);
      gbc_upperBox.gridx = 1;
      gbc_upperBox.gridy = 1;
      contentPanel.add(upperBox, gbc_upperBox);
    }
    {
      removeButton = new JButton("Usu\u0144>>");
      removeButton.addActionListener(new ActionListener() {
        @Override
        public void actionPerformed(ActionEvent e) {
          removeUserFromGroup();
        }
      });
      removeButton.setMnemonic('s');
      GridBagConstraints gbc_removeButton = new GridBagConstraints();
      gbc_removeButton.insets = new Insets(5, 5, 5, 5);
      gbc_removeButton.fill = GridBagConstraints.HORIZONTAL;
      gbc_removeButton.gridx = 1;
      gbc_removeButton.gridy = 3;
      contentPanel.add(removeButton, gbc_removeButton);
    }
    {
      // Matching empty box in row 4, the other weighted row, taking the space below the buttons.
      Box box = new Box(BoxLayout.X_AXIS);
      GridBagConstraints gbc_box = new GridBagConstraints();
      gbc_box.fill = GridBagConstraints.VERTICAL;
      gbc_box.insets = new Insets(0, 0, 0, 5);
      gbc_box.gridx = 1;
      gbc_box.gridy = 4;
      contentPanel.add(box, gbc_box);
    }
    {
      JPanel buttonPane = new JPanel();
      buttonPane.setLayout(new FlowLayout(FlowLayout.RIGHT));
      getContentPane().add(buttonPane, BorderLayout.SOUTH);
      {
        JButton okButton = new JButton("OK");
        okButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            okAction();
          }
        });
        okButton.setPreferredSize(new Dimension(70, 24));
        okButton.setActionCommand("ok");
        buttonPane.add(okButton);
        // Pressing Enter in the dialog triggers OK, and therefore save.
        getRootPane().setDefaultButton(okButton);
      }
      {
        JButton cancelButton = new JButton("Anuluj");
        cancelButton.addActionListener(new ActionListener() {
          @Override
          public void actionPerformed(ActionEvent e) {
            cancelAction();
          }
        });
        cancelButton.setPreferredSize(new Dimension(70, 24));
        cancelButton.setActionCommand("cancel");
        buttonPane.add(cancelButton);
      }
    }
  }
  
  /**
   * Saves before closing. Failures inside save go to AdminApp.processError, and the dialog still
   * closes with OK_OPTION.
   */
  protected void okAction() {
      save();
      closeDialog(JOptionPane.OK_OPTION);
  }
  
  /**
   * Moves made in the lists are not written. The models keep them until the next setUserGroup
   * reloads both lists.
   */
  protected void cancelAction() {
      closeDialog();
  }

  /**
   * Called from both selection listeners and from setUserGroup. getSelectedValue returns null when
   * nothing is selected, including when a list is empty.
   */
  protected void updateButtons() {
      addButton.setEnabled(availableUsersList.getSelectedValue() != null);
      removeButton.setEnabled(usersInGroupList.getSelectedValue() != null);        
  }

  /**
   * Each call reloads both lists, discarding any unsaved moves, and then resets the button state
   * to match the cleared selection.
   */
  public void setUserGroup(UserGroupPanel.UserGroupItem userGroupItem) {
    this.userGroupItem = userGroupItem;
    fillData();
    updateButtons();
  }
  
  private void fillData() {
    try {
      // Group members come from the item's cached list rather than from the database; save keeps
      // that cache in step.
      List<User> usersInGroup = userGroupItem.getUsersInGroup();
      List<User> availableUsers = new ArrayList<User>();
      // The available users group is loaded here, and save() writes the same id back for
      // everyone left in the available list.
      DatabaseArrayList dbResult = AdminApp.dataSource.getUsersByUserGroup(AdminDataSource.AVAILABLE_USERS_GROUP);

      // Each database row becomes one User built from the result set and its row index.
      for (int rowIndex = 0 ; rowIndex < dbResult.size() ; rowIndex++) {
        User user = new User(dbResult, rowIndex);
        availableUsers.add(user);
      }
      // Both models are filled only after the query succeeds, so a failed query leaves both lists
      // unchanged.
      fillDataModel(availableUsersListModel, availableUsers);
      fillDataModel(usersInGroupListModel, usersInGroup);
    } catch (AdminAppException aae) {
      AdminApp.processError(aae);
    }
  }
  
  /**
   * Clears first, then appends in list order, so the display order follows the source list.
   */
  private void fillDataModel(DefaultListModel model, List<User> data) {
    model.clear();
    for (int index=0 ; index < data.size() ; index++) {
      model.addElement(data.get(index));
    }
  }
  
  protected void addUserToGroup() {
    moveItems(availableUsersList, usersInGroupList);
  }

  protected void removeUserFromGroup() {
    moveItems(usersInGroupList, availableUsersList);
  }
  
  /**
   * Moves every selected value, not just one. Entries are inserted at the target's selected index,
   * or appended when the target has no selection. Because that index is read once, multiple items
   * land in reverse order: target [x, y] with index 1 and moved [A, B] gives [x, A, y], then [x,
   * B, A, y].
   */
  private void moveItems(JList from, JList to) {
    DefaultListModel fromModel = (DefaultListModel) from.getModel();
    DefaultListModel toModel = (DefaultListModel) to.getModel();
    Object[] values = from.getSelectedValues();
    int currentIndexOnToList = to.getSelectedIndex();
    for (int index=0 ; index < values.length ; index++) {
      // removeElement drops the first element equal to the value, taking it out of the source
      // before it is added to the target.
      fromModel.removeElement(values[index]);
      if (currentIndexOnToList != -1)
        toModel.insertElementAt(values[index], currentIndexOnToList);
      else
        toModel.addElement(values[index]);
    }
  }

  /**
   * The cast holds because both models are only ever filled with User objects, by fillDataModel
   * and moveItems.
   */
  private List<User> getElementsAsList(JList listControl) {
    List<User> result = new ArrayList<User>();
    ListModel model = listControl.getModel();
    for (int index=0 ; index < model.getSize() ; index++) {
      result.add((User) model.getElementAt(index));
    }
    return result;
  }
  
  /**
   * Rewrites the group of every user in both lists, not just the moved ones, so 3 members and 5
   * available users cost 8 updateUserUserGroup calls.
   */
  private void save() {
    try {
      List<User> usersInGroup = getElementsAsList(usersInGroupList);
      List<User> availableUsers = getElementsAsList(availableUsersList);
      for (int index=0 ; index < usersInGroup.size() ; index++) {
        // Members get the edited group's id.
        AdminApp.dataSource.updateUserUserGroup(
                usersInGroup.get(index).getId(), userGroupItem.getId());
      }
      for (int index=0 ; index < availableUsers.size() ; index++) {
        // Users left in the available list are written back to the available-users group, which
        // puts users removed from the group back in the pool.
        AdminApp.dataSource.updateUserUserGroup(
                availableUsers.get(index).getId(), AdminDataSource.AVAILABLE_USERS_GROUP);
      }
      // Runs only after all updates succeed, so the next fillData for this item shows the saved
      // membership. If an update throws, earlier updates stay applied and the item keeps its old
      // list.
      userGroupItem.setUsersInGroup(usersInGroup);
    } catch (AdminAppException aae) {
      AdminApp.processError(aae);
    }
  }

    /**
     * Returns the current contents of the available list, including moves not yet saved.
     */
    public List<User> getAvailableUsers() {
        return getElementsAsList(availableUsersList);
    }
}
