package inet.common.struct;

import inet.common.util.IdentifiableObject;

/**
 * Group - grupa kodów należąca do kategorii.
 * 
 *
 */
public class Group extends IdentifiableObject {

	private int categoryId=0;

	/**
	 * Konstruktor
	 * 
	 * @param	id			identyfikator grupy
	 * @param	name		nazwa grupy
	 * @param	categoryId	identyfikator kategorii grupy
	 */
	public Group(int id, String name, int categoryId) {
		super(id,name);
		this.categoryId=categoryId;
	}

	public int getCategoryId() {
		return categoryId;
	}
}
