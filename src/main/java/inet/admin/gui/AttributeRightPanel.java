/*
 * A panel for editing per-attribute read and search rights of one right group. A combo box lists
 * attributes from the data source, and choosing one fills a three-column table with the groups and
 * codes tied to that attribute. The table reads and writes a map, shared with the caller, from
 * attribute id to a bit mask (1 = read, 2 = search). setData supplies that map, ticking a checkbox
 * writes to it at once, and refresh copies it back into the row flags. Popup commands set or clear
 * rights over all rows or only the selected rows, for one column or both; initData fills the combo
 * box and activate re-syncs the table with the map.
 */
package inet.admin.gui;

import inet.admin.AdminApp;
import inet.admin.util.AdminAppException;
import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;
import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableItem;
import inet.common.util.IdentifiableObject;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Map;

import javax.swing.DefaultComboBoxModel;
import javax.swing.Icon;
import javax.swing.JTable;
import javax.swing.table.AbstractTableModel;

public class AttributeRightPanel extends CodeDependRightPanel
{
	private static final long serialVersionUID = -6908804231193345489L;

	/**
	 * Combo entry label: the attribute name, then its description in parentheses, so name "size"
	 * with an empty description gives "size ()".
	 */
	private static final String ATTRIBUTE_CB_TEMPLATE = "%s (%s)";
	
	protected AttributeComboBoxModel attributeComboBoxModel = null;
	protected AttributeRightTableModel attributeRightTableModel = null;

	/**
	 * Static, so every panel and every AttrCodeEntry shares the icons loaded by the most recent
	 * constructor; if loading fails they stay null and getIcon returns null.
	 */
	protected static Icon groupIcon;
	protected static Icon codeIcon;
	
