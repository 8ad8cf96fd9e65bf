package inet.common.ctrls;

/**
 * Tooltiped - obiekt wyświetlany z własną podpowiedzią.
 */
public interface Tooltiped {

	/**
	 * @return	tekst podpowiedzi lub null
	 */
	public String getTooltip();
}
