/*
 * Checks that HelpInfo shows a 16-pixel icon label next to a text pane that holds the link as an
 * HTML anchor. A click inside the link text must fire exactly one action with COMMAND_LINK, and
 * the link must be exposed as a URI. Everything runs on the event thread inside invokeAndWait,
 * with the frame shown so the text has real geometry to click on.
 */
package inet.common.ctrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class HelpInfoTest {

	@Test
	public void linkWithQuestionIconAndClickFiresCommand() throws Exception {
		List<String> commands=new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			HelpInfo helpInfo=new HelpInfo("Pomoc","http://localhost/pomoc");
			helpInfo.addActionListener(e -> commands.add(e.getActionCommand()));
			JFrame frame=new JFrame();
			frame.add(helpInfo);
			frame.pack();
			// The frame is packed and shown so modelToView2D returns real bounds for the click
			// position.
			frame.setVisible(true);
			try {
				JLabel iconLabel=(JLabel)helpInfo.getComponent(0);
				assertEquals(16,iconLabel.getIcon().getIconWidth());
				JTextPane pane=(JTextPane)helpInfo.getComponent(1);
				assertTrue(pane.getText().contains("<a href=\"http://localhost/pomoc\">Pomoc</a>"));
				// kliknięcie w środek tekstu linku
				int offset=pane.getDocument().getLength()/2;
				Rectangle r=pane.modelToView2D(offset).getBounds();
				pane.dispatchEvent(new MouseEvent(pane,MouseEvent.MOUSE_CLICKED,System.currentTimeMillis(),0,r.x+1,r.y+r.height/2,1,false,MouseEvent.BUTTON1));
				assertEquals(List.of(HelpInfo.COMMAND_LINK),commands);
				assertEquals(new URI("http://localhost/pomoc"),helpInfo.getURI());
			}
			catch (Exception e) {
				// The Runnable cannot throw checked exceptions, so they are wrapped. The finally
				// block disposes the frame even when an assertion fails.
				throw new RuntimeException(e);
			}
			finally {
				frame.dispose();
			}
		});
	}
}
