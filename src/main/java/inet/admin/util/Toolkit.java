package inet.admin.util;

import inet.admin.impexp.SWDEReader;
import inet.admin.impexp.SourceType;
import inet.admin.impexp.TangoReader;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Toolkit - metody pomocnicze programu administracyjnego.
 */
public final class Toolkit {

	private Toolkit() {
	}

	/**
	 * Rozpoznaje rodzaj pliku importu po rozszerzeniu nazwy (bez względu na wielkość liter).
	 * 
	 * @param	file	plik
	 * @return	rodzaj pliku, UNKNOWN dla rozszerzenia nieznanego
	 * @throws	AdminAppException	gdy pliku nie ma
	 */
	public static SourceType getFileType(File file) throws AdminAppException {
		if (!file.isFile())
			throw new AdminAppException("Brak pliku: " + file, -4);
		String name = file.getName().toLowerCase();
		for (SourceType type : SourceType.values()) {
			for (String extension : type.getExtensions()) {
				if (name.endsWith("." + extension))
					return type;
			}
		}
		return SourceType.UNKNOWN;
	}

	/**
	 * Liczy obiekty w pliku importu według reguły jego czytnika (linie zaczynające obiekt).
	 * 
	 * @param	type	rodzaj pliku
	 * @param	file	plik
	 * @return	liczba obiektów
	 * @throws	AdminAppException	dla rodzaju UNKNOWN lub przy błędzie odczytu
	 */
	public static int countObjects(SourceType type, File file) throws AdminAppException {
		if (type == SourceType.UNKNOWN)
			throw new AdminAppException("Nieznany rodzaj pliku: " + file.getName(), -4);
		int count = 0;
		try (BufferedReader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
			String line;
			while ((line = reader.readLine()) != null) {
				if (type == SourceType.TANGO ? TangoReader.isObjectLine(line) : SWDEReader.isObjectLine(line))
					count++;
			}
		}
		catch (IOException e) {
			throw new AdminAppException("Błąd odczytu pliku " + file + ": " + e.getMessage(), -4);
		}
		return count;
	}
}
