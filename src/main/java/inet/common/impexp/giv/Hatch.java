package inet.common.impexp.giv;

import java.io.Serializable;
import java.util.Arrays;

/**
 * Hatch - wypełnienie (powierzchnia) geometrii obiektu: obwód zamknięty przez kolejne
 * wierzchołki obiektu (indeksy w jego tablicy wierzchołków).
 * 
 *
 */
public class Hatch implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Indeksy kolejnych wierzchołków obwodu */
	public int[] vertices;

	/**
	 * Konstruktor
	 * 
	 * @param	vertices	indeksy kolejnych wierzchołków obwodu
	 */
	public Hatch(int[] vertices) {
		this.vertices = vertices;
	}

	public String toString() {
		return "vertices=" + Arrays.toString(vertices);
	}
}
