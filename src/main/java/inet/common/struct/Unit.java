package inet.common.struct;

import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

/**
 * Unit - jednostka miary: nazwa, mnożnik przeliczenia na jednostkę podstawową, a dla jednostek
 * kątowych kierunek (zgodnie z ruchem wskazówek zegara) i kąt zerowy.
 */
public class Unit extends IdentifiableObject {

	private double converter;

	private boolean clockwise;

	private double zeroAngle;

	/**
	 * Konstruktor
	 * 
	 * @param	id			identyfikator (0 - jednostka jeszcze nie zapisana)
	 * @param	name		nazwa
	 * @param	converter	mnożnik
	 * @param	clockwise	czy kąt rośnie zgodnie z ruchem wskazówek zegara
	 * @param	zeroAngle	kąt zerowy
	 */
	public Unit(int id, String name, double converter, boolean clockwise, double zeroAngle) {
		super(id, name);
		this.converter = converter;
		this.clockwise = clockwise;
		this.zeroAngle = zeroAngle;
	}

	/**
	 * Konstruktor z wiersza wyniku zapytania (kolumny: id, nazwa, mnożnik, kierunek 0/1, kąt zerowy).
	 * 
	 * @param	dbResult	wynik zapytania
	 * @param	row			numer wiersza
	 */
	public Unit(DatabaseArrayList dbResult, int row) {
		this(dbResult.getInt(row, 0), dbResult.getString(row, 1), dbResult.getDouble(row, 2),
				dbResult.getBoolean(row, 3), dbResult.getDouble(row, 4));
	}

	/**
	 * @return	tekst jednostki (jej nazwa)
	 */
	public String getText() {
		return getName();
	}

	public double getConverter() {
		return converter;
	}

	public void setConverter(double converter) {
		this.converter = converter;
	}

	public boolean isClockwise() {
		return clockwise;
	}

	public double getZeroAngle() {
		return zeroAngle;
	}
}
