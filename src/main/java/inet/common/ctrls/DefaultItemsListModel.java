package inet.common.ctrls;

import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.DefaultListSelectionModel;
import javax.swing.ListSelectionModel;

/**
 * DefaultItemsListModel - model listy elementów {@link PanelItem} z zapisem zmian.
 * 
 * Podklasa dostarcza nowe elementy ({@link #createPanelItem()}), odczyt ({@link #restore()})
 * i zapis pojedynczych elementów. Zapis ({@link #save()}) najpierw usuwa ze źródła danych elementy
 * usunięte z listy, potem wstawia elementy NEW i aktualizuje MODIFIED.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class DefaultItemsListModel extends DefaultListModel implements ItemsListModel {

	private static final long serialVersionUID = 2803477716409468521L;

	/**
	 * Elementy usunięte z listy, czekające na usunięcie ze źródła danych
	 */
	private List<PanelItem> removedItems = new ArrayList<PanelItem>();

	private ListSelectionModel selectionModel = new ItemsSelectionModel();

	private boolean atLeastOneSelected = false;

	/**
	 * Konstruktor
	 */
	public DefaultItemsListModel() {
		super();
	}

	/**
	 * @return	nowy element (jeszcze nie dodany do listy)
	 */
	public abstract PanelItem createPanelItem();

	/**
	 * @return	podstawa nazw nowych elementów
	 */
	protected abstract String getBaseName();

	/**
	 * Wstawia nowy element do źródła danych.
	 */
	protected abstract void insertItem(PanelItem panelItem);

	/**
	 * Aktualizuje zmieniony element w źródle danych.
	 */
	protected abstract void updateItem(PanelItem panelItem);

	/**
	 * Usuwa element ze źródła danych.
	 */
	protected abstract void deleteItem(PanelItem panelItem);

	/**
	 * @param	name	nazwa
	 * @return	true, gdy żaden element listy nie ma tej nazwy
	 */
	public boolean isUniqueName(String name) {
		for (int index = 0; index < size(); index++) {
			if (name.equals(((PanelItem)get(index)).getName())) {
				return false;
			}
		}
		return true;
	}

	/**
	 * @return	pierwsza unikalna nazwa postaci "podstawaN"
	 */
	protected String createUniqueName() {
		int number = 1;
		while (!isUniqueName(getBaseName() + number)) {
			number++;
		}
		return getBaseName() + number;
	}

	/**
	 * Czyści listę wraz z elementami czekającymi na usunięcie.
	 */
	@Override
	public void clear() {
		selectionModel.clearSelection();
		super.clear();
		removedItems.clear();
	}

	public PanelItem addItem() {
		PanelItem panelItem = createPanelItem();
		addElement(panelItem);
		selectionModel.setSelectionInterval(size() - 1, size() - 1);
		return panelItem;
	}

	public void removeSelectedItems() {
		int first = selectionModel.getMinSelectionIndex();
		if (first < 0) {
			return;
		}
		List<Integer> indexes = new ArrayList<Integer>();
		for (int index = selectionModel.getMaxSelectionIndex(); index >= first; index--) {
			if (selectionModel.isSelectedIndex(index) && ((PanelItem)get(index)).canRemove()) {
				indexes.add(index);
			}
		}
		selectionModel.clearSelection();
		for (int index : indexes) {
			PanelItem panelItem = (PanelItem)remove(index);
			// element nigdy nie zapisany nie wymaga usuwania ze źródła danych
			if (panelItem.getStatus() != ItemStatus.NEW) {
				removedItems.add(panelItem);
			}
		}
		if (atLeastOneSelected && size() > 0) {
			int index = Math.min(first, size() - 1);
			selectionModel.setSelectionInterval(index, index);
		}
	}

	public void moveSelectedItemUp() {
		int index = selectionModel.getMinSelectionIndex();
		if (index > 0) {
			swap(index - 1, index);
			selectionModel.setSelectionInterval(index - 1, index - 1);
		}
	}

	public void moveSelectedItemDown() {
		int index = selectionModel.getMinSelectionIndex();
		if (index >= 0 && index < size() - 1) {
			swap(index, index + 1);
			selectionModel.setSelectionInterval(index + 1, index + 1);
		}
	}

	private void swap(int first, int second) {
		Object item = get(first);
		set(first, get(second));
		set(second, item);
	}

	/**
	 * Zapis: najpierw usunięcia, potem wstawienia (NEW) i aktualizacje (MODIFIED) elementów, które
	 * można zapisać; zapisane elementy przechodzą w stan UNCHANGED.
	 */
	public void save() {
		for (PanelItem panelItem : removedItems) {
			deleteItem(panelItem);
		}
		removedItems.clear();
		for (int index = 0; index < size(); index++) {
			PanelItem panelItem = (PanelItem)get(index);
			if (panelItem.getStatus() == ItemStatus.UNCHANGED || !panelItem.canSave()) {
				continue;
			}
			if (panelItem.getStatus() == ItemStatus.NEW) {
				insertItem(panelItem);
			} else {
				updateItem(panelItem);
			}
			panelItem.setStatus(ItemStatus.UNCHANGED);
			fireContentsChanged(this, index, index);
		}
	}

	public ListSelectionModel getSelectionModel() {
		return selectionModel;
	}

	public PanelItem getSelectedPanelItem() {
		int index = selectionModel.getMinSelectionIndex();
		return (index >= 0 && index < size() ? (PanelItem)get(index) : null);
	}

	/**
	 * Zaznacza pierwszy element, gdy nic nie jest zaznaczone, a model ma trzymać zaznaczenie
	 * (wołane np. po odczycie elementów).
	 */
	public void setSelectedPanelItem() {
		if (atLeastOneSelected && selectionModel.isSelectionEmpty() && size() > 0) {
			selectionModel.setSelectionInterval(0, 0);
		}
	}

	/**
	 * Zmienia nazwę zaznaczonego elementu, o ile nowa nazwa jest unikalna.
	 * 
	 * @param	name	nowa nazwa
	 * @return	false, gdy nazwa jest zajęta (nazwa elementu się nie zmienia)
	 */
	public boolean setSelectedPanelItemName(String name) {
		PanelItem panelItem = getSelectedPanelItem();
		if (panelItem == null || name.equals(panelItem.getName())) {
			return true;
		}
		if (!isUniqueName(name)) {
			return false;
		}
		panelItem.setName(name);
		int index = selectionModel.getMinSelectionIndex();
		fireContentsChanged(this, index, index);
		return true;
	}

	/**
	 * @param	atLeastOneSelected	true - lista zawsze trzyma zaznaczony element (o ile jakiś ma)
	 */
	public void setAtLeastOneSelected(boolean atLeastOneSelected) {
		this.atLeastOneSelected = atLeastOneSelected;
		setSelectedPanelItem();
	}

	/**
	 * Model zaznaczenia, który nie pozwala odznaczyć ostatniego elementu, gdy model ma trzymać
	 * zaznaczenie.
	 */
	private class ItemsSelectionModel extends DefaultListSelectionModel {

		private static final long serialVersionUID = -4190745327624218537L;

		@Override
		public void removeSelectionInterval(int index0, int index1) {
			if (atLeastOneSelected && getMinSelectionIndex() >= Math.min(index0, index1)
					&& getMaxSelectionIndex() <= Math.max(index0, index1)) {
				return;
			}
			super.removeSelectionInterval(index0, index1);
		}
	}
}
