package inet.eservice.impexp;

import java.io.Serializable;

/**
 * Document - dokument dołączony do obiektu wymiany (plik z opisem).
 * 
 *
 */
public class Document implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Nazwa dokumentu */
	public String name;
	/** Opis dokumentu */
	public String desc;
	/** Plik dokumentu */
	public String file;
	/** Typ dokumentu */
	public String type;
	/** Alias dokumentu */
	public String alias;

	/**
	 * Konstruktor
	 * 
	 * @param	name	nazwa
	 * @param	desc	opis
	 * @param	file	plik
	 * @param	type	typ
	 * @param	alias	alias
	 */
	public Document(String name, String desc, String file, String type, String alias) {
		this.name = name;
		this.desc = desc;
		this.file = file;
		this.type = type;
		this.alias = alias;
	}
}
