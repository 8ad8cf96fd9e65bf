package inet.common.util;

import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.ListModel;
import javax.swing.ToolTipManager;

/**
 * Specjalizowana lista, która pokazuje zawartość paryłu.
 * Jeżeli wartość jakiegoś parametru ze względu na swoja długośc
 * nie mieści się w pokazywanym obszarze, to wprowadzone mogą być
 * dymki (<code>ToolTipText</code>) prezentujące całą wartość.
 */
public class ToolTipList extends JList {

	private static final long serialVersionUID = -4371960771273680130L;

	/**
	 * Konstruktor zostawia metodzie JList konstruktora przekazane
	 * informacje, natomiast zamienia <code>ToolTipText</code>
	 * 'ów i ich lokowanie.
	 * @param listModel  The ListModel for this list
	 */
    public ToolTipList(ListModel listModel) {
        super(listModel);
        ToolTipManager.sharedInstance().registerComponent(this);
    }


    /**
     * Metoda zwraca położenie ekranowe dymka (<code>ToolTipText</code>),
     * który ma zostać pokazany użytkownikowi. Warunkiem jest to,
     * aby wartość parametru nie była widziana (<code>row != -1</code>
     * oraz <code>!isTextVisible(row)</code>).
     * @param event Zdarzenie wywoływane ruchem kursora myszki.
     * @return <code>Point</code> lub <code>null</code>.
     */
    public Point getToolTipLocation(MouseEvent event) {
        Point location = null;
        int row = locationToIndex(event.getPoint());
        if (row >= 0) {
            if (!isTextVisible(row)) {
                Rectangle cellBounds = getCellBounds(row,row);
                location = new Point(cellBounds.x - 4, cellBounds.y);
            }
        }
        return location;
    }

	/**
	 * Metoda zwraca tekst, który ma zostać zaprezentowany w dymku
	 * (<code>ToolTipText</code>). Zwracany tekst zależy od wypozycjonowania
	 * kursora myszki. Metoda gospodaruje
	 * informacją, czy miejsce do wyświetlenia jest wystarczające i czy dymki
	 * mają być pokazywane.
	 * 
	 * @see	#isTextVisible(int)
	 * @param event
	 *            Zdarzenie wynikające z ruchu myszy - użyte do ustalania
	 *            przesunięcia.
	 * @return <code>String</code> lub <code>null</code> jezeli nie
	 *         spełniają się określone warunki.
	 */
    public String getToolTipText(MouseEvent event) {
        int row = locationToIndex(event.getPoint());
        String text = null;
        if (row >= 0) {
            if (!isTextVisible(row)) {
                text = getModel().getElementAt(row).toString();
            }
        }
        return text;
    }


    /**
     * Metoda sprawdza, czy aktualna długość wyświetlenia jest
	 * wystarczająca, aby zaprezentować indexowany kolejnością
	 * ciąg znaków.
     *
     * @param  row  wiersz, dla którego jest sprawdzana długość.
     * @return <code>true</code> zawsze, jeżeli nie ma potrzeby
     * 	       sprawdzania tj. potrzeby wyświetlenia dymka.
     */
    private boolean isTextVisible(int row) {
        boolean   result = false;
        Rectangle visibleRect;
        if (this.getParent() instanceof JViewport) {
            if (this.getBounds().width < this.getParent().getBounds().width) {
                visibleRect = this.getBounds();
            } else {
                visibleRect = this.getParent().getBounds();
            }
        } else {
            visibleRect = this.getBounds();
        }
        String   text = getModel().getElementAt(row).toString();
        Graphics g    = this.getGraphics();
        FontMetrics fm     = g.getFontMetrics(g.getFont());
        int         width  = fm.stringWidth(text);
        g.dispose();

        if (visibleRect.width >= width) {
            result = true;
        }
        return result;
    }

}
