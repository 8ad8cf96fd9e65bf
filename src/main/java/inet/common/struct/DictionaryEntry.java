package inet.common.struct;

/**
 * DictionaryEntry - pozycja słownika wartości atrybutu. W listach wyboru wyświetlany jest jej tekst.
 * 
 *
 */
public class DictionaryEntry {

	private int id;

	private int dictionaryDefId;

	private String text;

	private String description;

	private int parentId;

	/**
	 * Konstruktor
	 * 
	 * @param	id					identyfikator pozycji (0 - pozycja pusta)
	 * @param	dictionaryDefId		identyfikator definicji słownika, do którego należy pozycja
	 * @param	text				tekst pozycji
	 * @param	description			opis pozycji lub null
	 * @param	parentId			identyfikator pozycji nadrzędnej lub -1
	 */
	public DictionaryEntry(int id, int dictionaryDefId, String text, String description, int parentId) {
		this.id=id;
		this.dictionaryDefId=dictionaryDefId;
		this.text=text;
		this.description=description;
		this.parentId=parentId;
	}

	public int getId() {
		return id;
	}

	public int getDictionaryDefId() {
		return dictionaryDefId;
	}

	public String getText() {
		return text;
	}

	public String toString() {
		return text;
	}
}
