package inet.common.ctrls;

import javax.swing.Icon;

/**
 * Iconed - obiekt wyświetlany z własną ikoną (np. przez {@link IconedTreeCellRenderer}).
 */
public interface Iconed {

	/**
	 * @return	ikona obiektu lub null
	 */
	public Icon getIcon();
}
