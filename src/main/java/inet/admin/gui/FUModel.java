package inet.admin.gui;

import javax.swing.ListModel;
import javax.swing.SpinnerModel;
import javax.swing.text.Document;

/*******************************************************************************
 * Model danych panelu FUPanel: lista elementów, wartość (spinner) i tekst
 * (dokument) wybranego elementu oraz operacje na liście.
 * 
 */
public interface FUModel {

	/**
	 * @return model listy elementów
	 */
	ListModel getListModel();

	/**
	 * @return model wartości wybranego elementu
	 */
	SpinnerModel getSpinnerModel();

	/**
	 * @return dokument z tekstem wybranego elementu
	 */
	Document getTextDocument();

	/**
	 * Tworzy nowy element i dodaje go do listy.
	 * 
	 * @return nowy element
	 */
	Object newItem();

	/**
	 * Usuwa element z listy.
	 * 
	 * @param index
	 *        indeks elementu
	 */
	void removeItem(int index);

	/**
	 * Zapisuje zmiany w bazie.
	 */
	void save();

	/**
	 * Przenosi wybrany element do modelu wartości i dokumentu.
	 * 
	 * @param value
	 *        wybrany element lub null
	 */
	void selectValue(Object value);

	/**
	 * Pyta o zapis niezapisanych zmian i zapisuje je na życzenie.
	 */
	void checkSave();
}
