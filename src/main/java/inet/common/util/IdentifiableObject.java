package inet.common.util;

/**
 * IdentifiableObject - podstawowa implementacja elementu z identyfikatorem i nazwą.
 * Tekst zwracany przez <code>toString()</code> to nazwa, po której może stać w nawiasie
 * identyfikator sformatowany wzorcem (<code>java.util.Formatter</code>).
 * 
 *
 */
public class IdentifiableObject implements IdentifiableItem {

	private int id=0;

	private String name=null;

	/**
	 * Wzorzec identyfikatora w tekście; brak wzorca oznacza samą nazwę.
	 */
	private String toStringPattern=null;

	/**
	 * Konstruktor elementu pustego (identyfikator 0, bez nazwy).
	 */
	public IdentifiableObject() {
	}

	/**
	 * Konstruktor
	 * 
	 * @param	id		identyfikator
	 * @param	name	nazwa
	 */
	public IdentifiableObject(int id, String name) {
		this.id=id;
		this.name=name;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id=id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name=name;
	}

	/**
	 * Ustawia wzorzec identyfikatora w tekście zwracanym przez <code>toString()</code>, np. "%d"
	 * daje "nazwa (12)".
	 * 
	 * @param	toStringPattern		wzorzec lub <code>null</code> dla samej nazwy
	 */
	public void setToStringPattern(String toStringPattern) {
		this.toStringPattern=toStringPattern;
	}

	public String toString() {
		String text=name!=null ? name : "";
		if (toStringPattern!=null) {
			return text+" ("+String.format(toStringPattern,id)+")";
		}
		return text;
	}
}
