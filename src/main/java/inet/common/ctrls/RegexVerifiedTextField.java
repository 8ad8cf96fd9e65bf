package inet.common.ctrls;

import java.util.regex.Pattern;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * RegexVerifiedTextField - pole tekstowe przyjmujące tylko zmiany, po których cały tekst pasuje do
 * wyrażenia regularnego (zmiana niepasująca jest odrzucana).
 */
public class RegexVerifiedTextField extends JTextField {

	private static final long serialVersionUID = 4718650919350312906L;

	private Pattern pattern = null;

	/**
	 * Konstruktor
	 * 
	 * @param	regex	wyrażenie regularne, do którego musi pasować cały tekst pola
	 */
	public RegexVerifiedTextField(String regex) {
		super();
		pattern = Pattern.compile(regex);
		((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter() {
			public void insertString(FilterBypass fb, int offset, String text, AttributeSet attr) throws BadLocationException {
				replace(fb, offset, 0, text, attr);
			}
			public void remove(FilterBypass fb, int offset, int length) throws BadLocationException {
				replace(fb, offset, length, "", null);
			}
			public void replace(FilterBypass fb, int offset, int length, String text, AttributeSet attrs) throws BadLocationException {
				String current = fb.getDocument().getText(0, fb.getDocument().getLength());
				String result = current.substring(0, offset) + (text != null ? text : "") + current.substring(offset + length);
				if (pattern.matcher(result).matches()) {
					fb.replace(offset, length, text, attrs);
				} else {
					getToolkit().beep();
				}
			}
		});
	}
}
