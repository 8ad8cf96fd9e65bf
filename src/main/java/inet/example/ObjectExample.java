/*
 * Builds one GeoInfoObject for a rectangular building, 20 by 12, with attributes, a relation and a
 * document, and prints it through its toString. The edges, the hatch and the symbol refer to the
 * four vertices by their array index.
 */
package inet.example;

import gim.graph.PointExt2D;

import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.util.CommonException;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.Document;
import inet.eservice.impexp.GeoInfoObject;
import inet.eservice.impexp.RelData;

/**
 * ObjectExample - część "object" przykładu: buduje jeden obiekt wymiany (budynek z geometrią)
 * z danych zmyślonych i wypisuje go.
 * 
 *
 */
public class ObjectExample {

	public static void run(String[] args) throws CommonException {
		// The vertices get indexes 0 to 3. The edges 0-1, 1-2, 2-3 and 3-0 close the outline, and
		// the hatch lists all four indexes.
		PointExt2D[] vertices = { new PointExt2D(0, 0), new PointExt2D(20, 0), new PointExt2D(20, 12), new PointExt2D(0, 12) };
		// The two GeometryUsage values are combined with bitwise OR and cast to byte for the
		// parameter.
		GeoInfoObject object = new GeoInfoObject(false, "BUD-0001", "BUBD",
				(byte)(GeoInfoObject.GeometryUsage.EDGE | GeoInfoObject.GeometryUsage.HATCH),
				new AttrData[] { new AttrData("funkcja", "mieszkalny"), new AttrData("kondygnacje", "3") },
				new RelData[] { new RelData("naDzialce", "DZ-0042") },
				new Document[] { new Document("rzut", "Rzut parteru", "rzut.pdf", "pdf", "R1") },
				vertices,
				new Edge[] { new Edge(0, 1), new Edge(1, 2), new Edge(2, 3), new Edge(3, 0) },
				new Hatch[] { new Hatch(new int[] { 0, 1, 2, 3 }) },
				new Symbol[] { new Symbol("wejscie", 10, 0, 0) },
				null);
		System.out.println(object);
	}
}
