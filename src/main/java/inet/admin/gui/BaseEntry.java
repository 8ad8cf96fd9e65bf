package inet.admin.gui;

/**
 * BaseEntry - pozycja słownika edytowanego w BaseEntryPanel: identyfikator, nazwa i wartość.
 */
public class BaseEntry {

	public int id = 0;

	public String name = null;

	public String value = null;

	public String toString() {
		return name;
	}
}
