package inet.common.util;

/**
 * IdentifiableObject - podstawowa implementacja elementu z identyfikatorem i nazwą.
 * Tekst zwracany przez <code>toString()</code> może być określony wzorcem
 * (<code>java.util.Formatter</code>), któremu przekazywane są kolejno identyfikator i nazwa.
 * 
 *
 */
public class IdentifiableObject implements IdentifiableItem {

	private int id=0;

	private String name=null;

	/**
	 * Wzorzec tekstu; argumenty: 1 - identyfikator, 2 - nazwa. Brak wzorca oznacza samą nazwę.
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
	 * Ustawia wzorzec tekstu zwracanego przez <code>toString()</code>, np. "%d" - sam identyfikator,
	 * "%2$s (%1$d)" - nazwa i identyfikator.
	 * 
	 * @param	toStringPattern		wzorzec lub <code>null</code> dla samej nazwy
	 */
	public void setToStringPattern(String toStringPattern) {
		this.toStringPattern=toStringPattern;
	}

	public String getToStringPattern() {
		return toStringPattern;
	}

	public String toString() {
		if (toStringPattern!=null) {
			return String.format(toStringPattern,id,name);
		}
		return name!=null ? name : "";
	}
}
