package inet.common.util;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * ExtensionFileFilter - filtr plików okna wyboru pliku według rozszerzeń.
 * 
 *
 */
public class ExtensionFileFilter extends FileFilter {

	private static final ExtensionFileFilter ALL_FILES=new ExtensionFileFilter(null,"Wszystkie pliki");

	/**
	 * Rozszerzenia (bez kropki, małymi literami); <code>null</code> - wszystkie pliki.
	 */
	private String[] extensions=null;

	private String description=null;

	private ExtensionFileFilter(String[] extensions, String description) {
		if (extensions!=null) {
			this.extensions=new String[extensions.length];
			for (int index=0;index<extensions.length;index++) {
				this.extensions[index]=extensions[index].toLowerCase();
			}
		}
		this.description=description;
	}

	/**
	 * Zwraca filtr akceptujący wszystkie pliki.
	 * 
	 * @return	filtr wszystkich plików
	 */
	public static ExtensionFileFilter getInstance() {
		return ALL_FILES;
	}

	/**
	 * Zwraca filtr akceptujący katalogi i pliki o podanych rozszerzeniach.
	 * 
	 * @param	extensions		rozszerzenia bez kropki, np. {"xml"}
	 * @param	description		opis filtra; rozszerzenia są dopisywane w nawiasie
	 * 
	 * @return	filtr plików
	 */
	public static ExtensionFileFilter getInstance(String[] extensions, String description) {
		StringBuilder text=new StringBuilder(description).append(" (");
		for (int index=0;index<extensions.length;index++) {
			text.append(index>0 ? ", *." : "*.").append(extensions[index]);
		}
		return new ExtensionFileFilter(extensions,text.append(")").toString());
	}

	public boolean accept(File file) {
		if (extensions==null || file.isDirectory()) {
			return true;
		}
		String name=file.getName().toLowerCase();
		for (int index=0;index<extensions.length;index++) {
			if (name.endsWith("."+extensions[index])) {
				return true;
			}
		}
		return false;
	}

	public String getDescription() {
		return description;
	}
}
