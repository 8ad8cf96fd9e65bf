/*
 * Checks the SQL that toSQLString builds from a query element and an attribute list. The sql
 * helper wraps the conditions for group G and code C. An or element gives one union part per
 * condition, and each condition in an and element joins its own value table.
 */
package inet.common.util.queryifce;

import static org.junit.Assert.*;

import inet.common.struct.Attribute;
import inet.common.util.Toolkit;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;

public class DynamicQueryTest {

	private static String sql(String body) throws Exception {
		String xml = "<query group=\"G\" code=\"C\">" + body + "</query>";
		// Type 1 for n leads to ObAttrDoubleTbl and type 0 for s to ObAttrStringTbl, as the
		// expected SQL shows.
		return new DynamicQuery(Toolkit.streamToDocument(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8))),
				Arrays.asList(new Attribute("n", "n", (byte)1, 0), new Attribute("s", "s", (byte)0, 0))).toSQLString();
	}

	@Test
	public void orGivesUnionPartPerCondition() throws Exception {
		// _remarks is not in the attribute list, yet it still gets ${ATTR(C._remarks)}. Its ''
		// value becomes a not exists check.
		String[] parts = sql("<or><attribute name=\"s\" operator=\"JAK\" value=\"'x%'\"/>"
				+ "<attribute name=\"_remarks\" value=\"''\"/></or>").split("\nunion\n");
		assertEquals(2, parts.length);
		assertTrue(parts[0], parts[0].endsWith("oa1.c_attribute_id=${ATTR(C.s)} and oa1.c_value like 'x%'"));
		assertTrue(parts[1], parts[1].contains("and o.c_code_id=${CODE(C)}")
				&& parts[1].endsWith("and not exists (select 1 from ObAttrStringTbl oax where oax.c_object_id=o.c_id"
						+ " and oax.c_attribute_id=${ATTR(C._remarks)} )"));
	}

	@Test
	public void operatorsAndEntitiesAreResolved() throws Exception {
		// "&amp;lt;=" is escaped twice. After XML parsing the operator reads "&lt;=", and the SQL
		// shows it turned into <=.
		String sql = sql("<and><attribute name=\"s\" operator=\"NIE JAK\" value=\"'a'\"/>"
				+ "<attribute name=\"n\" operator=\"&amp;lt;=\" value=\"5\"/><attribute name=\"n\" value=\"7\"/></and>");
		assertFalse(sql.contains("union"));
		// The two conditions on n get separate aliases oa2 and oa3.
		assertTrue(sql, sql.contains("from ObjectTbl o,ObAttrStringTbl oa1,ObAttrDoubleTbl oa2,ObAttrDoubleTbl oa3"));
		assertTrue(sql, sql.contains("oa1.c_value not like 'a' and "));
		assertTrue(sql, sql.contains("oa2.c_value<=5 and "));
		assertTrue(sql, sql.endsWith("oa3.c_value=7"));
	}

	@Test
	public void emptyRemarksJoinNoTable() throws Exception {
		// An empty _remarks adds no value table under either or or and.
		assertTrue(sql("<or><attribute name=\"_remarks\" value=\"''\"/></or>").contains("from ObjectTbl o\n"));
		assertTrue(sql("<and><attribute name=\"_remarks\" value=\"''\"/></and>").contains("from ObjectTbl o\n"));
	}

	@Test
	public void valuesAreLiteralsAndOperatorsKnown() throws Exception {
		// An unquoted value becomes a quoted literal with its apostrophe doubled.
		assertTrue(sql("<and><attribute name=\"s\" value=\"O'Brien\"/></and>").endsWith("oa1.c_value='O''Brien'"));
		try {
			// An unknown operator must throw IllegalArgumentException. Reaching fail() means it
			// was accepted.
			sql("<and><attribute name=\"s\" operator=\"zawiera\" value=\"'a'\"/></and>");
			fail();
		} catch (IllegalArgumentException e) {
		}
	}
}
