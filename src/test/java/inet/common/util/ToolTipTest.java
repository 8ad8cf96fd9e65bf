/*
 * Checks that ToolTipList and ToolTipComboBox give an item's whole text as the tooltip when the
 * control is too narrow to show it. The list gives no tooltip for a short item. Mouse events built
 * by mouseAt go straight to getToolTipText on the event thread.
 */
package inet.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.DefaultListModel;
import javax.swing.JFrame;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ToolTipTest {

	private static final String LONG="Bardzo długa nazwa elementu, która nie mieści się w wąskiej kontrolce";

	@Test
	public void listShowsWholeTextOfTooWideItem() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			DefaultListModel<String> model=new DefaultListModel<String>();
			model.addElement("krótki");
			model.addElement(LONG);
			ToolTipList list=new ToolTipList(model);
			JFrame frame=new JFrame();
			frame.add(new JScrollPane(list));
			// A 120 by 120 window makes the long item wider than its visible cell, while "krótki"
			// still fits.
			frame.setSize(120,120);
			frame.setVisible(true);
			try {
				assertNull(list.getToolTipText(mouseAt(list,list.getCellBounds(0,0))));
				assertEquals(LONG,list.getToolTipText(mouseAt(list,list.getCellBounds(1,1))));
			}
			finally {
				// Disposing in finally releases the window even when an assertion fails.
				frame.dispose();
			}
		});
	}

	@Test
	public void comboBoxShowsWholeTextOfItem() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ToolTipComboBox comboBox=new ToolTipComboBox(new Object[] {"krótki",LONG});
			comboBox.setSize(60,20);
			comboBox.setSelectedIndex(1);
			assertEquals(LONG,comboBox.getToolTipText(mouseAt(comboBox,new Rectangle(0,0,60,20))));
			// element zaznaczony na liście rozwijanej
			JList<Object> popupList=new JList<Object>();
			// Rendering the long item as selected in a separate JList must set that list's
			// tooltip, which the next line reads.
			comboBox.getRenderer().getListCellRendererComponent(popupList,LONG,1,true,false);
			assertEquals(LONG,popupList.getToolTipText());
		});
	}

	private static MouseEvent mouseAt(java.awt.Component c, Rectangle r) {
		// The point sits 5 pixels in from the left and halfway down. For a cell at (0,17) with
		// height 17 it is (5,25), because 17/2 is 8 in integer division.
		return new MouseEvent(c,MouseEvent.MOUSE_MOVED,System.currentTimeMillis(),0,r.x+5,r.y+r.height/2,0,false);
	}
}
