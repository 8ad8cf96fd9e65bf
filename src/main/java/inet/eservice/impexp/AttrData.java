package inet.eservice.impexp;

import java.io.Serializable;

/**
 * AttrData - wartość atrybutu obiektu wymiany.
 * 
 *
 */
public class AttrData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Nazwa atrybutu */
	private String attributeName;
	/** Wartość atrybutu */
	private String value;

	/**
	 * Konstruktor
	 * 
	 * @param	attributeName	nazwa atrybutu
	 * @param	value			wartość atrybutu
	 */
	public AttrData(String attributeName, String value) {
		this.attributeName = attributeName;
		this.value = value;
	}

	/**
	 * @return	nazwa atrybutu
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * @return	wartość atrybutu
	 */
	public String getValue() {
		return value;
	}
}
