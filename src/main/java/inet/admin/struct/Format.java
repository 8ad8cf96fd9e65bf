package inet.admin.struct;

import inet.common.db.DatabaseArrayList;

import java.text.DecimalFormat;

/**
 * Format - format liczb: wzorzec <code>java.text.DecimalFormat</code> i jego opis.
 * Precyzja (liczba cyfr dziesiętnych) i wzorzec przechodzą jedno w drugie
 * (<code>getPrecision()</code>, <code>precisionToFormat(int)</code>).
 */
public class Format {

	private int id;

	private String format;

	private String description;

	/**
	 * Wzorzec (java.util.Formatter) precyzji dopisywanej w nawiasie do opisu w toString();
	 * null - sam opis.
	 */
	private String toStringPattern = null;

	/**
	 * Konstruktor
	 * 
	 * @param	id			identyfikator (0 - format jeszcze nie zapisany)
	 * @param	format		wzorzec DecimalFormat
	 * @param	description	opis
	 */
	public Format(int id, String format, String description) {
		this.id = id;
		this.format = format;
		this.description = description;
	}

	/**
	 * Konstruktor z wiersza wyniku zapytania (kolumny: id, wzorzec, opis).
	 * 
	 * @param	dbResult	wynik zapytania
	 * @param	row			numer wiersza
	 */
	public Format(DatabaseArrayList dbResult, int row) {
		this(dbResult.getInt(row, 0), dbResult.getString(row, 1), dbResult.getString(row, 2));
	}

	/**
	 * Tworzy wzorzec bez grupowania o stałej liczbie cyfr dziesiętnych, np. 2 - "#0.00".
	 * 
	 * @param	precision	liczba cyfr dziesiętnych
	 * @return	wzorzec DecimalFormat
	 */
	public static String precisionToFormat(int precision) {
		DecimalFormat formatter = new DecimalFormat("#0");
		formatter.setMinimumFractionDigits(precision);
		formatter.setMaximumFractionDigits(precision);
		return formatter.toPattern();
	}

	/**
	 * @return	liczba cyfr dziesiętnych wzorca (najmniejsza)
	 */
	public int getPrecision() {
		return new DecimalFormat(format).getMinimumFractionDigits();
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String format) {
		this.format = format;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * @param	toStringPattern	wzorzec precyzji w toString(), np. "%d" daje "opis (2)"
	 */
	public void setToStringPattern(String toStringPattern) {
		this.toStringPattern = toStringPattern;
	}

	public String toString() {
		if (toStringPattern != null) {
			return description + " (" + String.format(toStringPattern, getPrecision()) + ")";
		}
		return description;
	}
}
