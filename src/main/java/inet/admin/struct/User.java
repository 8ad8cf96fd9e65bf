package inet.admin.struct;

import inet.common.db.DatabaseArrayList;
import inet.common.util.IdentifiableObject;

/**
 * User - użytkownik programu, wyświetlany na listach swoją nazwą.
 */
public class User extends IdentifiableObject {

	/**
	 * Konstruktor z wiersza wyniku zapytania (kolumny: identyfikator, nazwa).
	 * 
	 * @param	dbResult	wynik zapytania
	 * @param	row			numer wiersza
	 */
	public User(DatabaseArrayList dbResult, int row) {
		super(dbResult.getInt(row,0),dbResult.getString(row,1));
	}
}
