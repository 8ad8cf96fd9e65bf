package inet.common.ctrls;

import inet.common.util.Toolkit;

import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.Formatter;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextPane;
import javax.swing.UIManager;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;

/**
 * HelpInfo - komponent wyświetla opis z linkiem zewnętrznym; np. "Dowiedz się jak!".
 * 
 *
 */
public class HelpInfo extends JPanel {

	private static final long serialVersionUID = 2940886858562291127L;
	
	/**
	 * Szablon HTML opisu z hiperłączem; pierwszy parametr to kolor tła.
	 */
	private static final String TEXT_TEMPLATE="<html><body style=\"background:%1$s;font-family:Sans-serif;font-size:12\"><a href=\"%2$s\">%3$s</a></body></html>";
	
	/**
	 * Stała nazwa dla akcji naciśnięcia linku.
	 */
	public static final String COMMAND_LINK="link-activated";
	
	private JLabel iconLabel=null;
	
	private JTextPane urlTextPane=null;
	
	/**
	 * Shared by all instances and built only once, so a later look-and-feel change does not
	 * refresh the scaled icon.
	 */
	private static Icon icon = null;	
	
	private String text=null;
	
	private String link=null;
	
	/**
	 * Konstruktor
	 * 
	 * @param	link	adres hiperłącza
	 */
	public HelpInfo(final String link) {
		this("Dowiedz się jak!",link);
	}
	
	/**
	 * Konstruktor
	 * 
	 * @param	text	opis tekstu
	 * @param	link	adres hiperłącza
	 */
	public HelpInfo(final String text, final String link) {
		this.text=text;		
		this.link=link;		
		// initialize reads text and link through getText, so both fields must be assigned before
		// this call.
		initialize();
	}
	
	/**
	 * Inicjalizacja 
	 * 
	 */
	private void initialize() {
		this.setLayout(new FlowLayout());
		this.add(getIconLabel());
		this.add(getURLTextPane());
	}
	
	/**
	 * Zwraca etykietę zawierającą ikonę "znak zapytania".
	 * 
	 * @return	etykieta ikony
	 */
	private JLabel getIconLabel() {
		if (iconLabel==null) {
			iconLabel=new JLabel();
			iconLabel.setIcon(getIcon());
			iconLabel.setText(null);
			iconLabel.setIconTextGap(0);
		}
		return iconLabel;
	}
		
	/**
	 * Zwraca komponent zawierający opis z hiperłączem.
	 * 
	 * @return	zawartość URL
	 */
	private JTextPane getURLTextPane() {
		if (urlTextPane==null) {
			urlTextPane=new JTextPane();
			urlTextPane.setDocument(new HTMLDocument());
			urlTextPane.setEditorKit(new HTMLEditorKit());
			// Set after the HTML document and editor kit are installed, so the string is parsed as
			// HTML rather than shown as plain text.
			urlTextPane.setText(getText());
			// The pane is transparent, and the template paints the body in Panel.background, so
			// the text area matches the panel.
			urlTextPane.setOpaque(false);
			urlTextPane.setBorder(null);
			urlTextPane.setEditable(false);
			urlTextPane.addHyperlinkListener(
					new HyperlinkListener() {
						public void hyperlinkUpdate(HyperlinkEvent e) {
							if (e.getEventType()==HyperlinkEvent.EventType.ACTIVATED) {
								// Only a click (ACTIVATED) is forwarded; hover enter and exit are
								// ignored. The pane does not open the link itself, so listeners
								// use getLink or getURI.
								fireActionEvent(new ActionEvent(HelpInfo.this,0,COMMAND_LINK));
							}
						}						
					});
		}
		return urlTextPane;
	}
	
	/**
	 * Zwraca ikonę "znak zapytania" w rozmiarze 16 x 16 pikseli, przeskalowaną z ikony systemowej.
	 * 
	 * @return ikona 16 x 16
	 */
	private Icon getIcon() {
		if (icon==null) {
			// The look and feel must supply this icon; a null result makes the next line throw
			// NullPointerException.
			Icon originalIcon= UIManager.getIcon("OptionPane.questionIcon");
			// An Icon cannot be scaled directly, so it is first painted at its own size into an
			// ARGB image, which keeps transparency.
			BufferedImage bi=new BufferedImage(originalIcon.getIconWidth(),originalIcon.getIconHeight(),BufferedImage.TYPE_INT_ARGB);
	        originalIcon.paintIcon(null, bi.getGraphics(), 0,0);
	        BufferedImage bi2=new BufferedImage(16,16,BufferedImage.TYPE_INT_ARGB);
	        Graphics2D g2d=(Graphics2D)bi2.getGraphics();
	        // Bicubic interpolation smooths the downscale to 16 x 16.
	        g2d.setRenderingHint(RenderingHints.KEY_INTERPOLATION,RenderingHints.VALUE_INTERPOLATION_BICUBIC);
	        g2d.drawImage(bi,0,0,16,16,null);
	        icon=new ImageIcon(bi2);
		}
		return icon;
	}
	
	/**
	 * Przekształca i zwraca opis w format HTML przeznaczony do wyświetlania w JTextPane
	 * 
	 * @return	tekst w formacie HTML
	 */
	private String getText() {
		StringBuilder stringBuilder=new StringBuilder();
		Formatter formatter=new Formatter(stringBuilder);
		Color color=UIManager.getColor("Panel.background");
		// text and link are inserted unchanged, so any HTML markup or quote characters in them
		// become part of the document.
		formatter.format(TEXT_TEMPLATE,Toolkit.toHTMLString(color),link,text);
		return stringBuilder.toString();
	}
	
	/**
	 * Zwraca adres hiperłącza w postaci tekstowej
	 * 
	 * @return	tekstowy adres URL
	 */
	public String getLink() {
		return link;
	}
	
	/**
	 * Zwraca URI z adresem hiperłącza
	 * 
	 * @return	adres URL w postaci URI
	 * 
	 * @exception	URISyntaxException	sytuacja kiedy adres nie jest poprawny
	 */
	public URI getURI() throws URISyntaxException {
		// Throws URISyntaxException for a malformed link and NullPointerException if the link is
		// null.
		return new URI(link);
	}

	public void addActionListener(ActionListener actionListener) {
		listenerList.add(ActionListener.class,actionListener);
	}
	
	public void removeActionListener(ActionListener actionListener) {
		listenerList.remove(ActionListener.class,actionListener);
	}
	
	protected void fireActionEvent(ActionEvent actionEvent) {
		// Listeners are called in the order they were added, and all receive the same event
		// object.
		Object[] listeners=listenerList.getListeners(ActionListener.class);
		for (int index=0;index<listeners.length;index++) {
			((ActionListener)listeners[index]).actionPerformed(actionEvent);
		}
	}
}
