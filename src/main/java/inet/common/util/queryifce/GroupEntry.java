package inet.common.util.queryifce;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * GroupEntry - węzeł drzewa zapytań: grupa zapytań (element <code>group</code> pliku zapytań
 * z atrybutami <code>name</code> i <code>description</code>).
 * 
 *
 */
public class GroupEntry extends DefaultMutableTreeNode {

	private static final long serialVersionUID = 1L;

	private String name;

	private String description;

	/**
	 * Konstruktor
	 * 
	 * @param	name			nazwa grupy
	 * @param	description		opis grupy
	 */
	public GroupEntry(String name, String description) {
		super(name);
		this.name=name;
		this.description=description;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}
}
