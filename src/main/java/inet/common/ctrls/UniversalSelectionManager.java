package inet.common.ctrls;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;

/**
 * UniversalSelectionManager - wybór elementu listy rozwijanej klawiszem: wybiera następny (za
 * wybranym, z zawinięciem) element, którego tekst (toString) zaczyna się od wpisanego znaku,
 * bez względu na wielkość liter.
 */
public class UniversalSelectionManager implements JComboBox.KeySelectionManager {

	@SuppressWarnings("rawtypes")
	public int selectionForKey(char key, ComboBoxModel model) {
		int size = model.getSize();
		int selected = -1;
		Object selectedItem = model.getSelectedItem();
		for (int index = 0; selectedItem != null && index < size; index++) {
			if (selectedItem.equals(model.getElementAt(index))) {
				selected = index;
				break;
			}
		}
		char lowerKey = Character.toLowerCase(key);
		for (int step = 1; step <= size; step++) {
			int index = (selected + step) % size;
			Object item = model.getElementAt(index);
			if (item != null) {
				String text = item.toString();
				if (text.length() > 0 && Character.toLowerCase(text.charAt(0)) == lowerKey) {
					return index;
				}
			}
		}
		return -1;
	}
}
