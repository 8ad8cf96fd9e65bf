/*
 * Checks the cascading category, group and code combo boxes of GroupCodeSelectDialog. Opening with
 * a category, group and code preselects them. Changing the category refills the lower lists, and
 * OK exposes the final choice.
 */
package inet.common.util.queryifce;

import static org.junit.Assert.*;

import inet.common.struct.Code;

import java.util.List;

import javax.swing.JComboBox;

import org.junit.Test;

public class GroupCodeSelectDialogTest {

	@Test
	public void cascadePreselectsAndOkReturnsChosenItems() {
		GroupCodeSelectDialog dialog = new GroupCodeSelectDialog(null, Fixtures.hierarchy(), Fixtures.CATEGORY1,
				Fixtures.GROUP11, Fixtures.CODE111);
		List<JComboBox> combos = Fixtures.find(dialog.getContentPane(), JComboBox.class);
		assertSame(Fixtures.GROUP11, combos.get(1).getSelectedItem());
		assertSame(Fixtures.CODE111, combos.get(2).getSelectedItem());
		// Group 11 has two codes, and the list also holds a leading entry that is not a Code.
		assertEquals(3, combos.get(2).getItemCount());
		assertFalse(combos.get(2).getItemAt(0) instanceof Code);

		combos.get(0).setSelectedItem(Fixtures.CATEGORY2);
		// Category 2 has only group 20. The code list returns to its first entry, the one that is
		// not a Code.
		assertEquals(1, combos.get(1).getItemCount());
		assertEquals(0, combos.get(2).getSelectedIndex());
		combos.get(2).setSelectedItem(Fixtures.CODE200);
		Fixtures.button(dialog.getContentPane(), "OK").doClick();
		assertSame(Fixtures.CATEGORY2, dialog.getCategory());
		assertSame(Fixtures.GROUP20, dialog.getGroup());
		assertSame(Fixtures.CODE200, dialog.getCode());
	}
}
