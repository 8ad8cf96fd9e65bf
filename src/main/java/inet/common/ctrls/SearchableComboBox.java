package inet.common.ctrls;

import java.awt.Cursor;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.List;
import java.util.logging.Logger;

import javax.swing.ComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

/**
 * <p><strong>Szukający</strong> komponent <code>JComboBox</code>.</p>
 * <p>
 * 	<p><strong>Opis</strong>
 *	<p>
 * 	Komponent ten w odróżnieniu od zwyczajnego <code>JComboBox</code> ma zdefiniowaną zmienną <code>editableMaxItems</code>
 * oznaczającą maksymalną liczbę elementów, dla której komponent działa w trybie <code>editable=true</code>,
 * zawężając listę do elementów zawierających wpisany tekst.
 *  </p>
 *  <p>
 *  O ile lista danych zawiera więcej niż <code>editableMaxItems</code> elementów tryb ten jest wyłączany. 
 *  Przy dużej liczbie elementów lista jest ponownie ładowana dopiero po wciśnięciu klawisza <code>Enter</code>.
 *  </p>
 *  </p>
 *
 */
public class SearchableComboBox extends JComboBox {

	private static final Logger log=Logger.getLogger(SearchableComboBox.class.getPackage().getName());

	private static final long serialVersionUID = 1851830651175295086L;
	
	protected static final int DEFAULT_EDITABLE_MAX_ITEMS=5000;
	
	/**
	 * Maksymalna liczba elementów dla której komponent działa w trybie edycji.
	 */
	private int editableMaxItems;
		
	public SearchableComboBox() {
		this(null);
	}
	
	public SearchableComboBox(int editableMaxItems) {
		this(null,editableMaxItems);
	}
	
	@SuppressWarnings("unchecked")		
	public SearchableComboBox(SearchableComboBoxModel<?> model) {
		this(model,DEFAULT_EDITABLE_MAX_ITEMS);
	}
	
	@SuppressWarnings("unchecked")		
	public SearchableComboBox(SearchableComboBoxModel<?> model,int editableMaxItems) {
		super();
		
		this.editableMaxItems=editableMaxItems;
				
		setEditable(true);
		
		prepareListeners();
		
		setMaximumRowCount(16);
		
		setLightWeightPopupEnabled(true);
				
		if (model!=null) {
			setModel(model);
		}
	}
	
