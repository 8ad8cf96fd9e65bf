package inet.common;

/**
 * Property - właściwość (para klucz - wartość) z flagami tylko do odczytu i możliwości usunięcia.
 * 
 *
 */
public class Property {

	private String key=null;

	private Object value=null;

	private boolean readOnly=false;

	private boolean removable=true;

	/**
	 * Konstruktor
	 * 
	 * @param	key			klucz
	 * @param	value		wartość
	 * @param	readOnly	czy wartość jest tylko do odczytu
	 * @param	removable	czy właściwość można usunąć (i zmienić jej klucz)
	 */
	public Property(String key, Object value, boolean readOnly, boolean removable) {
		this.key=key;
		this.value=value;
		this.readOnly=readOnly;
		this.removable=removable;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key=key;
	}

	public Object getValue() {
		return value;
	}

	public void setValue(Object value) {
		this.value=value;
	}

	public boolean isReadOnly() {
		return readOnly;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly=readOnly;
	}

	public boolean isRemovable() {
		return removable;
	}
}
