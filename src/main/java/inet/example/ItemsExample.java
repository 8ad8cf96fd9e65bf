package inet.example;

import inet.common.ctrls.DefaultItemsListModel;
import inet.common.ctrls.ItemStatus;
import inet.common.ctrls.ItemsPanel;
import inet.common.ctrls.PanelItem;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * ItemsExample - część "items" przykładu: lista warstw (zmyślonych) w panelu ItemsPanel; pole pod
 * listą zmienia nazwę zaznaczonej warstwy (Enter), a zapis wypisuje wywołania insert/update/delete.
 */
public class ItemsExample {

	public static void run(String[] args) {
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				show();
			}
		});
	}

	private static void show() {
		final LayerListModel model = new LayerListModel();
		model.setAtLeastOneSelected(true);
		final ItemsPanel panel = new ItemsPanel(model);
		panel.setPreferredSize(ItemsPanel.PREFFERED_SIZE);
		panel.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		panel.setEnabledButtons(true, true, true, true, true, true);
		final JTextField nameField = new JTextField();
		nameField.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (!model.setSelectedPanelItemName(nameField.getText().trim())) {
					System.out.println("Nazwa zaj\u0119ta: " + nameField.getText());
				}
			}
		});
		panel.addListSelectionListener(new ListSelectionListener() {
			public void valueChanged(ListSelectionEvent e) {
				PanelItem item = model.getSelectedPanelItem();
				nameField.setText(item != null ? item.getName() : "");
			}
		});
		model.restore();
		JFrame frame = new JFrame("ItemsPanel");
		frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		frame.getContentPane().add(panel, BorderLayout.CENTER);
		frame.getContentPane().add(nameField, BorderLayout.SOUTH);
		frame.pack();
		frame.setVisible(true);
	}

	/**
	 * Warstwa - element listy
	 */
	private static class Layer implements PanelItem {
		private int id;
		private String name;
		private ItemStatus status = ItemStatus.NEW;

		Layer(int id, String name) {
			this.id = id;
			this.name = name;
		}

		public int getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			if (status == ItemStatus.UNCHANGED) {
				status = ItemStatus.MODIFIED;
			}
			this.name = name;
		}

		public ItemStatus getStatus() {
			return status;
		}

		public void setStatus(ItemStatus status) {
			this.status = status;
		}

		public boolean canRemove() {
			return true;
		}

		public boolean canSave() {
			return true;
		}

		public String toString() {
			return name + (status != ItemStatus.UNCHANGED ? " *" : "");
		}
	}

	/**
	 * Model listy warstw; "źródłem danych" są dane zmyślone, zapis je tylko wypisuje
	 */
	private static class LayerListModel extends DefaultItemsListModel {

		private static final long serialVersionUID = 1L;

		private int nextId = 4;

		public PanelItem createPanelItem() {
			return new Layer(0, createUniqueName());
		}

		protected String getBaseName() {
			return "Warstwa";
		}

		protected void insertItem(PanelItem panelItem) {
			((Layer)panelItem).id = nextId++;
			System.out.println("insert id=" + panelItem.getId() + " " + panelItem.getName());
		}

		protected void updateItem(PanelItem panelItem) {
			System.out.println("update id=" + panelItem.getId() + " " + panelItem.getName());
		}

		protected void deleteItem(PanelItem panelItem) {
			System.out.println("delete id=" + panelItem.getId() + " " + panelItem.getName());
		}

		public void restore() {
			clear();
			String[] names = { "Budynki", "Drogi", "Rzeki" };
			for (int index = 0; index < names.length; index++) {
				Layer layer = new Layer(index + 1, names[index]);
				layer.setStatus(ItemStatus.UNCHANGED);
				addElement(layer);
			}
			setSelectedPanelItem();
		}
	}
}
