package inet.common.util;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.UIManager;

/**
 * ThreeStateCheckBox - pole wyboru o trzech stanach: zaznaczone, niezaznaczone i "bez znaczenia"
 * (np. różne wartości kilku wybranych elementów). Kliknięcie przechodzi cyklicznie przez stany
 * NOT_SELECTED, SELECTED, DONT_CARE.
 * 
 *
 */
public class ThreeStateCheckBox extends JCheckBox {

	private static final long serialVersionUID = 1L;

	/**
	 * Stan pola (w kolejności przechodzenia kliknięciami).
	 */
	public enum State { NOT_SELECTED, SELECTED, DONT_CARE }

	public static final State NOT_SELECTED=State.NOT_SELECTED;

	public static final State SELECTED=State.SELECTED;

	public static final State DONT_CARE=State.DONT_CARE;

	private State state=NOT_SELECTED;

	/**
	 * Konstruktor
	 */
	public ThreeStateCheckBox() {
		this(null);
	}

	/**
	 * Konstruktor
	 * 
	 * @param	text	opis pola
	 */
	public ThreeStateCheckBox(String text) {
		super(text);
		setModel(new ThreeStateModel());
		setIcon(new ThreeStateIcon());
	}

	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state=state;
		((ThreeStateModel)getModel()).setModelSelected(state==SELECTED);
		repaint();
	}

	/**
	 * Model zamieniający przełączenie kliknięciem na przejście do następnego stanu.
	 */
	private class ThreeStateModel extends ToggleButtonModel {

		private static final long serialVersionUID = 1L;

		public void setSelected(boolean selected) {
			// w trakcie zwalniania przycisku (kliknięcie, klawisz, doClick) - następny stan
			if (isPressed()) {
				setState(State.values()[(state.ordinal()+1)%State.values().length]);
			}
			else {
				setState(selected ? State.SELECTED : State.NOT_SELECTED);
			}
		}

		void setModelSelected(boolean selected) {
			super.setSelected(selected);
		}
	}

	/**
	 * Ikona pola wyboru wyglądu; w stanie DONT_CARE z kwadratem w środku.
	 */
	private class ThreeStateIcon implements Icon {

		private final Icon icon=UIManager.getIcon("CheckBox.icon");

		public void paintIcon(Component c, Graphics g, int x, int y) {
			icon.paintIcon(c,g,x,y);
			if (state==DONT_CARE) {
				g.setColor(isEnabled() ? getForeground() : UIManager.getColor("CheckBox.disabledText"));
				g.fillRect(x+getIconWidth()/2-3,y+getIconHeight()/2-3,6,6);
			}
		}

		public int getIconWidth() {
			return icon.getIconWidth();
		}

		public int getIconHeight() {
			return icon.getIconHeight();
		}
	}
}
