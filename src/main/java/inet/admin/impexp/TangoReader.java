package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.Document;
import inet.eservice.impexp.RelData;
import inet.eservice.impexp.TangoObject;

import java.io.File;

/**
 * TangoReader - czytnik pliku Tango. Plik składa się z linii o polach rozdzielonych znakiem ';'
 * (ostatnie pole linii biegnie do jej końca); linie puste i zaczynające się od '#' są pomijane.
 * Obiekt zaczyna linia O, a kończy następna linia O albo koniec pliku:
 * <pre>
 * O;I;ext-id;kod[;opis kodu]     obiekt do wstawienia (D zamiast I - do usunięcia)
 * A;nazwa;wartość                 atrybut
 * R;nazwa relacji;ext-id celu     relacja
 * D;nazwa;opis;plik;typ;alias     dokument
 * G;geometria                     geometria w postaci tekstowej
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
			String[] fields = line.split(";", line.startsWith("D;") ? 6 : 3);
			if (object == null || fields.length < (fields[0].equals("D") ? 6 : fields[0].equals("G") ? 2 : 3))
				throw error(line);
			if (fields[0].equals("A"))
				object.attrDataList.add(new AttrData(fields[1], fields[2]));
			else if (fields[0].equals("R"))
				object.relDataList.add(new RelData(fields[1], fields[2]));
			else if (fields[0].equals("D"))
				object.documentsList.add(new Document(fields[1], fields[2], fields[3], fields[4], fields[5]));
			else if (fields[0].equals("G"))
				object.geometry = line.substring(2);
			else
				throw error(line);
		}
		if (object != null && !importer.isStopped())
			importer.importObject(object);
		importer.endImport();
	}
}
