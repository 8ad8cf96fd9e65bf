package inet.common.ctrls;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.ToolTipManager;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * IconedTreeCellRenderer - rysuje węzły drzewa z ikoną węzła {@link Iconed} i podpowiedzią węzła
 * {@link Tooltiped}; dla DefaultMutableTreeNode sprawdzany jest też obiekt użytkownika.
 * Podpowiedzi wymagają rejestracji drzewa w ToolTipManager - robi to renderer przy pierwszym
 * rysowaniu.
 */
public class IconedTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = -5536291846102766233L;

	/**
	 * Drzewo zarejestrowane już w ToolTipManager
	 */
	private JTree registeredTree = null;

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		Object object = value;
		if (!(object instanceof Iconed || object instanceof Tooltiped) && value instanceof DefaultMutableTreeNode) {
			object = ((DefaultMutableTreeNode)value).getUserObject();
		}
		if (object instanceof Iconed && ((Iconed)object).getIcon() != null) {
			setIcon(((Iconed)object).getIcon());
		}
		setToolTipText(object instanceof Tooltiped ? ((Tooltiped)object).getTooltip() : null);
		if (tree != registeredTree) {
			ToolTipManager.sharedInstance().registerComponent(tree);
			registeredTree = tree;
		}
		return this;
	}
}
