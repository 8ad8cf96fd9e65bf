/*
 * Tests PropertiesTableModel, which shows a map of Property objects in a JTable and writes edits
 * back to the map. Editing a value changes the property, renaming a key moves the map entry, and a
 * key held by another row is refused. New free keys are made as "inet.klucz." plus the lowest
 * unused number, and rows can be added and removed by index or by object. An optional third column
 * shows and toggles the read-only flag, which blocks editing of a row.
 */
package inet.common.ctrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import inet.common.Property;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Before;
import org.junit.Test;

public class PropertiesTableModelTest {

	private JTable table;

	private Map<String, Property> properties;

	@Before
	public void setUp() {
		table=new JTable();
		// Insertion order fixes the rows: row 0 is "inet.klucz.0" and row 1 is the read-only
		// "stały".
		properties=new LinkedHashMap<String, Property>();
		properties.put("inet.klucz.0",new Property("inet.klucz.0","1",false,true));
		properties.put("stały",new Property("stały","x",true,false));
	}

	@Test
	public void editValuesRenameKeysAddAndRemoveRows() {
		PropertiesTableModel model=new PropertiesTableModel(table,properties);
		table.setModel(model);
		assertEquals(2,table.getColumnCount());
		// edycja wartości przez edytor tabeli
		assertTrue(table.editCellAt(0,1));
		((JTextField)table.getEditorComponent()).setText("nowa");
		table.getCellEditor().stopCellEditing();
		Property property=properties.get("inet.klucz.0");
		assertEquals("nowa",property.getValue());
		// Row 1 is read-only, so neither its key nor its value can be edited.
		assertFalse(table.isCellEditable(1,1));
		assertFalse(table.isCellEditable(1,0));
		// zmiana klucza przenosi właściwość pod nowy klucz, stary jest wolny
		table.setValueAt("nazwa",0,0);
		assertEquals("nazwa",table.getValueAt(0,0));
		assertEquals(property,properties.get("nazwa"));
		assertEquals("nazwa",property.getKey());
		// klucz innego wiersza nie jest przyjmowany
		table.setValueAt("stały",0,0);
		assertEquals("nazwa",table.getValueAt(0,0));
		assertEquals("x",properties.get("stały").getValue());
		// After the rename "inet.klucz.0" is free again, so it is offered. Once it is added, the
		// next offer is "inet.klucz.1".
		assertEquals("inet.klucz.0",model.getNewValidKey());
		assertTrue(model.addProperty(new Property(model.getNewValidKey(),"v",false,true)));
		assertFalse(model.addProperty(new Property("stały","y",false,true)));
		assertEquals(3,table.getRowCount());
		assertEquals("inet.klucz.1",model.getNewValidKey());
		// Removing row 1 ("stały") and then the renamed property leaves only the added
		// "inet.klucz.0".
		model.removeProperty(1);
		model.removeProperty(property);
		assertEquals(1,table.getRowCount());
		assertEquals("inet.klucz.0",table.getValueAt(0,0));
	}

	@Test
	public void readOnlyColumnShowsWhenSet() {
		// The initializer sets readOnlyVisible before the table reads the column count, giving
		// three columns.
		table.setModel(new PropertiesTableModel(table,properties) {{ readOnlyVisible=true; }});
		assertEquals(3,table.getColumnCount());
		assertEquals("Tylko odczyt",table.getColumnName(2));
		assertEquals(Boolean.TRUE,table.getValueAt(1,2));
		table.setValueAt(Boolean.FALSE,1,2);
		// Unticking read-only in the table makes the value of row 1 editable.
		assertTrue(table.isCellEditable(1,1));
	}
}
