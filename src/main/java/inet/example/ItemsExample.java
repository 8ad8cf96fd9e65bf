/*
 * Shows a list of layers in an ItemsPanel, backed by an in-memory LinkedHashMap from id to name.
 * restore rebuilds the list from the map, marking every loaded layer UNCHANGED. A text field below
 * the panel follows the selection, and pressing Enter in it renames the selected layer. The
 * model's insertItem, updateItem and deleteItem hooks write the change to the map and print it, so
 * a later restore shows only what was stored.
 */
package inet.example;

import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.JTextField;

/**
 * ItemsExample - część "items" przykładu: lista warstw (zmyślonych) w panelu ItemsPanel; pole pod
 * listą zmienia nazwę zaznaczonej warstwy (Enter), a zapis wypisuje wywołania insert/update/delete.
 */
public class ItemsExample {

	public static void run(String[] args) {
		EventQueue.invokeLater(() -> {
			LayerListModel model = new LayerListModel();
			model.setAtLeastOneSelected(true);
			ItemsPanel panel = new ItemsPanel(model);
			panel.setPreferredSize(ItemsPanel.PREFERRED_SIZE);
			JTextField nameField = new JTextField();
			nameField.addActionListener(e -> {
				// The field text is trimmed before it is passed. When the call returns false, the
				// message prints the untrimmed text.
				if (!model.setSelectedPanelItemName(nameField.getText().trim())) {
					System.out.println("Nazwa zaj\u0119ta: " + nameField.getText());
				}
			});
			panel.addListSelectionListener(e -> {
				PanelItem item = model.getSelectedPanelItem();
				// When nothing is selected, the field is emptied, so stale text from the previous
				// selection does not remain.
				nameField.setText(item != null ? item.getName() : "");
			});
			model.restore();
			JFrame frame = new JFrame("ItemsPanel");
			frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
			frame.add(panel, BorderLayout.CENTER);
			frame.add(nameField, BorderLayout.SOUTH);
			frame.pack();
			frame.setVisible(true);
		});
	}

	/**
	 * Warstwa - element listy; niezapisana jest oznaczona gwiazdką
	 */
	private static class Layer implements PanelItem {
		private int id;
		private String name;
		/**
		 * A layer starts as NEW. Only layers loaded by restore are set to UNCHANGED.
		 */
		private ItemStatus status = ItemStatus.NEW;

		Layer(int id, String name) { this.id = id; this.name = name; }
		public int getId() { return id; }
		public String getName() { return name; }
		public void setName(String name) {
			this.name = name;
			// Only an UNCHANGED layer becomes MODIFIED. A NEW or MODIFIED layer keeps its status
			// when renamed.
			if (status == ItemStatus.UNCHANGED) status = ItemStatus.MODIFIED;
		}
		public ItemStatus getStatus() { return status; }
		public void setStatus(ItemStatus status) { this.status = status; }
		public boolean canRemove() { return true; }
		public boolean canSave() { return true; }
		/**
		 * Any status other than UNCHANGED adds " *". For example, renaming the loaded layer
		 * "Drogi" to "Ulice" shows "Ulice *".
		 */
		public String toString() { return name + (status != ItemStatus.UNCHANGED ? " *" : ""); }
	}

	/**
	 * Model listy warstw; "źródłem danych" jest mapa w pamięci (identyfikator -> nazwa)
	 */
	private static class LayerListModel extends DefaultItemsListModel {
		private static final long serialVersionUID = 1L;
		/**
		 * LinkedHashMap keeps insertion order, so restore lists layers in the order added:
		 * Budynki=1, Drogi=2, Rzeki=3, leaving nextId at 4.
		 */
		private final Map<Integer, String> source = new LinkedHashMap<Integer, String>();
		private int nextId = 1;

		LayerListModel() {
			for (String name : new String[] { "Budynki", "Drogi", "Rzeki" }) source.put(nextId++, name);
		}
		/**
		 * A created layer has id 0 until insertItem gives it the next free id.
		 */
		public PanelItem createPanelItem() { return new Layer(0, createUniqueName()); }
		protected String getBaseName() { return "Warstwa"; }
		protected void insertItem(PanelItem item) {
			((Layer)item).id = nextId++;
			store("insert", item);
		}
		protected void updateItem(PanelItem item) { store("update", item); }
		protected void deleteItem(PanelItem item) {
			// getId is autoboxed to Integer, so Map.remove(Object) matches the key that store put.
			source.remove(item.getId());
			System.out.println("delete id=" + item.getId() + " " + item.getName());
		}
		private void store(String operation, PanelItem item) {
			// put adds a new entry for an insert and replaces the name of the existing id for an
			// update.
			source.put(item.getId(), item.getName());
			System.out.println(operation + " id=" + item.getId() + " " + item.getName());
		}
		public void restore() {
			// The list is rebuilt from scratch, so items or renames that were not stored to the
			// map are dropped.
			clear();
			for (Map.Entry<Integer, String> entry : source.entrySet()) {
				Layer layer = new Layer(entry.getKey(), entry.getValue());
				layer.setStatus(ItemStatus.UNCHANGED);
				addElement(layer);
			}
			setSelectedPanelItem();
		}
	}
}
