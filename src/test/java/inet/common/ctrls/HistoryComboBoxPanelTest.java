package inet.common.ctrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HistoryComboBoxPanelTest {

	private final List<Object> events=new ArrayList<Object>();

	private HistoryComboBoxPanel createPanel(List<Object> history) {
		HistoryComboBoxPanel panel=new HistoryComboBoxPanel(history);
		panel.setActionCommand("adres");
		panel.addActionListener(e -> events.add(e.getActionCommand()));
		return panel;
	}

	private JTextField editor(HistoryComboBoxPanel panel) {
		return (JTextField)((JComboBox)panel.getComponent(1)).getEditor().getEditorComponent();
	}

	@Test
	public void enterAndButtonAcceptAddressOnceAndFireAction() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			HistoryComboBoxPanel panel=createPanel(null);
			JTextField editor=editor(panel);
			editor.setText("http://localhost/mapa");
			// Enter w polu tekstowym
			editor.postActionEvent();
			assertEquals(List.of("http://localhost/mapa"),panel.getHistory());
			assertTrue(events.contains("adres"));
			events.clear();
			editor.setText("http://localhost/wms");
			((JButton)panel.getComponent(2)).doClick();
			assertEquals(List.of("http://localhost/mapa","http://localhost/wms"),panel.getHistory());
			assertTrue(events.contains("adres"));
		});
	}

	@Test
	public void sameAddressJoinsHistoryOnlyOnce() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			List<Object> history=new ArrayList<Object>(List.of("a"));
			HistoryComboBoxPanel panel=createPanel(history);
			editor(panel).setText("b");
			((JButton)panel.getComponent(2)).doClick();
			((JButton)panel.getComponent(2)).doClick();
			panel.setSelectedItem("a");
			assertEquals(List.of("a","b"),history);
			assertEquals(2,((JComboBox)panel.getComponent(1)).getItemCount());
		});
	}
}
