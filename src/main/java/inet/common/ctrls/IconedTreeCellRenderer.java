package inet.common.ctrls;

import java.awt.Component;

import javax.swing.JTree;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * IconedTreeCellRenderer - rysuje węzły drzewa {@link Iconed} z ich własną ikoną; pozostałe węzły
 * (i węzły bez ikony) z ikoną domyślną.
 */
public class IconedTreeCellRenderer extends DefaultTreeCellRenderer {

	private static final long serialVersionUID = -5536291846102766233L;

	public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded,
			boolean leaf, int row, boolean hasFocus) {
		super.getTreeCellRendererComponent(tree, value, selected, expanded, leaf, row, hasFocus);
		if (value instanceof Iconed && ((Iconed)value).getIcon() != null) {
			setIcon(((Iconed)value).getIcon());
		}
		return this;
	}
}
