/*
 * Lists the user groups from AdminApp.dataSource and opens a UserManagerDialog for the selected
 * group. The button is enabled only while a group is selected. activate() rebuilds the list on
 * every visit, so each visit creates fresh UserGroupItem objects. Each item reads its members from
 * the database on the first call to getUsersInGroup() and keeps that list until it is replaced.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.struct.User;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * UserGroupPanel - panel grup użytkowników. Przycisk otwiera {@link UserManagerDialog} dla
 * wybranej grupy.
 */
public class UserGroupPanel extends BasePanel
{
	private static final long serialVersionUID = 6022418811460211453L;

	protected DefaultListModel userGroupListModel = null;
	protected JList userGroupList = null;
	protected JButton usersButton = null;

	public UserGroupPanel()
	{
		super();
		setLayout(new BorderLayout());

		userGroupListModel = new DefaultListModel();
		userGroupList = new JList(userGroupListModel);
		userGroupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		userGroupList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				// The button is enabled exactly when a group is selected. When the model is
				// cleared, this listener sees no selection and disables the button.
				usersButton.setEnabled(userGroupList.getSelectedValue() != null);
			}
		});
		JScrollPane scrollPane = new JScrollPane(userGroupList);
		scrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Grupy U\u017cytkownik\u00f3w"));
		add(scrollPane, BorderLayout.CENTER);

		usersButton = new JButton("U\u017cytkownicy...");
		// The button starts disabled because nothing is selected when the panel is built.
		usersButton.setEnabled(false);
		usersButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				manageUsers();
			}
		});
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.add(usersButton);
		add(buttonPane, BorderLayout.SOUTH);
	}

	/**
	 * Wczytuje grupy użytkowników z bazy.
	 */
	protected void restore()
	{
		userGroupListModel.clear();
		try
		{
			DatabaseArrayList dbResult = AdminApp.dataSource.getUserGroups();

			for (int row = 0; row < dbResult.size(); row++)
				userGroupListModel.addElement(new UserGroupItem(dbResult.getInt(row, 0), dbResult.getString(row, 1)));
		}
		catch (AdminAppException aae)
		{
			// Groups read before the error stay listed.
			AdminApp.processError(aae);
		}
	}

	/**
	 * Otwiera okno użytkowników wybranej grupy; zmiany zapisuje samo okno.
	 */
	protected void manageUsers()
	{
		UserGroupItem userGroupItem = (UserGroupItem)userGroupList.getSelectedValue();

		// When no group is selected, nothing is opened; the button is normally disabled in that
		// state anyway.
		if (userGroupItem != null)
		{
			UserManagerDialog userManagerDialog = new UserManagerDialog(AdminApp.frame);
			userManagerDialog.setUserGroup(userGroupItem);
			userManagerDialog.showDialog();
		}
	}

	public void activate()
	{
		// The list is reloaded every time the tab is entered. The new items replace the old ones,
		// so member lists cached in the previous items are dropped.
		restore();
	}

	public void deactivate()
	{
	}

	public void askSave()
	{
	}

	public void create()
	{
	}

	public void destroy()
	{
	}

	public void save()
	{
	}

	/**
	 * Grupa użytkowników; listę jej członków wczytuje z bazy przy pierwszym odczycie.
	 */
	public static class UserGroupItem extends IdentifiableObject
	{
		private List<User> usersInGroup = null;

		public UserGroupItem(int id, String name)
		{
			super(id, name);
		}

		/**
		 * @return	użytkownicy grupy
		 * @throws	AdminAppException	błąd odczytu z bazy
		 */
		public List<User> getUsersInGroup() throws AdminAppException
		{
			// A null field means the members have not been loaded yet. An empty group loads as an
			// empty list and is not queried again, while setUsersInGroup(null) forces a fresh read
			// on the next call.
			if (usersInGroup == null)
			{
				// If this query throws, the field stays null, so the next call tries the query
				// again.
				DatabaseArrayList dbResult = AdminApp.dataSource.getUsersByUserGroup(getId());

				usersInGroup = new ArrayList<User>();
				for (int row = 0; row < dbResult.size(); row++)
					usersInGroup.add(new User(dbResult, row));
			}
			return usersInGroup;
		}

		public void setUsersInGroup(List<User> usersInGroup)
		{
			this.usersInGroup = usersInGroup;
		}
	}
}
