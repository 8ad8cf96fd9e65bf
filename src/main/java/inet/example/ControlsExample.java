/*
 * Builds one Swing window on the event dispatch thread and attaches a listener to each control
 * that prints the control's current state to standard output. The shared CITIES list feeds three
 * controls: the searchable combo box through CitiesModel, the tooltip list and the tooltip combo
 * box. The properties table is bound to a PropertiesTableModel, and three buttons act on it: one
 * adds a row, one removes the selected row, and one prints each row. The controls are stacked in
 * one column at the top, with the table in the center and the list on the right.
 */
package inet.example;

import inet.common.Property;
import inet.common.ctrls.HelpInfo;
import inet.common.ctrls.HistoryComboBoxPanel;
import inet.common.ctrls.PropertiesTableModel;
import inet.common.ctrls.SearchableComboBox;
import inet.common.ctrls.SearchableComboBoxModel;
import inet.common.util.ThreeStateCheckBox;
import inet.common.util.ToolTipComboBox;
import inet.common.util.ToolTipList;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Properties;

import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

/**
 * ControlsExample - część "controls" przykładu: kontrolki biblioteki inet.common w jednym oknie,
 * z danymi zmyślonymi; zdarzenia i wyniki są wypisywane na standardowe wyjście.
 * 
 *
 */
public class ControlsExample {

	/**
	 * Arrays.asList returns a fixed-size list, so entries cannot be added to or removed from it.
	 * Each control below gets its own copy of these entries or reads them.
	 */
	private static final List<Object> CITIES=Arrays.asList("Warszawa","Kraków","Bydgoszcz","Wrocław","Gdańsk",
			"Szczecin - miasto wojewódzkie na północnym zachodzie, nad Odrą");

	/**
	 * Model listy z wyszukiwaniem przekazywany kontrolce SearchableComboBox.
	 */
	@SuppressWarnings("rawtypes")
	private static class CitiesModel extends DefaultComboBoxModel implements SearchableComboBoxModel<Object> {

		private static final long serialVersionUID = 1L;

		@SuppressWarnings("unchecked")
		CitiesModel() {
			// DefaultComboBoxModel copies the array into its own storage and selects the first
			// item, "Warszawa", when the array is not empty.
			super(CITIES.toArray());
		}

		/**
		 * Returns the shared CITIES list, not the model's contents, so items added through
		 * addSearchableElement appear in the model but not here.
		 */
		public List<Object> getAllItems() {
			return CITIES;
		}

		@SuppressWarnings("unchecked")
		public void addSearchableElement(Object item) {
			addElement(item);
		}
	}

	/**
	 * The args are not used. invokeLater only queues the window setup, so run returns before the
	 * frame appears.
	 */
	public static void run(String[] args) {
		SwingUtilities.invokeLater(() -> {
			JFrame frame=new JFrame("Kontrolki");
			// DISPOSE_ON_CLOSE releases the frame without calling System.exit, so closing it does
			// not end other parts of the program.
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

			// Wrapping the list in an ArrayList gives the panel a resizable list, unlike the
			// fixed-size view that Arrays.asList returns.
			HistoryComboBoxPanel history=new HistoryComboBoxPanel(new ArrayList<Object>(Arrays.asList("http://localhost/mapa")));
			history.addActionListener(e -> System.out.println("Adres: "+history.getSelectedItem()+", historia: "+history.getHistory()));

			HelpInfo help=new HelpInfo("http://localhost/pomoc");
			help.addActionListener(e -> System.out.println("Pomoc: "+e.getActionCommand()+" "+help.getLink()));

			JTable table=new JTable();
			Properties properties=new Properties();
			properties.setProperty("serwer","localhost");
			// kolumna "Tylko odczyt" jest widoczna w podklasie, która ją włącza
			PropertiesTableModel propertiesModel=new PropertiesTableModel(table,properties) {{ readOnlyVisible=true; }};
			table.setModel(propertiesModel);
			// Reading getNewValidKey before each addProperty supplies the key for the new row. The
			// add button below does the same with an empty value.
			propertiesModel.addProperty(new Property(propertiesModel.getNewValidKey(),"wartość",false,true));
			JButton addButton=new JButton("Dodaj właściwość");
			addButton.addActionListener(e -> propertiesModel.addProperty(new Property(propertiesModel.getNewValidKey(),"",false,true)));
			JButton removeButton=new JButton("Usuń zaznaczoną właściwość");
			removeButton.addActionListener(e -> {
				// getSelectedRow returns -1 when no row is selected, so the guard skips the
				// removal. No row sorter is set, so the view row index equals the model row index.
				if (table.getSelectedRow()>=0) {
					propertiesModel.removeProperty(table.getSelectedRow());
				}
			});
			JButton printButton=new JButton("Wypisz właściwości");
			printButton.addActionListener(e -> {
				// Prints each row as column 0 "=" column 1, reading the values through the model
				// rather than the table.
				for (int row=0;row<propertiesModel.getRowCount();row++) {
					System.out.println("Właściwość: "+propertiesModel.getValueAt(row,0)+"="+propertiesModel.getValueAt(row,1));
				}
			});

			SearchableComboBox searchable=new SearchableComboBox(new CitiesModel());
			searchable.addActionListener(e -> System.out.println("Wyszukane: "+searchable.getSelectedItem()));

			DefaultListModel<Object> listModel=new DefaultListModel<Object>();
			CITIES.forEach(listModel::addElement);
			ToolTipList list=new ToolTipList(listModel);
			list.addListSelectionListener(e -> System.out.println("Lista: "+list.getSelectedValue()));
			ToolTipComboBox toolTipCombo=new ToolTipComboBox(CITIES.toArray());
			toolTipCombo.addActionListener(e -> System.out.println("Lista rozwijana: "+toolTipCombo.getSelectedItem()));

			ThreeStateCheckBox checkBox=new ThreeStateCheckBox("Usuń przed importem");
			checkBox.addActionListener(e -> System.out.println("Pole wyboru: "+checkBox.getState()));

			// GridLayout(0,1) allows any number of rows in a single column, so the eight
			// components stack vertically at equal heights.
			JPanel top=new JPanel(new GridLayout(0,1));
			top.add(history);
			top.add(help);
			top.add(searchable);
			top.add(toolTipCombo);
			top.add(checkBox);
			top.add(addButton);
			top.add(removeButton);
			top.add(printButton);
			frame.add(top,BorderLayout.NORTH);
			frame.add(new JScrollPane(table),BorderLayout.CENTER);
			JScrollPane listScrollPane=new JScrollPane(list);
			// Inside BorderLayout.EAST only the preferred width of 200 is used; the height
			// stretches to fill the frame, so the 0 height has no effect.
			listScrollPane.setPreferredSize(new Dimension(200,0));
			frame.add(listScrollPane,BorderLayout.EAST);
			frame.setSize(640,480);
			frame.setVisible(true);
		});
	}
}
