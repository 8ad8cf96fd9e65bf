package inet.admin.impexp;

import inet.admin.util.AdminAppException;
import inet.eservice.impexp.AttrData;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * SWDEReader - czytnik sekcji obiektów pliku SWDE. Czyta to, czego potrzebuje import: rekord
 * obiektu (linia RO, RD, RP, RL, RF lub RC z typem obiektu i jego identyfikatorem), jego linie
 * atrybutów D i punktów o współrzędnych P,G, aż do linii końca rekordu X. Pozostałe linie
 * (nagłówek, wiązania W, odwołania do punktów P,P itd.) są pomijane. Pola rozdziela przecinek, linia może kończyć się średnikiem, wartości mogą
 * być w cudzysłowach:
 * <pre>
 * RD,,G5DZE,2,,;
 * D,G5IDD,D,146501_1.0001.12/3
 * P,G,231401.84,880081.69,;
 * X;
 * </pre>
 * 
 *
 */
public class SWDEReader extends ImportReader<SWDEImporter> {

	/**
	 * Konstruktor
	 * 
	 * @param	file		plik SWDE
	 * @param	importer	importer, który dostaje przeczytane obiekty
	 * @throws	AdminAppException	gdy nie można otworzyć pliku
	 */
	public SWDEReader(File file, SWDEImporter importer) throws AdminAppException {
		super(file, importer);
	}

	/**
	 * @param	line	linia pliku SWDE
	 * @return	czy linia zaczyna rekord obiektu
	 */
	public static boolean isObjectLine(String line) {
		return line.matches("R[ODPLFC],.*");
	}

	public void readAll() throws AdminAppException {
		String type = null;
		String id = null;
		List<AttrData> attributes = null;
		List<double[]> points = null;
		String line;
		while ((line = readLine()) != null && !importer.isStopped()) {
			String[] fields = split(line, line.startsWith("D,") ? 4 : -1);
			if (isObjectLine(line)) {
				if (fields.length < 4)
					throw error(line);
				type = fields[2];
				id = fields[3];
				attributes = new ArrayList<AttrData>();
				points = new ArrayList<double[]>();
			}
			else if (type == null)
				continue;
			else if (fields[0].equals("D") && fields.length >= 4)
				attributes.add(new AttrData(fields[1], fields[3]));
			else if (fields[0].equals("P") && fields.length >= 4 && fields[1].equals("G")) {
				try {
					points.add(new double[] {Double.parseDouble(fields[2]), Double.parseDouble(fields[3])});
				}
				catch (NumberFormatException e) {
					throw error(line);
				}
			}
			else if (fields[0].equals("X")) {
				importer.importObject(type, id.isEmpty() ? null : id, attributes, points);
				type = null;
			}
		}
		importer.endImport();
	}

	/**
	 * Dzieli linię na co najwyżej limit pól (limit ujemny - bez ograniczenia): bez końcowego
	 * średnika, bez białych znaków i cudzysłowów wokół pól.
	 */
	private static String[] split(String line, int limit) {
		String text = line.trim();
		if (text.endsWith(";"))
			text = text.substring(0, text.length() - 1);
		String[] fields = text.split(",", limit);
		for (int i = 0; i < fields.length; i++) {
			fields[i] = fields[i].trim();
			if (fields[i].length() >= 2 && fields[i].startsWith("\"") && fields[i].endsWith("\""))
				fields[i] = fields[i].substring(1, fields[i].length() - 1);
		}
		return fields;
	}
}
