package inet.eservice.impexp;

import java.io.Serializable;

/**
 * RelData - relacja obiektu wymiany z innym obiektem, wskazanym identyfikatorem zewnętrznym.
 * 
 *
 */
public class RelData implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Nazwa relacji */
	public String relationName;
	/** Identyfikator zewnętrzny obiektu docelowego */
	public String targetObjectExtId;

	/**
	 * Konstruktor
	 * 
	 * @param	relationName		nazwa relacji
	 * @param	targetObjectExtId	identyfikator zewnętrzny obiektu docelowego
	 */
	public RelData(String relationName, String targetObjectExtId) {
		this.relationName = relationName;
		this.targetObjectExtId = targetObjectExtId;
	}
}
