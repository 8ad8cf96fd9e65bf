package inet.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.junit.Test;

public class ThreeStateCheckBoxTest {

	@Test
	public void clickCyclesStatesAndFiresAction() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ThreeStateCheckBox checkBox=new ThreeStateCheckBox("Usuń");
			List<ThreeStateCheckBox.State> states=new ArrayList<ThreeStateCheckBox.State>();
			checkBox.addActionListener(e -> states.add(checkBox.getState()));
			checkBox.doClick();
			assertTrue(checkBox.isSelected());
			checkBox.doClick();
			assertFalse(checkBox.isSelected());
			checkBox.doClick();
			assertEquals(List.of(ThreeStateCheckBox.SELECTED,ThreeStateCheckBox.DONT_CARE,ThreeStateCheckBox.NOT_SELECTED),states);
			checkBox.setState(ThreeStateCheckBox.DONT_CARE);
			checkBox.setSelected(true);
			assertEquals(ThreeStateCheckBox.SELECTED,checkBox.getState());
		});
	}
}
