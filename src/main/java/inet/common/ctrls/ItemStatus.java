package inet.common.ctrls;

/**
 * ItemStatus - stan elementu listy względem źródła danych.
 */
public enum ItemStatus {
	/** element nowy, jeszcze nie zapisany - zapis go wstawia */
	NEW,
	/** element zgodny ze źródłem danych */
	UNCHANGED,
	/** element zmieniony - zapis go aktualizuje */
	MODIFIED
}
