package inet.common.impexp.giv;

import java.io.Serializable;

/**
 * Edge - krawędź geometrii obiektu: odcinek między dwoma wierzchołkami obiektu
 * (indeksy w jego tablicy wierzchołków).
 * 
 *
 */
public class Edge implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Indeks wierzchołka początkowego */
	public int begin;
	/** Indeks wierzchołka końcowego */
	public int end;

	/**
	 * Konstruktor
	 * 
	 * @param	begin	indeks wierzchołka początkowego
	 * @param	end		indeks wierzchołka końcowego
	 */
	public Edge(int begin, int end) {
		this.begin = begin;
		this.end = end;
	}

	public String toString() {
		return "begin=" + begin + " end=" + end;
	}
}
