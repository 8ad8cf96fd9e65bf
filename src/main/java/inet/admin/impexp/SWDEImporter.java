package inet.admin.impexp;

import inet.admin.db.AdminDataSource;
import inet.admin.gui.ProgressDialog;
import inet.admin.util.AdminAppException;
import inet.eservice.impexp.AttrData;

import java.util.List;

/**
 * SWDEImporter - import obiektów pliku SWDE ({@link SWDEReader}): typ obiektu jako kod,
 * identyfikator rekordu jako identyfikator zewnętrzny i atrybuty obiektu.
 * 
 *
 */
public class SWDEImporter extends Importer {

	/**
	 * Konstruktor - parametry jak w {@link Importer#Importer(AdminDataSource, ProgressDialog, int,
	 * String, String, String, boolean, int)}.
	 */
	public SWDEImporter(AdminDataSource dataSource, ProgressDialog progressDialog, int mapId, String mapName,
			String teryt, String codeGroupName, boolean update, int transactionLevel) {
		super(dataSource, progressDialog, mapId, mapName, teryt, codeGroupName, update, transactionLevel);
	}

	/**
	 * Zapisuje obiekt SWDE w mapie.
	 * 
	 * @param	type		typ obiektu (kod)
	 * @param	id			identyfikator rekordu
	 * @param	attributes	atrybuty
	 * @param	points		punkty obiektu (x, y)
	 * @throws	AdminAppException	przy błędzie zapisu
	 */
	public void importObject(String type, String id, List<AttrData> attributes, List<double[]> points)
			throws AdminAppException {
		writeObject(false, type, null, id, attributes, null);
	}
}
