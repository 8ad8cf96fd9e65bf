package inet.common.struct;

import inet.common.util.IdentifiableObject;

/**
 * Category - kategoria kodów (najwyższy poziom hierarchii kategoria/grupa/kod).
 * 
 *
 */
public class Category extends IdentifiableObject {

	/**
	 * Konstruktor
	 * 
	 * @param	id		identyfikator kategorii
	 * @param	name	nazwa kategorii
	 */
	public Category(int id, String name) {
		super(id,name);
	}
}
