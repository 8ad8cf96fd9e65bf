package inet.common.util;

/**
 * CommonException - wyjątek zgłaszany przez klasy biblioteki wspólnej.
 * 
 *
 */
public class CommonException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Konstruktor
	 * 
	 * @param	message		opis błędu
	 */
	public CommonException(String message) {
		super(message);
	}

	/**
	 * Konstruktor
	 * 
	 * @param	message		opis błędu
	 * @param	cause		przyczyna
	 */
	public CommonException(String message, Throwable cause) {
		super(message, cause);
	}
}
