/*
 * Checks HistoryComboBoxPanel, whose component 1 is the combo box and component 2 the accept
 * button. Accepting an address by Enter or by the button fires the panel's action command, a new
 * address is appended once to the shared history list, and selecting an address already in the
 * history adds nothing.
 */
package inet.common.ctrls;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HistoryComboBoxPanelTest {

	@Test
	public void acceptedAddressJoinsHistoryOnceAndFiresAction() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The history is a mutable list because the panel appends accepted addresses to this
			// same list, as the final assertion shows.
			List<Object> history=new ArrayList<Object>(List.of("http://localhost/mapa"));
			List<Object> events=new ArrayList<Object>();
			HistoryComboBoxPanel panel=new HistoryComboBoxPanel(history);
			panel.setActionCommand("adres");
			panel.addActionListener(e -> events.add(e.getActionCommand()));
			JComboBox comboBox=(JComboBox)panel.getComponent(1);
			JTextField editor=(JTextField)comboBox.getEditor().getEditorComponent();
			// Enter w polu tekstowym
			editor.setText("http://localhost/wms");
			editor.postActionEvent();
			assertEquals(List.of("adres"),events);
			// ten sam adres przyciskiem i adres już zapisany nie trafiają do historii drugi raz
			events.clear();
			((JButton)panel.getComponent(2)).doClick();
			assertEquals(List.of("adres"),events);
			panel.setSelectedItem("http://localhost/mapa");
			assertEquals(List.of("http://localhost/mapa","http://localhost/wms"),history);
			// Two items: the initial address and "wms", each added once.
			assertEquals(2,comboBox.getItemCount());
		});
	}
}
