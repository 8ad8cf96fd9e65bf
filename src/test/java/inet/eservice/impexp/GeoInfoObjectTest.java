/*
 * Checks GeoInfoObject's text dump and its external id handling. toString prints a header with
 * code, id, an INSERT or DELETE flag and the geometry usage, then a counted section for each part
 * with 1-based idx entries. A null geometry array prints as a zero count framed by ~~~, while an
 * empty array prints as a --- section.
 */
package inet.eservice.impexp;

import static org.junit.Assert.*;

import gim.graph.PointExt2D;
import inet.common.impexp.giv.Edge;
import inet.common.impexp.giv.Hatch;
import inet.common.impexp.giv.Symbol;
import inet.common.impexp.giv.Text;
import inet.common.util.CommonException;

import org.junit.Test;

public class GeoInfoObjectTest {

	/**
	 * Builds an object with the flag false and code "K", with only the edge array possibly set.
	 */
	private static GeoInfoObject plain(String extId, int usage, Edge[] edges) throws CommonException {
		return new GeoInfoObject(false, extId, "K", (byte)usage, null, null, null, null, edges, null, null, null);
	}

	@Test
	public void toStringListsEveryPart() throws CommonException {
		GeoInfoObject o = new GeoInfoObject(true, "E1", "BUBD", (byte)3,
				new AttrData[] { new AttrData("a", "1"), new AttrData("b", "2") },
				new RelData[] { new RelData("r", "E2") },
				new Document[] { new Document("n", "d", "f.pdf", "pdf", "al") },
				new PointExt2D[] { new PointExt2D(0, 0), new PointExt2D(1, 0), new PointExt2D(1, 1) },
				new Edge[] { new Edge(0, 1) }, new Hatch[] { new Hatch(new int[] { 0, 1, 2 }) },
				new Symbol[] { new Symbol("s", 1, 2, 90) }, new Text[] { new Text("t", 3, 4, 2, 0) });
		String s = o.toString();
		// Usage 3 prints as <&EDGE&HATCH>. The second attribute shows as idx(2), hatch vertices
		// print as a bracketed list, and coordinates print as doubles such as 1.0.
		String[] expected = { "\n  Code=BUBD ExtID=E1 <DELETE> Geometry=<&EDGE&HATCH>", "|Attributes(2)|",
				"\nidx(2) name=b value=2", "|Relations(1)|", "\nidx(1) name=r targetID=E2",
				"\nidx(1) name=n desc=d file=f.pdf type=pdf alias=al", "\n---|Vertices(3)|",
				"\n---|Edges(1)|", "\nidx(1) begin=0 end=1", "\nidx(1) vertices=[0, 1, 2]",
				"\nidx(1) symbol=s x=1.0 y=2.0 angle=90.0", "\nidx(1) text=\"t\" x=3.0 y=4.0 height=2.0 angle=0.0" };
		for (String e : expected)
			assertTrue(e, s.contains(e));
		// Every array here is set, so no null-section frame appears.
		assertFalse(s.contains("~~~"));
	}

	@Test
	public void flagsAndAbsentVersusEmptyArrays() throws CommonException {
		// The false flag prints <INSERT>. Null attribute and document arrays still print their
		// sections with a count of 0.
		String s = plain("E", GeoInfoObject.GeometryUsage.NONE, null).toString();
		assertTrue(s.contains("<INSERT> Geometry=<NONE >"));
		assertTrue(s.contains("|Attributes(0)|") && s.contains("|Documents(0)|"));
		for (String part : new String[] { "Vertices", "Edges", "Hatches", "Symbols", "Textes" })
			assertTrue(part, s.contains("\n~~~|" + part + "(0)|~~~"));
		s = plain("E", GeoInfoObject.GeometryUsage.EDGE, new Edge[0]).toString();
		assertTrue(s.contains("Geometry=<&EDGE>"));
		// An empty edge array prints as a normal --- section, not a ~~~ frame.
		assertTrue(s.contains("\n---|Edges(0)|") && !s.contains("~~~|Edges"));
	}

	@Test
	public void externalIdKeptReplacedOrRefused() throws CommonException {
		// A null id stays null. setExternalId with false replaces "A" by "B".
		assertNull(plain(null, 0, null).getExternalId());
		TangoObject o = plain("A", 0, null);
		o.setExternalId("B", false);
		assertEquals("B", o.getExternalId());
		try {
			// An id of only spaces must make the constructor throw CommonException.
			plain("  ", 0, null);
			fail();
		} catch (CommonException expected) {
		}
	}
}
