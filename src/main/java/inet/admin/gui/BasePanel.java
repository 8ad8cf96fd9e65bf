package inet.admin.gui;

import javax.swing.JPanel;

/**
 * BasePanel - panel zakładki głównego okna programu. Okno wywołuje activate() przy
 * wejściu na zakładkę, deactivate() przy jej opuszczeniu, a askSave() i destroy() przy
 * zamykaniu programu.
 */
public abstract class BasePanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * true, gdy pola panelu wypełnia program, a nie użytkownik
	 */
	private boolean programMode = false;

	/**
	 * Wywoływana przy wejściu na zakładkę panelu.
	 */
	public abstract void activate();

	/**
	 * Wywoływana przy opuszczeniu zakładki panelu.
	 */
	public abstract void deactivate();

	/**
	 * Pyta o zapis niezapisanych zmian.
	 */
	public abstract void askSave();

	/**
	 * Wywoływana po dodaniu panelu do okna.
	 */
	public abstract void create();

	/**
	 * Wywoływana przy zamykaniu programu.
	 */
	public abstract void destroy();

	/**
	 * Zapisuje zmiany panelu.
	 */
	public abstract void save();

	/**
	 * @param programMode
	 *        true - zmiany pól wprowadza program
	 */
	public void setProgramMode(boolean programMode) {
		this.programMode = programMode;
	}

	public boolean isProgramMode() {
		return programMode;
	}
}
