/*
 * Starts the whole admin program with admin.db.url set to an in-memory H2 URL, waits for its
 * frame, and then drives it from the event thread. The test opens and closes each dialog from the
 * second menu in turn. It then checks, with recording panels, the order in which tab switches
 * activate and deactivate panels.
 */
package inet.admin;

import static inet.admin.AdminTestSupport.onEdt;
import static org.junit.Assert.assertEquals;

import inet.admin.gui.AttributeTypeDialog;
import inet.admin.gui.BasePanel;
import inet.admin.gui.FormatDialog;
import inet.admin.gui.FormatsDialog;
import inet.admin.gui.UnitsDialog;

import java.awt.EventQueue;
import java.awt.Window;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;

import org.junit.Test;

public class AdminAppTest {

	/**
	 * Filled on the event thread by RecordingPanel and read by the test thread only after onEdt
	 * has returned.
	 */
	private final List<String> events = new ArrayList<String>();

	/**
	 * Logs only activate and deactivate, each with its name; the other BasePanel hooks do nothing.
	 */
	private class RecordingPanel extends BasePanel {
		private static final long serialVersionUID = 1L;
		private final String name;
		RecordingPanel(String name) { this.name = name; }
		public void activate() { events.add("activate " + name); }
		public void deactivate() { events.add("deactivate " + name); }
		public void askSave() { }
		public void create() { }
		public void destroy() { }
		public void save() { }
	}

	@Test
	public void startOpensWindowMenuDialogsAndSwitchesPanels() throws Exception {
		System.setProperty("admin.db.url", "jdbc:h2:mem:adminapp");
		AdminApp.main(new String[0]);
		AdminTestSupport.waitForWindow(JFrame.class);
		assertEquals(0, AdminApp.dataSource.getFormats().size());

		JMenu menu = AdminApp.frame.getJMenuBar().getMenu(1);
		List<Class<? extends Window>> dialogs = Arrays.asList(
				FormatsDialog.class, UnitsDialog.class, FormatDialog.class, AttributeTypeDialog.class);
		// Menu item i must open dialogs.get(i). The click is queued with invokeLater so the test
		// thread stays free to poll for the window. Each dialog is disposed before the next item
		// is clicked.
		for (int i = 0; i < dialogs.size(); i++) {
			EventQueue.invokeLater(menu.getItem(i)::doClick);
			Window dialog = AdminTestSupport.waitForWindow(dialogs.get(i));
			onEdt(dialog::dispose);
		}

		// The new tabs follow the existing ones, so index is tab A. Selecting A and then B must
		// give exactly activate A, deactivate A, activate B.
		onEdt(() -> {
			int index = AdminApp.tabbedPane.getTabCount();
			AdminApp.tabbedPane.addTab("A", new RecordingPanel("A"));
			AdminApp.tabbedPane.addTab("B", new RecordingPanel("B"));
			AdminApp.tabbedPane.setSelectedIndex(index);
			AdminApp.tabbedPane.setSelectedIndex(index + 1);
			AdminApp.frame.dispose();
		});
		assertEquals(Arrays.asList("activate A", "deactivate A", "activate B"), events);
	}
}
