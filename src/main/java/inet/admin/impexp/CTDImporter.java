package inet.admin.impexp;

import inet.admin.db.AdminDataSource;
import inet.admin.gui.ProgressDialog;
import inet.admin.util.AdminAppException;
import inet.eservice.impexp.AttrData;

import java.util.List;

/**
 * CTDImporter - import centroidów (punktów geo-referencyjnych obiektów) z pliku w postaci SWDE:
 * jak {@link SWDEImporter}, a przy tym zapisuje punkt centroidu obiektu (średnią jego punktów).
 * 
 *
 */
public class CTDImporter extends SWDEImporter {

	/**
	 * Konstruktor - parametry jak w {@link Importer#Importer(AdminDataSource, ProgressDialog, int,
	 * String, String, String, boolean, int)}.
	 */
	public CTDImporter(AdminDataSource dataSource, ProgressDialog progressDialog, int mapId, String mapName,
			String teryt, String codeGroupName, boolean update, int transactionLevel) {
		super(dataSource, progressDialog, mapId, mapName, teryt, codeGroupName, update, transactionLevel);
	}

	public void importObject(String type, String id, List<AttrData> attributes, List<double[]> points)
			throws AdminAppException {
		double[] centroid = null;
		if (!points.isEmpty()) {
			centroid = new double[2];
			for (double[] point : points) {
				centroid[0] += point[0] / points.size();
				centroid[1] += point[1] / points.size();
			}
		}
		writeObject(false, type, null, id, attributes, centroid);
	}
}
