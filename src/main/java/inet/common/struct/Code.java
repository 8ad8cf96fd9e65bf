package inet.common.struct;

import inet.common.util.IdentifiableObject;

/**
 * Code - kod obiektu należący do grupy, z typem kodu.
 * 
 *
 */
public class Code extends IdentifiableObject {

	private int groupId=0;

	private int type=0;

	/**
	 * Konstruktor
	 * 
	 * @param	id			identyfikator kodu
	 * @param	name		nazwa kodu
	 * @param	groupId		identyfikator grupy kodu
	 * @param	type		typ kodu
	 */
	public Code(int id, String name, int groupId, int type) {
		super(id,name);
		this.groupId=groupId;
		this.type=type;
	}

	public int getGroupId() {
		return groupId;
	}

	public int getType() {
		return type;
	}
}
