/*
 * Checks how SearchableComboBox narrows its list as text is typed into its editor, with every step
 * run on the Swing event thread through invokeAndWait. CitiesModel implements
 * SearchableComboBoxModel on top of DefaultComboBoxModel. It returns its full list from
 * getAllItems and appends items to itself through addSearchableElement. A size limit passed to the
 * constructor decides whether the box stays editable.
 */
package inet.common.ctrls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SearchableComboBoxTest {

	/**
	 * Model przekazywany przez wywołującego: pełna lista i bieżące dopasowania.
	 */
	@SuppressWarnings("rawtypes")
	static class CitiesModel extends DefaultComboBoxModel implements SearchableComboBoxModel<Object> {

		private static final long serialVersionUID = 1L;

		/**
		 * Full city list returned by getAllItems. For CITIES it comes from List.of, so it cannot
		 * change while the visible elements of the model shrink to the matches.
		 */
		private final List<Object> all;

		CitiesModel(List<Object> all) {
			// The model starts with every city visible. The field below keeps the full list for
			// later searches.
			super(all.toArray());
			this.all=all;
		}

		public List<Object> getAllItems() {
			return all;
		}

		public void addSearchableElement(Object item) {
			addElement(item);
		}
	}

	private static final List<Object> CITIES=List.of("Warszawa","Kraków","Bydgoszcz","Wrocław");

	@Test
	public void typingFiltersItems() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			CitiesModel model=new CitiesModel(CITIES);
			SearchableComboBox comboBox=new SearchableComboBox(model);
			new JPanel().add(comboBox);
			JTextField editor=(JTextField)comboBox.getEditor().getEditorComponent();
			// Starts from an empty editor, so the typed characters alone make up the search text.
			editor.setText("");
			// wpisanie znaków: słuchacze klawiszy, potem wstawienie znaku do pola
			for (char c : "sz".toCharArray()) {
				// The key listeners get KEY_TYPED before the character is inserted, the same order
				// a real keystroke takes.
				KeyEvent event=new KeyEvent(editor,KeyEvent.KEY_TYPED,System.currentTimeMillis(),0,KeyEvent.VK_UNDEFINED,c);
				for (KeyListener listener : editor.getKeyListeners()) {
					listener.keyTyped(event);
				}
				// Calling the listeners directly does not edit the text, so the character is
				// inserted here at the caret.
				editor.replaceSelection(String.valueOf(c));
			}
			assertEquals("sz",editor.getText());
			// With "sz", only Warszawa and Bydgoszcz of the four cities remain, in their original
			// order.
			assertEquals(2,model.getSize());
			assertEquals("Warszawa",model.getElementAt(0));
			assertEquals("Bydgoszcz",model.getElementAt(1));
			// lista bez modelu z wyszukiwaniem przyjmuje klawisze bez zmian
			SearchableComboBox plain=new SearchableComboBox();
			JTextField plainEditor=(JTextField)plain.getEditor().getEditorComponent();
			// One event serves both the pressed and the typed call. The loop only has to finish
			// without throwing for a box that has no searchable model.
			KeyEvent key=new KeyEvent(plainEditor,KeyEvent.KEY_PRESSED,System.currentTimeMillis(),0,KeyEvent.VK_A,'a');
			for (KeyListener listener : plainEditor.getKeyListeners()) {
				listener.keyPressed(key);
				listener.keyTyped(key);
			}
		});
	}

	@Test
	public void moreItemsThanLimitTurnsSearchingOff() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// With four cities, a limit of 3 turns editing off. A limit of 4 keeps it on, so a
			// list exactly at the limit stays searchable.
			assertFalse(new SearchableComboBox(new CitiesModel(CITIES),3).isEditable());
			assertTrue(new SearchableComboBox(new CitiesModel(CITIES),4).isEditable());
		});
	}
}