	/**
	 * Inicjalizuje i ustawia listenery impementowane przez kontekst.
	 */
	private void prepareListeners() {
		JTextComponent textComponent=(JTextComponent)getEditor().getEditorComponent();		
									
		textComponent.addKeyListener(new KeyListener() {
			
											public void keyPressed(KeyEvent e) {
												// isManyItems(null) checks the current model. For
												// large lists Enter is consumed here, so the editor
												// does not fire its own action; the list is reloaded
												// from keyTyped instead.
												if (isEditable() && isManyItems(null)) {
													if (e.getKeyCode()==KeyEvent.VK_ENTER) {
														e.consume();
													}
												}
											}
											
											public void keyReleased(KeyEvent e) {
											}
											
											public void keyTyped(KeyEvent e) {
												JTextComponent textComponent=(JTextComponent)e.getSource(); 
												String text=textComponent.getText();
												int caretPosition=textComponent.getCaretPosition();
												log.finest("keyTyped#text="+text+"; #caretPosition="+caretPosition);
												// tylko gdy w polu nie ma zaznaczonego tekstu
												if (textComponent.getSelectedText()==null) {
													fillList(e,text,caretPosition);
												}
											}
										}
					);
		
		PopupMenuListener[] popupMenuListeners=getPopupMenuListeners();
		for (int index=0;index<popupMenuListeners.length;index++) {
			// Removes every popup menu listener registered so far, including any installed by the
			// look and feel; listeners added later are kept.
			removePopupMenuListener(popupMenuListeners[index]);
		}
									
		addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (isEditable()) {
					Object selItem=getSelectedItem();
					if (selItem!=null) {
						JTextComponent editorComponent=(JTextComponent)getEditor().getEditorComponent();
						log.finest("actionPerformed#editorComponent.setText("+selItem.toString()+")");				
						// Copies the chosen item's toString into the editor.
						editorComponent.setText(selItem.toString());
					}
				}
				}
				});	
	}
			
	public void setModel(ComboBoxModel model) {
		if (model instanceof SearchableComboBoxModel) {
			SearchableComboBoxModel<?> tmpModel=(SearchableComboBoxModel<?>)model; 
			// A limit of 0 disables this check. With the default of 5000, a model of 6000 items
			// turns editing off and falls back to key selection; smaller models switch editing
			// back on.
			if (getEditableMaxItems()!=0 && tmpModel.getAllItems().size()>getEditableMaxItems()) {
				setEditable(false);				// wyłączam "szukanie"
				setKeySelectionManager(new UniversalSelectionManager());	// wstawiam "stary" manager
			} else {
				setEditable(true);
			}
		}
		// The editable mode is chosen before the model is installed.
		super.setModel(model);
	}
				
	/**
	 * Wypełnia listę w dropdownie aktualnymi dopasowaniami
	 * 
	 * @param	selector		tekst do poszukania
	 */
	private void fillList(KeyEvent event, String selector, int typedCharPos) {
		// retrieve key
		char typedChar=event.getKeyChar();
		log.finest("fillList("+selector+","+typedChar+","+typedCharPos+")");
		// Typing filters only a SearchableComboBoxModel; the default model left by the constructors
		// that take none is not filtered. KeyEvent.VK_ENTER equals '\n', so it matches the key
		// char of a typed Enter.
		if (!(getModel() instanceof SearchableComboBoxModel)) {
			return;
		}
		SearchableComboBoxModel<Object> model=(SearchableComboBoxModel<Object>)getModel();
		// jeśli baza duża i wciskam klawisze inne niż Enter wychodzę natychmiast
		if (!isEditable() || (isManyItems(model) && typedChar!=KeyEvent.VK_ENTER)) {
			return;
		}		
		// create the list data
		String workSelector=selector;
		if (workSelector!=null) {
			// jeżeli klawisz wpisu
			if (typedChar!=KeyEvent.CHAR_UNDEFINED && !Character.isISOControl(typedChar)) {
				// składam selector z tym co w editorComponent i tym co chcę dodać
				StringBuffer workSelectorBuffer=new StringBuffer(selector);
				// keyTyped runs before the character reaches the document, so it is inserted here
				// to get the coming text. For example, "wars" with caret 4 and 'z' gives "warsz".
				workSelectorBuffer.insert(typedCharPos,typedChar);
				workSelector=workSelectorBuffer.toString(); // selektor ze wszystkim co zawiera pole tekstowe i nową literą
			}
			// szukanie bez rozróżniania wielkości liter
			workSelector=workSelector.trim().toLowerCase();
		}
		// remove all list box items
		model.removeAllElements();
		// show the wait cursor on the parent
		getParent().setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
				
		// loop throw the list an add only the matched ones
		List<Object> allItemsList=model.getAllItems(); 
		// getAllItems is the full source; only the list of current choices was emptied above.
		for (int index=0;index<allItemsList.size();index++) {
			// pusty selektor - dodaję wszystkie elementy
			if (workSelector==null || workSelector.equals("")) {
				// An empty or whitespace-only selector restores every item.
				model.addSearchableElement(allItemsList.get(index));
			}
			else {
				// Case-insensitive substring match on toString: "sza" matches "Warszawa".
				if (allItemsList.get(index).toString().toLowerCase().indexOf(workSelector)!=-1) {
					model.addSearchableElement(allItemsList.get(index));
				}
			}
		}
		
		if (selector!=null && typedChar!=KeyEvent.VK_ENTER) {
			JTextComponent editorComponent=(JTextComponent)getEditor().getEditorComponent();
	        // Restores the editor text from before the key press, since rebuilding the model can
	        // change it. The caret goes back to where the document will insert the typed
	        // character.
	        editorComponent.setText(selector);
	        editorComponent.setCaretPosition(typedCharPos);
			log.finest("fillList#editorComponent.setText("+selector+")");	        
        }

		// hide the wait cursor
		getParent().setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
		// jeśli lista otwarta, zamknij i otwórz
		if (isPopupVisible()) {
			// Hiding the popup and showing it again resizes it to the new number of matches.
			setPopupVisible(false);
			setPopupVisible(true);
		}
		// jeśli niewidoczna i wcisnięto Enter i baza duża
		else if (typedChar==KeyEvent.VK_ENTER && isManyItems(model)) {
			// For large lists the popup opens only on Enter.
			setPopupVisible(true);
		}
	}
	
	/**
	 * Określa czy kolekcja zawiera więcej wartości niż editableMaxItems (0 - bez limitu).
	 * 
	 * @return	true jeśli kolekcja zawiera dużo elementów
	 */
	private boolean isManyItems(SearchableComboBoxModel<Object> model) {
		boolean result=false;
		SearchableComboBoxModel<Object> testModel=model; 
		if (testModel==null && getModel() instanceof SearchableComboBoxModel) {
			testModel=(SearchableComboBoxModel<Object>)getModel();
		}
		if (testModel!=null) {
			// czy liczba wartosci jest wieksza niż dopuszczalna czyli czy "duży"? 
			result=(getEditableMaxItems()!=0 && testModel.getAllItems().size()>getEditableMaxItems());
		}
		return result;
	}
	
	public int getEditableMaxItems() {
		return editableMaxItems;
	}
	
	public void setEditableMaxItems(int editableMaxItems) {
		this.editableMaxItems=editableMaxItems;
	}
	
}
