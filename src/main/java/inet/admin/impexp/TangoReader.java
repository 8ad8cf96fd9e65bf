package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.TangoObject;

import java.io.File;

/**
 * TangoReader - czytnik pliku Tango. Plik składa się z linii o polach rozdzielonych znakiem ';'
 * (ostatnie pole linii biegnie do jej końca); linie puste i zaczynające się od '#' są pomijane.
 * Obiekt zaczyna linia O, a kończy następna linia O albo koniec pliku:
 * <pre>
 * O;I;ext-id;kod[;opis kodu]     obiekt do wstawienia (D zamiast I - do usunięcia)
 * A;nazwa;wartość                 atrybut
 * </pre>
 * 
 *
 */
public class TangoReader extends ImportReader<TangoImporter> {

	/**
	 * Konstruktor
	 * 
	 * @param	file		plik Tango
	 * @param	importer	importer, który dostaje przeczytane obiekty
	 * @throws	AdminAppException	gdy nie można otworzyć pliku
	 */
	public TangoReader(File file, TangoImporter importer) throws AdminAppException {
		super(file, importer);
	}

	/**
	 * @param	line	linia pliku Tango
	 * @return	czy linia zaczyna obiekt
	 */
	public static boolean isObjectLine(String line) {
		return line.startsWith("O;");
	}

	public void readAll() throws AdminAppException {
		TangoObject object = null;
		String line;
		while ((line = readLine()) != null) {
			if (line.trim().isEmpty() || line.startsWith("#"))
				continue;
			if (isObjectLine(line)) {
				if (object != null)
					importer.importObject(object);
				object = null;
				if (importer.isStopped())
					break;
				String[] fields = line.split(";", 5);
				if (fields.length < 4 || !(fields[1].equals("I") || fields[1].equals("D")))
					throw error(line);
				object = new TangoObject(fields[1].equals("D"), fields[2].isEmpty() ? null : fields[2], fields[3],
						fields.length > 4 ? fields[4] : null, null, null, null, null);
				continue;
			}
			String[] fields = line.split(";", 3);
			if (object == null || fields.length < 3 || !fields[0].equals("A"))
				throw error(line);
			object.attrDataList.add(new AttrData(fields[1], fields[2]));
		}
		if (object != null && !importer.isStopped())
			importer.importObject(object);
		importer.endImport();
	}
}
