package inet.common.impexp.giv;

import java.io.Serializable;

/**
 * Symbol - symbol punktowy geometrii obiektu: nazwa symbolu, położenie i kąt obrotu.
 * 
 *
 */
public class Symbol implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Nazwa symbolu */
	public String name;
	/** Współrzędna x położenia */
	public double x;
	/** Współrzędna y położenia */
	public double y;
	/** Kąt obrotu (w stopniach) */
	public double angle;

	/**
	 * Konstruktor
	 * 
	 * @param	name	nazwa symbolu
	 * @param	x		współrzędna x
	 * @param	y		współrzędna y
	 * @param	angle	kąt obrotu (w stopniach)
	 */
	public Symbol(String name, double x, double y, double angle) {
		this.name = name;
		this.x = x;
		this.y = y;
		this.angle = angle;
	}

	public String toString() {
		return "symbol=" + name + " x=" + x + " y=" + y + " angle=" + angle;
	}
}
