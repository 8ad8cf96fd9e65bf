package inet.admin.util;

import java.net.URL;

import javax.swing.ImageIcon;

/**
 * AdminResource - zasoby programu administracyjnego wczytywane ze ścieżki klas
 * (ikony z katalogu <code>/inet/admin/res/image/</code>).
 */
public class AdminResource {

	/**
	 * Katalog ikon w ścieżce klas
	 */
	public static final String IMAGE_PATH = "/inet/admin/res/image/";

	/**
	 * @param	name	nazwa pliku ikony, np. "group.16x16.png"
	 * @return	ikona
	 * @throws	AdminAppException	gdy ikony nie ma
	 */
	public ImageIcon getImageIcon(String name) throws AdminAppException {
		URL url = AdminResource.class.getResource(IMAGE_PATH + name);
		if (url == null) {
			throw new AdminAppException("Brak zasobu: " + IMAGE_PATH + name, -1);
		}
		return new ImageIcon(url);
	}
}
