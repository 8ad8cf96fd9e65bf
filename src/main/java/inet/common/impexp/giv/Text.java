package inet.common.impexp.giv;

import java.io.Serializable;

/**
 * Text - napis geometrii obiektu: treść, położenie, wysokość i kąt obrotu.
 * 
 *
 */
public class Text implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Treść napisu */
	public String text;
	/** Współrzędna x położenia */
	public double x;
	/** Współrzędna y położenia */
	public double y;
	/** Wysokość napisu */
	public double height;
	/** Kąt obrotu (w stopniach) */
	public double angle;

	/**
	 * Konstruktor
	 * 
	 * @param	text	treść napisu
	 * @param	x		współrzędna x
	 * @param	y		współrzędna y
	 * @param	height	wysokość napisu
	 * @param	angle	kąt obrotu (w stopniach)
	 */
	public Text(String text, double x, double y, double height, double angle) {
		this.text = text;
		this.x = x;
		this.y = y;
		this.height = height;
		this.angle = angle;
	}

	public String toString() {
		return "text=\"" + text + "\" x=" + x + " y=" + y + " height=" + height + " angle=" + angle;
	}
}
