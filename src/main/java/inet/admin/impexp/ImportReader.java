package inet.admin.impexp;

import inet.admin.util.AdminAppException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * ImportReader - czytnik pliku importu: dzieli plik (tekst UTF-8) na obiekty i przekazuje
 * każdy z nich swojemu importerowi.
 * 
 *
 */
public abstract class ImportReader<T extends Importer> {

	/** Czytany plik */
	protected File file;
	/** Importer, który dostaje przeczytane obiekty */
	protected T importer;
	/** Strumień linii pliku */
	protected BufferedReader reader;
	/** Numer ostatnio przeczytanej linii */
	private int lineNumber = 0;

	/**
	 * Konstruktor - otwiera plik.
	 * 
	 * @param	file		plik importu
	 * @param	importer	importer, który dostaje przeczytane obiekty
	 * @throws	AdminAppException	gdy nie można otworzyć pliku
	 */
	public ImportReader(File file, T importer) throws AdminAppException {
		this.file = file;
		this.importer = importer;
		try {
			reader = new BufferedReader(new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8));
		}
		catch (IOException e) {
			throw new AdminAppException("Nie można otworzyć pliku " + file + ": " + e.getMessage(), -4);
		}
	}

	/**
	 * Czyta cały plik (do końca albo do zatrzymania importu) i przekazuje obiekty importerowi.
	 * 
	 * @throws	AdminAppException	przy błędzie odczytu lub zapisu obiektu
	 */
	public abstract void readAll() throws AdminAppException;

	/**
	 * Zamyka plik.
	 * 
	 * @throws	AdminAppException	przy błędzie zamknięcia
	 */
	public void close() throws AdminAppException {
		try {
			reader.close();
		}
		catch (IOException e) {
			throw new AdminAppException("Błąd zamknięcia pliku " + file + ": " + e.getMessage(), -4);
		}
	}

	/**
	 * Czyta następną linię pliku.
	 * 
	 * @return	linia lub null na końcu pliku
	 * @throws	AdminAppException	przy błędzie odczytu
	 */
	protected String readLine() throws AdminAppException {
		try {
			lineNumber++;
			return reader.readLine();
		}
		catch (IOException e) {
			throw new AdminAppException("Błąd odczytu pliku " + file + ": " + e.getMessage(), -4);
		}
	}

	/**
	 * @param	line	ostatnio przeczytana linia
	 * @return	błąd tej linii pliku
	 */
	protected AdminAppException error(String line) {
		return new AdminAppException("Błędna linia " + lineNumber + " pliku " + file.getName() + ": " + line, -4);
	}
}
