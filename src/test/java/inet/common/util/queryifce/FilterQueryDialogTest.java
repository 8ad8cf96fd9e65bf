/*
 * Drives FilterQueryDialog by setting its combo boxes and clicking its buttons. The resulting
 * query XML is then fed to DynamicQuery, which checks that the dialog writes what the query reader
 * accepts. The Fixtures data supplies the hierarchy, the DZIALKI attributes and the preselected
 * category and group.
 */
package inet.common.util.queryifce;

import static org.junit.Assert.*;

import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class FilterQueryDialogTest {

	private static FilterQueryDialog open() {
		return new FilterQueryDialog(null, Fixtures.hierarchy(), Fixtures.attributes(),
				Arrays.<IdentifiableItem>asList(Fixtures.CATEGORY1, Fixtures.GROUP10));
	}

	/**
	 * The first three combo boxes, in the order find returns them, take the attribute index, the
	 * operator and the value text. The Dodaj button then adds the condition.
	 */
	private static void addCondition(FilterQueryDialog dialog, int attribute, String operator, String value) {
		List<JComboBox> combos = Fixtures.find(dialog.getContentPane(), JComboBox.class);
		combos.get(0).setSelectedIndex(attribute);
		combos.get(1).setSelectedItem(operator);
		combos.get(2).getEditor().setItem(value);
		Fixtures.button(dialog.getContentPane(), "Dodaj").doClick();
	}

	@Test
	public void okReturnsQueryThatDynamicQueryReads() throws Exception {
		FilterQueryDialog dialog = open();
		// Neither of the first two conditions reaches the query. OK stays disabled after them, and
		// the final SQL has only two union parts.
		addCondition(dialog, 2, ">", "1 or 1=1");
		addCondition(dialog, 1, "=", "xyz");
		assertFalse(Fixtures.button(dialog.getContentPane(), "OK").isEnabled());
		addCondition(dialog, 2, ">=", "2.5");
		addCondition(dialog, 5, "=", "");
		// Switching to "any condition" turns the conditions into separate union parts.
		Fixtures.button(dialog.getContentPane(), "Dowolny warunek (lub)").doClick();
		Fixtures.button(dialog.getContentPane(), "OK").doClick();
		String query = dialog.getResultQuery();
		assertEquals(Arrays.asList(Fixtures.CATEGORY1, Fixtures.GROUP10), dialog.getSelectedCodeHierarchy());
		// The SQL is built from the DZIALKI attributes, the group GROUP10 names.
		String sql = new DynamicQuery(Toolkit.streamToDocument(new ByteArrayInputStream(
				query.getBytes(StandardCharsets.UTF_8))), Fixtures.attributes().getAttributes("DZIALKI")).toSQLString();
		String[] parts = sql.split("\nunion\n");
		assertEquals(2, parts.length);
		// The >= 2.5 condition goes through the double table. The empty value on index 5 becomes a
		// not exists check on _remarks.
		assertTrue(parts[0], parts[0].contains("ObAttrDoubleTbl oa1") && parts[0].endsWith("oa1.c_value>=2.5"));
		assertTrue(parts[1], parts[1].contains("not exists") && parts[1].contains("${ATTR(DZIALKI._remarks)}"));
	}

	@Test
	public void cancelReturnsNull() {
		FilterQueryDialog dialog = open();
		// Cancelling after a condition was added still leaves no query.
		addCondition(dialog, 0, "JAK", "12%");
		Fixtures.button(dialog.getContentPane(), "Anuluj").doClick();
		assertNull(dialog.getResultQuery());
	}
}
