package inet.common.util;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * TerytHelper - obsługa identyfikatorów TERYT (jednostek podziału terytorialnego): normalizacja
 * identyfikatora i jego opis. Dostęp przez wspólną instancję <code>getTerytHelper()</code>.
 * Nazwy jednostek pochodzą z pliku <code>teryt.txt</code> (zasób obok klasy, linie
 * <code>kod;nazwa</code>): kod 2-cyfrowy - województwo, 4-cyfrowy - powiat, 7-cyfrowy - gmina
 * (6 cyfr i cyfra rodzaju gminy).
 * 
 *
 */
public class TerytHelper {

	private static final TerytHelper terytHelper=new TerytHelper();

	/** Długości kodów kolejnych poziomów: województwo, powiat, gmina */
	private static final int[] LEVEL_LENGTHS = {2, 4, 7};

	/** Kody w tekście, od najdłuższego: gmina (także w postaci 146501_1), powiat, województwo */
	private static final Pattern[] TERYT_PATTERNS = {Pattern.compile("(?<!\\d)(\\d{6})_?(\\d)(?!\\d)"),
			Pattern.compile("(?<!\\d)(\\d{4})()(?!\\d)"), Pattern.compile("(?<!\\d)(\\d{2})()(?!\\d)")};

	/** Nazwy jednostek według kodu; wczytywane przy pierwszym użyciu */
	private Map<String, String> names = null;

	private TerytHelper() {
	}

	/**
	 * Zwraca wspólną instancję.
	 * 
	 * @return	instancja
	 */
	public static TerytHelper getTerytHelper() {
		return terytHelper;
	}

	/**
	 * Wyznacza identyfikator TERYT z tekstu (np. nazwy pliku): pierwszy kod gminy, a gdy go brak -
	 * powiatu lub województwa, o ile jego województwo jest znane. Np. "146501_1.swd" daje "1465011".
	 * 
	 * @param	text	tekst zawierający identyfikator
	 * 
	 * @return	identyfikator lub <code>null</code> gdy nie rozpoznano
	 * @throws	CommonException	gdy nie można wczytać słownika jednostek
	 */
	public String normalizeTeryt(String text) throws CommonException {
		if (text == null)
			return null;
		for (Pattern pattern : TERYT_PATTERNS) {
			Matcher matcher = pattern.matcher(text);
			while (matcher.find()) {
				if (getNames().containsKey(matcher.group(1).substring(0, 2)))
					return matcher.group(1) + matcher.group(2);
			}
		}
		return null;
	}

	/**
	 * Zwraca opis jednostki o podanym identyfikatorze TERYT: nazwy jej kolejnych poziomów
	 * (od województwa) rozdzielone przecinkami, np. "MAZOWIECKIE, Warszawa, Warszawa".
	 * 
	 * @param	teryt	identyfikator
	 * @param	levels	liczba poziomów opisu (np. 3 - województwo/powiat/gmina)
	 * 
	 * @return	opis lub <code>null</code> gdy nie rozpoznano
	 * @throws	CommonException	gdy nie można wczytać słownika jednostek
	 */
	public String resolve(String teryt, int levels) throws CommonException {
		if (teryt == null)
			return null;
		String code = teryt.replace("_", "");
		// Kod o długości innej niż długości poziomów nie jest identyfikatorem jednostki.
		if (!code.matches("\\d{2}|\\d{4}|\\d{7}"))
			return null;
		StringBuilder description = new StringBuilder();
		for (int i = 0; i < LEVEL_LENGTHS.length && i < levels && LEVEL_LENGTHS[i] <= code.length(); i++) {
			String name = getNames().get(code.substring(0, LEVEL_LENGTHS[i]));
			if (name == null)
				return null;
			if (description.length() > 0)
				description.append(", ");
			description.append(name);
		}
		return (description.length() > 0 ? description.toString() : null);
	}

	private synchronized Map<String, String> getNames() throws CommonException {
		if (names == null) {
			Map<String, String> map = new HashMap<String, String>();
			try (InputStream stream = TerytHelper.class.getResourceAsStream("teryt.txt")) {
				if (stream == null)
					throw new CommonException("Brak słownika jednostek TERYT");
				BufferedReader reader = new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
				String line;
				while ((line = reader.readLine()) != null) {
					int separator = line.indexOf(';');
					if (separator > 0)
						map.put(line.substring(0, separator).trim(), line.substring(separator + 1).trim());
				}
			}
			catch (java.io.IOException e) {
				throw new CommonException("Błąd odczytu słownika jednostek TERYT", e);
			}
			names = map;
		}
		return names;
	}
}
