package inet.common.util;

import java.awt.Color;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import javax.swing.text.JTextComponent;

import org.w3c.dom.Document;
import org.xml.sax.SAXException;

/**
 * Toolkit - zbiór statycznych metod pomocniczych biblioteki wspólnej.
 * 
 *
 */
public final class Toolkit {

	private static final String[] SIZE_UNITS={"B","KB","MB","GB","TB"};

	private Toolkit() {
	}

	/**
	 * Sprawdza czy element występuje na liście (według <code>equals</code>).
	 * 
	 * @param	item	szukany element
	 * @param	list	lista (może być <code>null</code>)
	 * 
	 * @return	element listy równy szukanemu lub <code>null</code> gdy brak
	 */
	public static Object isIn(Object item, List<?> list) {
		if (list!=null) {
			for (Object element : list) {
				if (element==null ? item==null : element.equals(item)) {
					return element;
				}
			}
		}
		return null;
	}

	/**
	 * Zwraca kolor w zapisie HTML, np. "#ece9d8".
	 * 
	 * @param	color	kolor
	 * 
	 * @return	tekst koloru HTML
	 */
	public static String toHTMLString(Color color) {
		return String.format("#%02x%02x%02x",color.getRed(),color.getGreen(),color.getBlue());
	}

	/**
	 * Ustawia tekst komponentu i umieszcza kursor na jego końcu lub początku, tak by widoczny był
	 * koniec (np. nazwa pliku w długiej ścieżce) lub początek tekstu.
	 * 
	 * @param	textComponent	komponent tekstowy
	 * @param	text			tekst
	 * @param	caretAtEnd		<code>true</code> - kursor na końcu, <code>false</code> - na początku
	 */
	public static void setTextCaret(JTextComponent textComponent, String text, boolean caretAtEnd) {
		textComponent.setText(text);
		textComponent.setCaretPosition(caretAtEnd ? textComponent.getDocument().getLength() : 0);
	}

	/**
	 * Zwraca rozmiar pliku w postaci tekstu.
	 * 
	 * @param	size		rozmiar w bajtach
	 * @param	shortForm	<code>true</code> - w największej pasującej jednostce (np. "1,5 MB"),
	 * 						<code>false</code> - w bajtach (np. "1 572 864 B")
	 * 
	 * @return	tekst rozmiaru
	 */
	public static String formatAsFileSize(long size, boolean shortForm) {
		if (!shortForm) {
			return new DecimalFormat("#,##0").format(size)+" B";
		}
		double value=size;
		int unit=0;
		while (value>=1024 && unit<SIZE_UNITS.length-1) {
			value/=1024;
			unit++;
		}
		return new DecimalFormat(unit==0 ? "0" : "0.#").format(value)+" "+SIZE_UNITS[unit];
	}

	/**
	 * Zwraca ścieżkę pliku z rozszerzeniem; gdy ścieżka już się nim kończy jest zwracana bez zmian.
	 * 
	 * @param	path		ścieżka pliku
	 * @param	extension	rozszerzenie bez kropki, np. "xml"
	 * 
	 * @return	ścieżka z rozszerzeniem
	 */
	public static String createFileWithExtension(String path, String extension) {
		String suffix="."+extension;
		if (path.toLowerCase().endsWith(suffix.toLowerCase())) {
			return path;
		}
		return path+suffix;
	}

	/**
	 * Zapisuje dokument XML do pliku w podanym kodowaniu.
	 * 
	 * @param	document	dokument
	 * @param	file		plik docelowy
	 * @param	encoding	kodowanie, np. "UTF-8"
	 * 
	 * @exception	CommonException		błąd zapisu
	 */
	public static void documentToFile(Document document, File file, String encoding) throws CommonException {
		try {
			Transformer transformer=TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING,encoding);
			transformer.setOutputProperty(OutputKeys.INDENT,"yes");
			transformer.transform(new DOMSource(document),new StreamResult(file));
		}
		catch (Exception e) {
			throw new CommonException("Błąd zapisu pliku "+file,e);
		}
	}

	/**
	 * Wczytuje dokument XML z pliku.
	 * 
	 * @param	file	plik
	 * 
	 * @return	dokument
	 * 
	 * @exception	CommonException		błąd odczytu lub składni
	 */
	public static Document fileToDocument(File file) throws CommonException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		}
		catch (Exception e) {
			throw new CommonException("Błąd odczytu pliku "+file,e);
		}
	}

	/**
	 * Wczytuje dokument XML ze strumienia.
	 * 
	 * @param	inputStream		strumień
	 * 
	 * @return	dokument
	 * 
	 * @exception	SAXException	błąd składni
	 * @exception	IOException		błąd odczytu
	 */
	public static Document streamToDocument(InputStream inputStream) throws SAXException, IOException {
		try {
			return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(inputStream);
		}
		catch (ParserConfigurationException e) {
			throw new SAXException(e);
		}
	}

	/**
	 * Zwraca wartość logiczną tekstu: "1"/"true" lub "0"/"false"; inny tekst daje wartość domyślną.
	 */
	public static boolean getBoolean(String text, boolean defaultValue) {
		if (text!=null) {
			String value=text.trim();
			if (value.equals("1") || value.equalsIgnoreCase("true")) {
				return true;
			}
			if (value.equals("0") || value.equalsIgnoreCase("false")) {
				return false;
			}
		}
		return defaultValue;
	}

	/**
	 * Zwraca liczbę całkowitą z tekstu; tekst niepoprawny daje wartość domyślną.
	 */
	public static int getInt(String text, int defaultValue) {
		try {
			return Integer.parseInt(text.trim());
		}
		catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/**
	 * Zwraca liczbę rzeczywistą z tekstu (dopuszczalny przecinek dziesiętny); tekst niepoprawny daje
	 * wartość domyślną.
	 */
	public static double getDouble(String text, double defaultValue) {
		try {
			return Double.parseDouble(text.trim().replace(',','.'));
		}
		catch (RuntimeException e) {
			return defaultValue;
		}
	}

	/**
	 * Porównuje teksty z uwzględnieniem <code>null</code>.
	 * 
	 * @return	<code>true</code> gdy oba są <code>null</code> lub równe
	 */
	public static boolean compareString(String first, String second) {
		return first==null ? second==null : first.equals(second);
	}
}
