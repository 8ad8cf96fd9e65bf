package inet.common.ctrls;

/**
 * Tooltiped - obiekt wyświetlany z własną podpowiedzią (np. przez {@link IconedTreeCellRenderer}).
 */
public interface Tooltiped {

	/**
	 * @return	tekst podpowiedzi lub null
	 */
	public String getTooltip();
}
