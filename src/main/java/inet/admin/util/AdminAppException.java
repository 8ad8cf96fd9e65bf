package inet.admin.util;

import inet.common.util.CommonException;

/**
 * AdminAppException - wyjątek programu administracyjnego: opis błędu i jego kod.
 */
public class AdminAppException extends Exception {

	private static final long serialVersionUID = 1L;

	/**
	 * Kod błędu (np. kod błędu bazy danych)
	 */
	private int code;

	/**
	 * Konstruktor
	 * 
	 * @param	message		opis błędu
	 * @param	code		kod błędu
	 */
	public AdminAppException(String message, int code) {
		super(message);
		this.code = code;
	}

	/**
	 * Konstruktor - opakowuje wyjątek biblioteki wspólnej.
	 * 
	 * @param	ce	wyjątek biblioteki wspólnej
	 */
	public AdminAppException(CommonException ce) {
		super(ce.getMessage(), ce);
	}

	/**
	 * @return	kod błędu
	 */
	public int getCode() {
		return code;
	}
}
