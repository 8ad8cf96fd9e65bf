package inet.common.struct;

/**
 * Attribute - atrybut obiektu: nazwa (identyfikuje atrybut w zapytaniach), tekst wyświetlany
 * użytkownikowi, typ wartości (0 - tekst, 1 - liczba, 2 - data, 3 - część (ułamek), 4 - słownik)
 * i identyfikator definicji słownika (dla atrybutów słownikowych).
 * 
 *
 */
public class Attribute {

	public static final byte TYPE_NUMBER = 1;

	public static final byte TYPE_DICTIONARY = 4;

	private String name;

	private String text;

	private byte type;

	private int dictionaryDefId;

	/**
	 * Konstruktor
	 * 
	 * @param	name				nazwa atrybutu
	 * @param	text				tekst atrybutu wyświetlany użytkownikowi
	 * @param	type				typ wartości (0-4)
	 * @param	dictionaryDefId		identyfikator definicji słownika lub 0
	 */
	public Attribute(String name, String text, byte type, int dictionaryDefId) {
		this.name=name;
		this.text=text;
		this.type=type;
		this.dictionaryDefId=dictionaryDefId;
	}

	public String getName() {
		return name;
	}

	public String getText() {
		return text;
	}

	public byte getType() {
		return type;
	}

	public int getDictionaryDefId() {
		return dictionaryDefId;
	}

	public String toString() {
		return text;
	}
}
