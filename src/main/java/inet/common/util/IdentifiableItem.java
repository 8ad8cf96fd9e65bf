package inet.common.util;

/**
 * IdentifiableItem - element posiadający identyfikator liczbowy i nazwę.
 * 
 *
 */
public interface IdentifiableItem {

	/**
	 * Zwraca identyfikator elementu.
	 * 
	 * @return	identyfikator
	 */
	int getId();

	/**
	 * Zwraca nazwę elementu.
	 * 
	 * @return	nazwa
	 */
	String getName();
}
