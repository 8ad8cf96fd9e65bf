package gim.graph;

import java.io.Serializable;

/**
 * Stand-in (zastępnik) punktu 2D zewnętrznej biblioteki geometrii gim, której tu nie ma:
 * tylko to, czego używa kod projektu.
 */
public class PointExt2D implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Współrzędne punktu */
	public double x, y;

	public PointExt2D(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
