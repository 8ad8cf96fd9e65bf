package inet.admin.impexp;

import inet.admin.db.AdminDataSource;
import inet.admin.gui.ProgressDialog;
import inet.admin.util.AdminAppException;
import inet.eservice.impexp.TangoObject;

/**
 * TangoImporter - import obiektów pliku Tango ({@link TangoReader}): kod, identyfikator
 * zewnętrzny i atrybuty obiektu; obiekt oznaczony do usunięcia usuwa z mapy obiekty o jego
 * identyfikatorze zewnętrznym.
 * 
 *
 */
public class TangoImporter extends Importer {

	/**
	 * Konstruktor - parametry jak w {@link Importer#Importer(AdminDataSource, ProgressDialog, int,
	 * String, String, String, boolean, int)}.
	 */
	public TangoImporter(AdminDataSource dataSource, ProgressDialog progressDialog, int mapId, String mapName,
			String teryt, String codeGroupName, boolean update, int transactionLevel) {
		super(dataSource, progressDialog, mapId, mapName, teryt, codeGroupName, update, transactionLevel);
	}

	/**
	 * Zapisuje obiekt Tango w mapie.
	 * 
	 * @param	object	obiekt
	 * @throws	AdminAppException	przy błędzie zapisu
	 */
	public void importObject(TangoObject object) throws AdminAppException {
		writeObject(object.removed, object.codeName, object.codeDesc, object.getExternalId(), object.attrDataList, null);
	}
}
