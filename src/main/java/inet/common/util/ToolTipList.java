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
 * Specjalizowana lista, która pokazuje zawartoœæ pary³u.
 * Je¿eli wartoœæ jakiegoœ parametru ze wzglêdu na swoja d³ugoœc
 * nie mieœci siê w pokazywanym obszarze, to wprowadzone mog¹ byæ
 * dymki (<code>ToolTipText</code>) prezentuj¹ce ca³¹ wartoœæ.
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
     * Metoda zwraca po³o¿enie ekranowe dymka (<code>ToolTipText</code>),
     * który ma zostaæ pokazany u¿ytkownikowi. Warunkiem jest to,
     * aby wartoœæ parametru nie by³a widziana (<code>row != -1</code>
     * oraz <code>!isTextVisible(row)</code>).
     * @param event Zdarzenie wywo³ywane ruchem kursora myszki.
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
	 * Metoda zwraca tekst, który ma zostaæ zaprezentowany w dymku
	 * (<code>ToolTipText</code>). Zwracany tekst zale¿y od wypozycjonowania
	 * kursora myszki. Metoda gospodaruje
	 * informacj¹, czy miejsce do wyœwietlenia jest wystarczaj¹ce i czy dymki
	 * maj¹ byæ pokazywane.
	 * 
	 * @see	#isTextVisible(int)
	 * @param event
	 *            Zdarzenie wynikaj¹ce z ruchu myszy - u¿yte do ustalania
	 *            przesuniêcia.
	 * @return <code>String</code> lub <code>null</code> jezeli nie
	 *         spe³niaj¹ siê okreœlone warunki.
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
     * Metoda sprawdza, czy aktualna d³ugoœæ wyœwietlenia jest
	 * wystarczaj¹ca, aby zaprezentowaæ indexowany kolejnoœci¹
	 * ci¹g znaków.
     *
     * @param  row  wiersz, dla którego jest sprawdzana d³ugoœæ.
     * @return <code>true</code> zawsze, je¿eli nie ma potrzeby
     * 	       sprawdzania tj. potrzeby wyœwietlenia dymka.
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
