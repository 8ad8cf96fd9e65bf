package inet.common.ctrls;

import inet.common.Property;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.swing.JTable;
import javax.swing.event.TableModelEvent;
import javax.swing.table.AbstractTableModel;

/**
 * PropertiesTableModel - obiekt obsługujący kolejne wiersze JTable przekazany w konstruktorze bazujący na obiekcie klasy <code>java.util.Properties</code>.
 * 
 *
 */
public class PropertiesTableModel extends AbstractTableModel {

	private static final long serialVersionUID = -1555142150608664540L;
	
	private static final String keyValueBase="inet.klucz.";
	
	protected JTable table=null;
	
	// dane
	protected Map<String, Property> properties=null;
	/**
	 * Row order: row i shows the property stored under indexToKey.get(i). Every key in this list
	 * must also be in properties.
	 */
	protected List<String> indexToKey=null;
		
	protected boolean readOnlyVisible=false;
	protected boolean canChangeReadOnlyFlag=true;
	
	/**
	 * Konstruktor
	 * 
	 * @param table     powiązana tabela
	 */
	public PropertiesTableModel(JTable table) {
		this(table,new HashMap<String,Property>());
	}
	/**
	 * Konstruktor
	 * 
	 * @param table     powiązana tabela
	 * @param properties wartości domyślne
	 */
	public PropertiesTableModel(JTable table,Properties properties) {
		// Entries taken from Properties become read-only and not removable.
		this(table,toPropertyMap(properties));
	}

	/**
	 * Konstruktor
	 * 
	 * @param table     powiązana tabela
	 * @param properties wartości domyślne
	 */
	public PropertiesTableModel(JTable table,Map<String, Property> properties) {
		this.table=table;
		setPropertiesData(properties);
	}		

	/**
	 * Keeps the given map without copying it. Row order follows the map's key iteration order,
	 * which for a HashMap is unspecified. A null map gives zero rows, but the other methods expect
	 * both collections to exist. No table event is fired here.
	 */
	private void setPropertiesData(Map<String, Property> properties) {
		this.properties=properties;
		if (this.properties!=null) {
			indexToKey=new ArrayList<String>(properties.size());
			// nalozenie klucza
			int index=0;
			Iterator<String> iterator=properties.keySet().iterator();
			while (iterator.hasNext()) {
				indexToKey.add(index,iterator.next());
				index++;
			}
		}
		else {
			indexToKey=null;
		}		
	}

	public void setPropertiesData(Property[] properties) {
		// If the array has duplicate keys, the map keeps the last property, while both rows stay
		// and show it. A null array leaves an empty map with no rows.
		this.properties=new HashMap<String, Property>();
		if (properties!=null) {
			indexToKey=new ArrayList<String>(properties.length);
			// nałożenie klucza
			for (int index=0;index<properties.length;index++) {
				indexToKey.add(index,properties[index].getKey());
				this.properties.put(properties[index].getKey(),properties[index]);
			}
		}
		else {
			indexToKey=new ArrayList<String>();
		}
		if (table!=null) {
			fireTableDataChanged();
		}
	}
	
	/**
	 * Fires no table event, so a table showing this model must be refreshed by the caller. Fails
	 * when indexToKey is null.
	 */
	public void clear() {
		indexToKey.clear();
		properties.clear();
	}

	/**
	 * Ustawia tabelę do przekazywania zmian.
	 * 
	 * @param table	tabela
	 */
	public void setTable(JTable table) {
		this.table=table;
	}
	
	private static Map<String, Property> toPropertyMap(Properties properties) {
		return toPropertyMap(properties, true, false);
	}
	
	private static Map<String, Property> toPropertyMap(Properties properties, boolean defaultReadOnly, boolean defaultRemovable) {
		Map<String, Property> result=new HashMap<String, Property>();
		Enumeration<?> keys=properties.keys();
		while (keys.hasMoreElements()) {
			// Only keys stored directly in the Properties are read, because get, like keys,
			// ignores the defaults table. A non-String key or value throws ClassCastException.
			String key=(String)keys.nextElement();
			String value=(String)properties.get(key);
			Property property=new Property(key,value,defaultReadOnly,defaultRemovable);
			result.put(key,property);
		}
		return result;
	}
		
	public int getColumnCount() {
		return readOnlyVisible ? 3 : 2;
	}
	
	public String getColumnName(int column) {
		String result="";
		switch (column) {
			case 0 : result="Nazwa"; 				
					 break;
			case 1 : result="Wartość"; 				
					 break;
			case 2 : result="Tylko odczyt";
					 break;
		}
		return result;
	}
	
