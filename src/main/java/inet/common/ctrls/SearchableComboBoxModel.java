package inet.common.ctrls;

import java.util.List;

import javax.swing.ComboBoxModel;

/**
 * SearchableComboBoxModel - model 
 * 
 *
 */
public interface SearchableComboBoxModel<T> extends ComboBoxModel {
	
	/**
	 * Zwraca wszystkie elementy danych.
	 * 
	 * @return	wszystkie elementy, które mogą podlegać przeszukiwaniu
	 */
	List<T> getAllItems();
	
	/**
	 * Usuwa wszystkie elementy bieżącej listy wartości do wyboru.
	 */
	void removeAllElements();
	
	/**
	 * Dodaje element wybrany do bieżacej listy wartości do wyboru.
	 * 
	 * @param	item					element do dodania
	 */
	void addSearchableElement(T item);
	
}
