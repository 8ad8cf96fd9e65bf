package inet.common.ctrls;

import javax.swing.ListSelectionModel;

/**
 * ItemsModel - operacje na elementach, które panel {@link ItemsPanel} wykonuje przez swój model.
 */
public interface ItemsModel {

	/**
	 * Dodaje nowy element i zaznacza go.
	 * 
	 * @return	dodany element
	 */
	public PanelItem addItem();

	/**
	 * Usuwa zaznaczone elementy (te, które na to pozwalają).
	 */
	public void removeSelectedItems();

	/**
	 * Przesuwa zaznaczony element o jedną pozycję w górę.
	 */
	public void moveSelectedItemUp();

	/**
	 * Przesuwa zaznaczony element o jedną pozycję w dół.
	 */
	public void moveSelectedItemDown();

	/**
	 * Zapisuje zmiany w źródle danych.
	 */
	public void save();

	/**
	 * Odczytuje elementy na nowo ze źródła danych, porzucając zmiany.
	 */
	public void restore();

	/**
	 * @return	model zaznaczenia, który lista panelu dzieli z modelem
	 */
	public ListSelectionModel getSelectionModel();

	/**
	 * @return	pierwszy zaznaczony element lub null
	 */
	public PanelItem getSelectedPanelItem();
}
