/*
 * Lists the right groups on the left and passes the selected item object to an AttributeRightPanel
 * in the tab on the right. restore() reads the groups and each group's attribute rights map from
 * AdminApp.dataSource, then lets the attribute panel load its data and selects the first group.
 * Selecting that group fires the list listener, which hands the group to the attribute panel.
 * activate() reloads only while the list is empty. Because each item is handed over rather than
 * copied, save() writes the maps held in the list model itself.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.db.AdminDataSource;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EtchedBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * RightPanel - panel grup uprawnień. Prawa wybranej grupy pokazuje i zmienia
 * {@link AttributeRightPanel}; przycisk zapisu zapisuje prawa wszystkich grup.
 */
public class RightPanel extends BasePanel
{
	private static final long serialVersionUID = -2553620784385316346L;

	protected DefaultListModel rightGroupListModel = null;
	protected JList rightGroupList = null;
	protected JTabbedPane rightsTabbedPane = null;
	protected AttributeRightPanel attributeRightPanel = null;
	protected JButton saveButton = null;

	public RightPanel()
	{
		super();
		setLayout(new BorderLayout());

		rightGroupListModel = new DefaultListModel();
		rightGroupList = new JList(rightGroupListModel);
		rightGroupList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		rightGroupList.addListSelectionListener(new ListSelectionListener()
		{
			public void valueChanged(ListSelectionEvent e)
			{
				RightGroupItem rightGroupItem = (RightGroupItem)rightGroupList.getSelectedValue();

				// Events fired while a mouse drag is still adjusting are skipped. A null selection
				// is also ignored, for example after restore() clears the model, so the attribute
				// panel keeps the group it had until a new one is chosen.
				if (!e.getValueIsAdjusting() && rightGroupItem != null)
					attributeRightPanel.setData(rightGroupItem);
			}
		});
		JScrollPane scrollPane = new JScrollPane(rightGroupList);
		scrollPane.setPreferredSize(new Dimension(200, 200));
		scrollPane.setBorder(BorderFactory.createTitledBorder(BorderFactory.createEtchedBorder(EtchedBorder.LOWERED), "Grupy Uprawnie\u0144"));
		add(scrollPane, BorderLayout.WEST);

		attributeRightPanel = new AttributeRightPanel();
		rightsTabbedPane = new JTabbedPane();
		rightsTabbedPane.addTab(attributeRightPanel.getTitle(), attributeRightPanel);
		add(rightsTabbedPane, BorderLayout.CENTER);

		saveButton = new JButton("Zapisz");
		saveButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				save();
			}
		});
		JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.add(saveButton);
		add(buttonPane, BorderLayout.SOUTH);
	}

	/**
	 * Wczytuje grupy uprawnień z ich prawami i atrybuty; wybiera pierwszą grupę.
	 */
	protected void restore()
	{
		rightGroupListModel.clear();
		try
		{
			DatabaseArrayList dbResult = AdminApp.dataSource.getRightGroups();

			for (int row = 0; row < dbResult.size(); row++)
			{
				// Each row of the right groups result holds the group id in column 0 and its name
				// in column 1.
				RightGroupItem rightGroupItem = new RightGroupItem(dbResult.getInt(row, 0), dbResult.getString(row, 1));
				DatabaseArrayList rights = AdminApp.dataSource.getRights(rightGroupItem.getId(), AdminDataSource.RIGHT_ATTRIBUTE);

				for (int rightRow = 0; rightRow < rights.size(); rightRow++)
					rightGroupItem.attributesRights.put(rights.getInt(rightRow, 0), rights.getInt(rightRow, 1));
				rightGroupListModel.addElement(rightGroupItem);
			}
		}
		catch (AdminAppException aae)
		{
			// Groups read before the error stay in the list, and initData() and the first-row
			// selection below still run on them.
			AdminApp.processError(aae);
		}
		// initData() runs before the first row is selected, so setData() fires only after the
		// attribute panel has loaded its list.
		attributeRightPanel.initData();
		if (!rightGroupListModel.isEmpty())
			rightGroupList.setSelectedIndex(0);
	}

	/**
	 * Przy pierwszym wejściu wczytuje dane; później zachowuje niezapisane zmiany praw.
	 */
	public void activate()
	{
		// The list only stays empty when the data source returns no groups or fails, and in that
		// case every activation tries to load again.
		if (rightGroupListModel.isEmpty())
			restore();
		attributeRightPanel.activate();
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

	/**
	 * Zapisuje prawa do atrybutów wszystkich grup w jednej transakcji.
	 */
	public void save()
	{
		try
		{
			AdminApp.dataSource.beginTransaction();
			// Every group in the list is written, whether or not its rights changed.
			for (int index = 0; index < rightGroupListModel.size(); index++)
			{
				RightGroupItem rightGroupItem = (RightGroupItem)rightGroupListModel.get(index);
				AdminApp.dataSource.saveRights(rightGroupItem.getId(), AdminDataSource.RIGHT_ATTRIBUTE, rightGroupItem.attributesRights);
			}
			AdminApp.dataSource.commitTransaction();
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}

	/**
	 * Grupa uprawnień z prawami do atrybutów.
	 */
	public static class RightGroupItem extends IdentifiableObject
	{
		/**
		 * Identyfikator atrybutu -> prawa (bity: 1 odczyt, 2 wyszukiwanie)
		 */
		public Map<Integer,Integer> attributesRights = new HashMap<Integer,Integer>();

		public RightGroupItem(int id, String name)
		{
			super(id, name);
		}
	}
}