	/**
	 * Replaces the models the superclass put on the inherited codesTable and attributeComboBox
	 * with this panel's own models.
	 */
	public AttributeRightPanel()
	{
		super();
		
		attributeRightTableModel = new AttributeRightTableModel(codesTable);
		codesTable.setModel(attributeRightTableModel);
		
		attributeComboBoxModel = new AttributeComboBoxModel();
		attributeComboBox.setModel(attributeComboBoxModel);

		// A failed icon load is passed to processError instead of being thrown, so the panel is
		// still built.
		try
		{
			groupIcon = AdminApp.resource.getImageIcon("group.16x16.png");
			codeIcon = AdminApp.resource.getImageIcon("code.16x16.png");
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
	}
	
	public String getTitle()
	{
		return "Atrybuty";
	}
	
	protected String getIntroLabelText()
	{
		return "Atrybut:"; 
	}
	
	protected String getGroupCodeLabelText()
	{
		return "Grupa/Kod:"; 
	}
	
	public void initData()
	{
		fillComboBox();
	}

	public void activate()
	{
		attributeRightTableModel.refresh();
	}

	/**
	 * Clearing first matters because restore only appends, so calling initData again would
	 * otherwise duplicate every attribute.
	 */
	protected void fillComboBox()
	{
		attributeComboBoxModel.removeAllElements();
		attributeComboBoxModel.restore();
	}
	
	/**
	 * The column is the one under the point where the popup last opened, or -1 when there is none.
	 * Table commands always pass -1, which select treats as both rights columns. Header commands
	 * pass the clicked column.
	 */
	public void actionPerformed(ActionEvent e)
	{
		int columnIndex = -1;
		
		if (lastPopupLocation != null)
			columnIndex = codesTable.columnAtPoint(lastPopupLocation);

		if (e.getActionCommand() == "table-select-all")
			attributeRightTableModel.select(true, -1, true);
		else if (e.getActionCommand() == "table-select-rows")
			attributeRightTableModel.select(true, -1, false);
		else if (e.getActionCommand() == "table-deselect-rows")
			attributeRightTableModel.select(false, -1, false);
		else if (e.getActionCommand() == "table-deselect-all")
			attributeRightTableModel.select(false, -1, true);
		else if (e.getActionCommand() == "header-select-all")
			attributeRightTableModel.select(true, columnIndex, true);
		else if (e.getActionCommand() == "header-select-rows")
			attributeRightTableModel.select(true, columnIndex, false);
		else if (e.getActionCommand() == "header-deselect-rows")
			attributeRightTableModel.select(false, columnIndex, false);
		else if (e.getActionCommand() == "header-deselect-all")
			attributeRightTableModel.select(false, columnIndex, true);
	}

	/**
	 * A null selection, as from an empty combo, leaves the table untouched; otherwise the rows are
	 * reloaded for the chosen attribute id.
	 */
	protected void comboBoxSelectionChanged(Object selectedObject)
	{
		IdentifiableItem item = (IdentifiableItem)selectedObject;
		
		if (item != null)
		{
			attributeRightTableModel.restore(item.getId());
		}
	}
	
	/**
	 * The superclass is set up first, then the group's attributesRights map becomes the table's
	 * live map, so later checkbox edits write straight into that map object.
	 */
	public void setData(RightPanel.RightGroupItem rightGroupItem)
	{
		super.setData(rightGroupItem);
		
		attributeRightTableModel.setRightMap(rightGroupItem.attributesRights);
	}
	

	public class AttributeComboBoxModel extends DefaultComboBoxModel
	{
		private static final long serialVersionUID = -5700819378419490429L;
		
		/**
		 * Appends one IdentifiableObject per row of getUniqueAttributes, using column 0 as the id,
		 * 1 as the name and 2 as the description (read with "" as its extra argument). It never
		 * clears the model, so callers clear it first. On an error, rows already added stay and
		 * the error goes to processError.
		 */
		public void restore()
		{
			try
			{
				DatabaseArrayList dbResult = AdminApp.dataSource.getUniqueAttributes();
				
				for (int row = 0; row < dbResult.size(); row++)
				{
					StringBuilder sb = new StringBuilder();
					// A fresh builder and Formatter per row keep each label from carrying text
					// from the previous row.
					Formatter formatter = new Formatter(sb);

					int attrId = dbResult.getInt(row, 0);
					String name = dbResult.getString(row, 1);
					String description = dbResult.getString(row, 2, "");
	
					formatter.format(ATTRIBUTE_CB_TEMPLATE, name, description);
					IdentifiableObject attribute = new IdentifiableObject(attrId, formatter.toString());
					
					addElement(attribute);
				}
			}
			catch (AdminAppException aae)
			{
				AdminApp.processError(aae);
			}
		}
	}
	
	/**
	 * One table row, either a group or a code linked to an attribute. The entry itself is the
	 * column 0 value, so toString supplies the cell text: a group shows only its name, while a
	 * code shows "name (description)". The tooltip shows the ids only in developer mode.
	 */
	protected class AttrCodeEntry implements Iconed, Tooltiped
	{
		public boolean isGroup;
		public int attributeId;
		public int codeId;
		public String codeName;
		public String codeDescription;
		
		/**
		 * These flags mirror bits 1 and 2 of the map entry for attributeId and stay false until
		 * updateFromRights runs with a map present.
		 */
		public boolean readRight = false;
		public boolean searchRight = false;
		
		public AttrCodeEntry()
		{
			this(false, 0, 0, null, null);
		}
		
		public AttrCodeEntry(boolean isGroup, int attributeId, int codeId, String codeName, String codeDescription)
		{
			this.isGroup = isGroup;
			this.attributeId = attributeId;
			this.codeId = codeId;
			this.codeName = codeName;
			this.codeDescription = codeDescription;
		}
		
		public Icon getIcon()
		{
			Icon result = null;

			if (isGroup)
				result = AttributeRightPanel.groupIcon;
			else
				result = AttributeRightPanel.codeIcon;
				
			return result;
		}

		public String getTooltip()
		{
			return (AdminApp.developerMode ? ("[Id:" + attributeId + "; codeId:" + codeId + "]") : null);
		}
		
		public String toString()
		{
			return (isGroup ? codeName : (codeName + " (" + codeDescription + ")"));
		}
	}
	
	/**
	 * Rows are kept in data in the order restore adds them: groups first, then codes. Rows with
	 * the same attributeId share one map entry. While rightMap is null, edits change only the row
	 * flags.
	 */
	public class AttributeRightTableModel extends AbstractTableModel
	{
		private static final long serialVersionUID = 5813195686469762280L;

		protected JTable parent = null;
		protected Map<Integer,Integer> rightMap = null;
		protected List<AttrCodeEntry> data = new ArrayList<AttrCodeEntry>();
		
		public AttributeRightTableModel(JTable parent)
		{
			this.parent = parent;
		}
		
		public int getColumnCount()
		{
			return 3;
		}

		public int getRowCount()
		{
			return data.size();
		}

		/**
		 * Boolean column classes make JTable draw the two rights columns as checkboxes, and any
		 * other index falls back to String.
		 */
		@SuppressWarnings("unchecked")
		public Class getColumnClass(int columnIndex)
		{
			@SuppressWarnings("rawtypes")
			Class result = String.class;

			switch (columnIndex)
			{
			case 0:result = String.class; break;
			case 1:result = Boolean.class; break;
			case 2:result = Boolean.class; break;
			}
			
			return result;			
		}
		
		public String getColumnName(int columnIndex)
		{
			String result = null;

			switch (columnIndex)
			{
			case 0:result = "Nazwa"; break;
			case 1:result = "Czytanie"; break;
			case 2:result = "Szukanie"; break;
			}
			
			return result;			
		}

		/**
		 * Column 0 returns the AttrCodeEntry itself, not a string, so its renderer gets the icon
		 * and tooltip.
		 */
		public Object getValueAt(int rowIndex, int columnIndex)
		{
			Object result = null;
			AttrCodeEntry rowEntry = data.get(rowIndex);

			switch (columnIndex)
			{
			case 0:result = rowEntry; break;
			case 1:result = new Boolean(rowEntry.readRight); break;
			case 2:result = new Boolean(rowEntry.searchRight); break;
			}
			
			return result;
		}

		/**
		 * The row flag is set first, then the whole mask is rebuilt from both flags. Read ticked
		 * and search clear gives 1, and both ticked gives 3. A mask of 0 removes an existing key;
		 * if the key is absent, put stores 0.
		 */
		public void setValueAt(Object value, int rowIndex, int columnIndex)
		{
			AttrCodeEntry rowEntry = data.get(rowIndex);

			switch (columnIndex)
			{
			case 1:rowEntry.readRight = ((Boolean)value).booleanValue(); break;
			case 2:rowEntry.searchRight = ((Boolean)value).booleanValue(); break;
			}

			if (rightMap != null)
			{
				// bit 1 = read right, bit 2 = search right
				Integer key = new Integer(rowEntry.attributeId);
				Integer rights = new Integer((rowEntry.readRight ? 1 : 0) + (rowEntry.searchRight ? 2 : 0));
				
				if (rightMap.containsKey(key) && (rights.intValue() == 0))
					rightMap.remove(key);
				else
					rightMap.put(key, rights);
			}
		}
		
		/**
		 * Only the two rights columns accept edits, so the name column stays fixed.
		 */
		public boolean isCellEditable(int rowIndex, int columnIndex)
		{			
			return (columnIndex == 1) || (columnIndex == 2);
		}

		/**
		 * Keeps the caller's map reference, so edits are visible to its owner, then reloads the
		 * row flags from it.
		 */
		public void setRightMap(Map<Integer, Integer> rightMap)
		{
			this.rightMap = rightMap;

			refresh();
		}

		/**
		 * With all set, it covers every row index from 0 to the row count minus 1; otherwise it
		 * covers the table's selected rows. columnIndex -1 sets both columns 1 and 2, so
		 * select(true, -1, true) on 3 rows makes six setValueAt calls and leaves every mask at 3.
		 * Each change goes through setValueAt, which updates the map, and a single event at the
		 * end repaints the table.
		 */
		public void select(boolean select,int columnIndex,boolean all)
		{
			int[] rows = null;
			
			if (all)
			{
				rows = new int[getRowCount()];
	
				for (int index = 0; index < rows.length; index++)
					rows[index] = index;
			}
			else
			{
				rows = parent.getSelectedRows();
			}
			
			for (int index = 0; index < rows.length; index++)
			{
				int rowIndex = rows[index];
				
				if (columnIndex == -1)
				{
					for (int columnIndex2 = 1; columnIndex2 < getColumnCount(); columnIndex2++)
					{
						setValueAt(new Boolean(select), rowIndex, columnIndex2);
					}
				}
				else
				{
					setValueAt(new Boolean(select), rowIndex, columnIndex);					
				}
			}

			fireTableDataChanged();
		}
		
		/**
		 * Clears the rows, then appends group rows (description forced to "") and code rows. For
		 * codes, column 3 holds the description. refresh then applies the current rights and
		 * notifies the table. If the data source fails, the rows loaded so far remain and the
		 * error is reported.
		 */
		public void restore(int attrId)
		{
			try
			{
				DatabaseArrayList dbResult = null;
				
				data.clear();

				dbResult = AdminApp.dataSource.getGroupByAttributeAttrId(attrId);
				
				for (int row = 0; row < dbResult.size(); row++)
				{
					int attributeId = dbResult.getInt(row, 0);
					int codeId = dbResult.getInt(row, 1);
					String codeName = dbResult.getString(row, 2);
					String codeDescription = "";
	
					AttrCodeEntry attrCodeEntry = new AttrCodeEntry(true, attributeId, codeId, codeName, codeDescription);
					data.add(attrCodeEntry);
				}				

				dbResult = AdminApp.dataSource.getCodeByAttributeAttrId(attrId);
				
				for (int row = 0; row < dbResult.size(); row++)
				{
					int attributeId = dbResult.getInt(row, 0);
					int codeId = dbResult.getInt(row, 1);
					String codeName = dbResult.getString(row, 2);
					String codeDescription = dbResult.getString(row, 3);

					AttrCodeEntry attrCodeEntry = new AttrCodeEntry(false, attributeId, codeId, codeName, codeDescription);
					data.add(attrCodeEntry);
				}				
				
				refresh();
				
				// The name column's preferred width is set again after every load.
				parent.getColumnModel().getColumn(0).setPreferredWidth(200);
		}
		catch (AdminAppException aae)
		{
			AdminApp.processError(aae);
		}
		}
		
		/**
		 * A missing key counts as mask 0, so both flags clear. Mask 2 gives read false and search
		 * true. With no map, the rows keep their current flags.
		 */
		protected void updateFromRights()
		{
			for (int index = 0; index < data.size(); index++)
			{
				AttrCodeEntry attrCodeEntry = data.get(index);
				
				if (rightMap != null)
				{
					Integer key = new Integer(attrCodeEntry.attributeId);
					int value = 0;					
					if (rightMap.containsKey(key))
						value = rightMap.get(key);
					
					attrCodeEntry.readRight = ((value & 1) == 1);
					attrCodeEntry.searchRight = ((value & 2) == 2);
				}
			}
		}
		
		/**
		 * Flags must be copied before the event fires so the table reads the updated values when
		 * it repaints.
		 */
		public void refresh()
		{
			updateFromRights();
			
			fireTableDataChanged();
		}
	}
}
