package inet.common.util.queryifce;

import java.util.Map;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * QueryDocument - drzewo grup (<code>GroupEntry</code>) i zapytań (<code>QueryEntry</code>)
 * z dokumentu pliku zapytań. Zapytanie z atrybutem <code>right</code> jest pomijane, gdy mapa
 * uprawnień nie przypisuje temu uprawnieniu wartości dodatniej; grupy bez zapytań są pomijane.
 * Brak mapy uprawnień oznacza wszystkie zapytania.
 * 
 *
 */
public class QueryDocument {

	private DefaultMutableTreeNode root = new DefaultMutableTreeNode();

	private Map<Integer, Integer> rights;

	/**
	 * Konstruktor
	 * 
	 * @param	document	dokument pliku zapytań
	 * @param	rights		uprawnienia użytkownika (identyfikator uprawnienia - wartość) lub null
	 */
	public QueryDocument(Document document, Map<Integer, Integer> rights) {
		this.rights=rights;
		fill(root,document.getDocumentElement());
	}

	private void fill(DefaultMutableTreeNode parent, Element element) {
		NodeList children=element.getChildNodes();
		for (int index=0; index < children.getLength(); index++) {
			Node node=children.item(index);
			if (node.getNodeName().equals("group")) {
				Element groupElement=(Element)node;
				GroupEntry groupEntry=new GroupEntry(groupElement.getAttribute("name"),
						groupElement.getAttribute("description"));
				fill(groupEntry,groupElement);
				if (groupEntry.getChildCount() > 0)
					parent.add(groupEntry);
			} else if (node.getNodeName().equals("query") && isAllowed((Element)node)) {
				parent.add(new QueryEntry((Element)node));
			}
		}
	}

	private boolean isAllowed(Element queryElement) {
		if (rights == null || !queryElement.hasAttribute("right"))
			return true;
		Integer value=rights.get(Integer.valueOf(queryElement.getAttribute("right")));
		return value != null && value.intValue() > 0;
	}

	/**
	 * @return	niewidoczny korzeń drzewa zapytań
	 */
	public TreeNode getRoot() {
		return root;
	}
}
