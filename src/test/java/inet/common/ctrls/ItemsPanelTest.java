/*
 * Tests the generic list editing of DefaultItemsListModel with the ItemsPanel buttons, using an
 * in-memory Model that records insert, update and delete calls. An item is NEW until saved,
 * UNCHANGED after restore or save, and MODIFIED when an UNCHANGED item is renamed. Save issues
 * deletes, then updates, then inserts, skips items that cannot be saved, and forgets removals that
 * a restore undid.
 */
package inet.common.ctrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;

import org.junit.Test;

public class ItemsPanelTest {

	/** element testowy; nazwa "-" oznacza element, którego nie można zapisać */
	static class Item implements PanelItem {
		String name;
		ItemStatus status = ItemStatus.NEW;
		Item(String name) { this.name = name; }
		public int getId() { return 0; }
		public String getName() { return name; }
		public void setName(String name) {
			// Only an UNCHANGED item becomes MODIFIED; a NEW item stays NEW, so save inserts it
			// instead of updating.
			if (status == ItemStatus.UNCHANGED) status = ItemStatus.MODIFIED;
			this.name = name;
		}
		public ItemStatus getStatus() { return status; }
		public void setStatus(ItemStatus status) { this.status = status; }
		public boolean canRemove() { return true; }
		public boolean canSave() { return !name.equals("-"); }
	}

	/** model nad listą nazw w pamięci, zapisujący wywołania */
	static class Model extends DefaultItemsListModel {
		private static final long serialVersionUID = 1L;
		List<String> source = new ArrayList<String>();
		List<String> calls = new ArrayList<String>();
		/**
		 * Unique names are the base name plus a number not in use: with "Item1" in the list, the
		 * next one is "Item2".
		 */
		public PanelItem createPanelItem() { return new Item(createUniqueName()); }
		protected String getBaseName() { return "Item"; }
		/**
		 * Insert and delete also change source, so a later restore shows the saved state. Update
		 * only records the call, so a renamed item comes back under its old name.
		 */
		protected void insertItem(PanelItem item) { calls.add("insert " + item.getName()); source.add(item.getName()); }
		protected void updateItem(PanelItem item) { calls.add("update " + item.getName()); }
		protected void deleteItem(PanelItem item) { calls.add("delete " + item.getName()); source.remove(item.getName()); }
		/**
		 * Reloads every source name as an UNCHANGED item, then lets the model choose a selection.
		 * With at-least-one-selected on, the first item ("A") is selected.
		 */
		public void restore() {
			clear();
			for (String name : source) {
				Item item = new Item(name);
				item.setStatus(ItemStatus.UNCHANGED);
				addElement(item);
			}
			setSelectedPanelItem();
		}
	}

	/**
	 * Searches nested containers, but does not look inside a button that matched.
	 */
	private static void click(Container container, String text) {
		for (Component component : container.getComponents()) {
			if (component instanceof JButton && text.equals(((JButton)component).getText())) {
				((JButton)component).doClick();
			} else if (component instanceof Container) {
				click((Container)component, text);
			}
		}
	}

	@Test
	public void addRemoveSaveRestore() {
		Model model = new Model();
		model.source.add("A");
		model.source.add("B");
		model.source.add("Item1");
		// This is set before the first restore, so a restore always leaves an item selected.
		model.setAtLeastOneSelected(true);
		ItemsPanel panel = new ItemsPanel(model);
		final List<String> commands = new ArrayList<String>();
		panel.setActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) { commands.add(e.getActionCommand()); }
		});
		click(panel, "Przywr\u00f3\u0107");
		assertEquals("A", model.getSelectedPanelItem().getName());
		assertTrue(model.setSelectedPanelItemName("A2"));
		click(panel, "Dodaj");
		assertEquals("Item2", model.getSelectedPanelItem().getName());
		assertEquals("[added]", commands.toString());
		model.getSelectionModel().setSelectionInterval(1, 1);
		// Row 1 ("B") is removed and the selection moves to the next element.
		click(panel, "Usu\u0144");
		// lista trzyma zaznaczenie: po usunięciu B zaznaczony jest następny element
		assertEquals("Item1", model.getSelectedPanelItem().getName());
		click(panel, "Zapisz");
		// Item1 is unchanged, so it gets no call.
		assertEquals("[delete B, update A2, insert Item2]", model.calls.toString());
		for (int index = 0; index < model.size(); index++) {
			assertEquals(ItemStatus.UNCHANGED, ((PanelItem)model.get(index)).getStatus());
		}
		// Source now holds A, Item1, Item2: B was deleted and Item2 inserted, while the update did
		// not rename "A" in source.
		click(panel, "Przywr\u00f3\u0107");
		assertEquals(3, model.getSize());
		assertEquals("Item2", ((PanelItem)model.get(2)).getName());
	}

	@Test
	public void saveRules() {
		Model model = new Model();
		model.source.add("A");
		model.source.add("B");
		model.restore();
		model.getSelectionModel().setSelectionInterval(0, 0);
		// nazwa zajęta przez inny element jest odrzucana, własna przyjmowana
		assertFalse(model.setSelectedPanelItemName("B"));
		assertTrue(model.setSelectedPanelItemName("A"));
		assertEquals(ItemStatus.UNCHANGED, model.getSelectedPanelItem().getStatus());
		// usunięcie cofnięte przez odczyt nie trafia do zapisu
		model.removeSelectedItems();
		model.restore();
		// nowy element usunięty przed zapisem nie jest usuwany ze źródła
		model.addItem();
		model.removeSelectedItems();
		// element, którego nie można zapisać, zostaje nowy
		model.addItem();
		model.setSelectedPanelItemName("-");
		model.save();
		assertEquals("[]", model.calls.toString());
		// List is A, B, "-", so index 2 is the unsavable item, still NEW, and save made no calls
		// at all.
		assertEquals(ItemStatus.NEW, ((PanelItem)model.get(2)).getStatus());
	}
}
