package inet.common.ctrls;

import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * BaseDialog - okno dialogowe zwracające wynik (JOptionPane.OK_OPTION, JOptionPane.CANCEL_OPTION
 * itp.) ustawiony przy zamknięciu.
 */
public class BaseDialog extends JDialog {

	private static final long serialVersionUID = -3127064431796158873L;

	/**
	 * Wynik dialogu; zamknięcie okna bez wyboru daje CANCEL_OPTION (2)
	 */
	protected int dialogResult = JOptionPane.CANCEL_OPTION;

	/**
	 * Konstruktor
	 * 
	 * @param	owner	okno nadrzędne (może być null)
	 */
	public BaseDialog(Window owner) {
		super(owner);
	}

	/**
	 * Konstruktor
	 * 
	 * @param	owner	okno nadrzędne (może być null)
	 * @param	title	tytuł
	 */
	public BaseDialog(Window owner, String title) {
		super(owner, title);
	}

	/**
	 * Konstruktor
	 * 
	 * @param	owner	okno nadrzędne (może być null)
	 * @param	title	tytuł
	 * @param	modal	czy dialog jest modalny
	 */
	public BaseDialog(Window owner, String title, boolean modal) {
		super(owner, title, modal ? DEFAULT_MODALITY_TYPE : ModalityType.MODELESS);
	}

	/**
	 * Pokazuje dialog modalnie i czeka na jego zamknięcie.
	 * 
	 * @return	wynik dialogu
	 */
	public int showDialog() {
		return showDialog(true);
	}

	/**
	 * Pokazuje dialog.
	 * 
	 * @param	wait	true - dialog modalny, metoda wraca po jego zamknięciu; false - dialog
	 * 					niemodalny, metoda wraca od razu
	 * @return	wynik dialogu (przy wait=false - bieżący, czyli CANCEL_OPTION)
	 */
	public int showDialog(boolean wait) {
		dialogResult = JOptionPane.CANCEL_OPTION;
		setModal(wait);
		setLocationRelativeTo(getOwner());
		setVisible(true);
		return dialogResult;
	}

	/**
	 * Zamyka dialog z wynikiem CANCEL_OPTION (2).
	 */
	public void closeDialog() {
		closeDialog(JOptionPane.CANCEL_OPTION);
	}

	/**
	 * Zamyka dialog z podanym wynikiem.
	 * 
	 * @param	result	wynik dialogu
	 */
	public void closeDialog(int result) {
		dialogResult = result;
		dispose();
	}

	/**
	 * @param	button	przycisk wciskany klawiszem Enter
	 */
	public void setDefaultButton(JButton button) {
		getRootPane().setDefaultButton(button);
	}
}