	public Class<?> getColumnClass(int columnIndex) {
		Class<?> result=Object.class;
		if (columnIndex==2) {
			result=Boolean.class;
		}
		return result;
	}

	public boolean isCellEditable(int rowIndex, int columnIndex) {
		boolean result=false;
		String key=indexToKey.get(rowIndex);
		Property property=properties.get(key);
		// The key column is editable only for removable properties, the value column only for
		// writable ones, and the read-only flag column only while canChangeReadOnlyFlag is set.
		if (property.isRemovable() && columnIndex==0) {
			result=true;
		}
		if (!property.isReadOnly() && columnIndex==1) {
			result=true;
		}
		if (canChangeReadOnlyFlag && columnIndex==2) {
			result=true;
		}
		return result;
	}
		
	public int getRowCount() {
		return indexToKey != null ? indexToKey.size() : 0;
	}

	public Object getValueAt(int rowIndex, int columnIndex) {
		Object result=null;
		String key=indexToKey.get(rowIndex);
		Property property=properties.get(key);
		switch (columnIndex) {
			case 0 : result=key; 
					 break;
			case 1 : result=property.getValue(); 
					 break;
			case 2 : result=new Boolean(property.isReadOnly());
					 break;			
		}
		return result;
	}
	
	public void setValueAt(Object aValue,int rowIndex,int columnIndex) {
		String key=indexToKey.get(rowIndex);
		Property property=properties.get(key);
		switch (columnIndex) {
			case 0 : {
				// Renaming to a key that another row already uses is refused; the row keeps its key.
				String newKey=aValue.toString();
				if (properties.containsKey(newKey)) {
					break;
				}
				property.setKey(newKey);
				properties.remove(key);
				properties.put(newKey,property);
				// zmiana klucza
				indexToKey.set(rowIndex,newKey);
			}
			break;			
			case 1 : property.setValue(aValue); 
					 break;
			case 2 : property.setReadOnly((Boolean)aValue);
					 break;
		}
	}
	
	public void fireTableChanged(TableModelEvent e) {
		super.fireTableChanged(e);
		if (table!=null) {
			// Widths are reapplied on every model event, so columns recreated after a structure
			// change get them back.
			table.getColumnModel().getColumn(0).setPreferredWidth(120);
			table.getColumnModel().getColumn(1).setPreferredWidth(240);
			if (readOnlyVisible) {
				// Column 2 exists only while readOnlyVisible is set; asking for it otherwise would
				// throw.
				table.getColumnModel().getColumn(2).setPreferredWidth(70);
			}
		}
	}
	
	/**
	 * Dodaje właściwość do listy właściwości.
	 * 
	 * @param property	właściwość do dodania
	 * 
	 * @return	<code>true</code>	jeśli dodano właściwość
	 * 			<code>false</code> 	jeśli o podanym kluczu istnieje już wartość w kolekcji
	 */
	public boolean addProperty(Property property) {
		boolean result=false;
		if (!properties.containsKey(property.getKey())) {
			indexToKey.add(property.getKey());
			properties.put(property.getKey(),property);
			if (table!=null) {
				fireTableDataChanged();			
			}						
			result=true;
		}
		return result;
	}
	
	/**
	 * Usuwa właściwość z listy właściwości.
	 * 
	 * @param property	właściwość do usunięcia
	 */
	public void removeProperty(Property property) {
		properties.remove(property.getKey());
		// Removes the row by key equality, not by identity of the property object.
		indexToKey.remove(property.getKey());
		if (table!=null) {
			fireTableDataChanged();			
		}						
	}
	
	/**
	 * Usuwa właściwość z listy właściwości.
	 * 
	 * @param index	indeks właściwości do usunięcia
	 */
	public void removeProperty(int index) {
		String key=indexToKey.get(index);
		properties.remove(key);
		indexToKey.remove(index);
		if (table!=null) {
			fireTableDataChanged();			
		}
	}
	
	/**
	 * Zwraca pierwszą nieużywaną nazwę klucza utworzoną z nazwy bazowej i kolejnego numeru
	 * 
	 * @return	tekstowa nazwa nowego klucza
	 */
	public String getNewValidKey() {
		String key=null;
		// Returns the first free suffix: with inet.klucz.0 and inet.klucz.1 taken, the result is
		// inet.klucz.2.
		for (int index=0;index<Integer.MAX_VALUE;index++) {
			String tempKey=keyValueBase+String.valueOf(index);
			if (!properties.containsKey(tempKey)) {
				key=tempKey;
				break;
			}
		}
		return key;
	}
	
}
