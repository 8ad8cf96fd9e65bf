package inet.common.ctrls;

import inet.common.Const;
import inet.common.util.Toolkit;

import java.awt.AWTEvent;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * HistoryComboBoxPanel - panel ze zdefiniowanym okrojonym historycznym polem JComboBox.
 * 
 *
 */
public class HistoryComboBoxPanel extends JPanel {

	private static final long serialVersionUID = -1920934878486704564L;

	protected static final String COMBO_BOX_CHANGED="comboBoxChanged";
	
	protected static final String COMBO_BOX_EDITED="comboBoxEdited";
	
	protected static final String ACCEPT_EVENT="HistoryComboBoxPanel.Accept";
	
	private JLabel label=null;
	
	private JComboBox editableComboBox=null;
	
	private JButton approveButton=null;
	
	private boolean firingActionEvent=false;
	
	private boolean addingToHistory=false;
	
	/**
	 * Czas ostatniej zmiany wyboru w polu (zdarzenia comboBoxChanged)
	 */
	private long changedWhen=-1;
	
	private String actionCommand=null;
		
	/**
	 * Lista dotychczas zatwierdzonych unikalnych wartości
	 */
	private List<Object> history=null;
	
	/**
	 * Konstruktor
	 */
	public HistoryComboBoxPanel() {
		this(null);
	}
	
	/**
	 * Konstruktor
	 * 
	 * @param	history		wartości wyjściowe
	 */
	public HistoryComboBoxPanel(List<Object> history) {
		super();
		// initialize must run first because it creates the combo box, and initializeHistory fills
		// it through the field directly.
		initialize();
		initializeHistory(history);
	}
	
	/**
	 * Inicjalizacja
	 */
	private void initialize() {

		GridBagConstraints gridBagConstraints2 = new GridBagConstraints();
		gridBagConstraints2.gridy = 0;
		gridBagConstraints2.insets = new Insets(0, 2, 0, 0);
		gridBagConstraints2.gridx = 2;
		GridBagConstraints gridBagConstraints1 = new GridBagConstraints();
		gridBagConstraints1.fill = GridBagConstraints.BOTH;
		gridBagConstraints1.gridx = 1;
		gridBagConstraints1.gridy = 0;
		gridBagConstraints1.insets = new Insets(0, 2, 0, 2);
		gridBagConstraints1.weightx = 1.0;
		GridBagConstraints gridBagConstraints = new GridBagConstraints();
		gridBagConstraints.gridy = 0;
		gridBagConstraints.insets = new Insets(0, 0, 0, 2);
		gridBagConstraints.gridx = 0;
		label = new JLabel();
		label.setText("Adres:");
		label.setDisplayedMnemonic(KeyEvent.VK_A);
        label.setLabelFor(getEditableComboBox());
		this.setSize(300, 34);
		this.setLayout(new GridBagLayout());
		this.add(label, gridBagConstraints);
		this.add(getEditableComboBox(), gridBagConstraints1);
		this.add(getApproveButton(), gridBagConstraints2);
 	}
	
	/**
	 * Zwraca komponent umożliwiający wpisywanie wartości i wybór z listy.
	 * 
	 * @return 	lista zatwierdzonych wartości oraz pole edycji
	 */
	private JComboBox getEditableComboBox() {
	      if (editableComboBox==null) {
	    	  editableComboBox=new JComboBox();
	    	  editableComboBox.setEditable(true);
	    	  // Preferred, minimum and maximum heights are all 21 to match the 21 x 21 button; the
	    	  // width stretches through weightx in the grid.
	    	  editableComboBox.setPreferredSize(new Dimension(130, 21));
	    	  editableComboBox.setMaximumSize(new Dimension(Integer.MAX_VALUE, 21));
	    	  editableComboBox.setMinimumSize(new Dimension(0, 21));
	    	  editableComboBox.addActionListener(new ActionListener() {
				 public void actionPerformed(ActionEvent e) {
					// The combo box fires its action both when an item is picked from the list and
					// when editing ends with Enter; either way the value is approved like a button
					// press, once: Enter that changes the selection fires comboBoxChanged and then
					// comboBoxEdited with the same time. Selecting the first item added to the history
					// approves nothing.
					if (addingToHistory || COMBO_BOX_EDITED.equals(e.getActionCommand()) && e.getWhen()==changedWhen) {
						return;
					}
					if (COMBO_BOX_CHANGED.equals(e.getActionCommand())) {
						changedWhen=e.getWhen();
					}
					approveAddToHistory();
				 }
	    	});
	      }
	      return editableComboBox;
	}
	
		/**
	 * Zwraca przycisk zatwierdzenia wprowadzonej wartości.
	 * 
	 * @return 	przycisk zatwierdzenia
	 */
	private JButton getApproveButton() {
	    if (approveButton==null) {
	      Icon icon=new ImageIcon(Const.class.getResource("res/image/bullet_go.png"));
	      approveButton=new JButton(icon);
    	  approveButton.setPreferredSize(new Dimension(21,21));
	      approveButton.setMargin(new Insets(1, 1, 1, 1));
	      approveButton.setFocusPainted(false);
	      // The button is not focusable, so clicking it leaves the focus in the text field.
	      approveButton.setFocusable(false);
	      approveButton.addActionListener(new ActionListener() {
			 public void actionPerformed(ActionEvent e) {
				approveAddToHistory();
			 }
	    	});
	    }
		return approveButton;
	}
	
	/**
	 * Inicjalizuje dotychczas zatwierdzone wartości.
	 * 
	 * @param	history		 historie wartości
	 */
	protected void initializeHistory(List<Object> history) {
		if (history==null) {
			history=new ArrayList<Object>();
		}
		// The given list is kept, not copied. Additions, removals and clearHistory change the
		// caller's list, and getHistory returns that same object.
		this.history=history;
		for (int index=0;index<this.history.size();index++) {
			// Items appear in the combo box in list order.
			editableComboBox.addItem(this.history.get(index));
		}
	}
	
	public void addActionListener(ActionListener l) {
		listenerList.add(ActionListener.class,l);
	}
	
	public void removeActionListener(ActionListener l) {
		listenerList.remove(ActionListener.class,l);
	}
	
	public void setLabelVisible(boolean aFlag) {
		label.setVisible(aFlag);
	}
	
	public boolean isLabelVisible() {
		return label.isVisible();
	}
	
	public void setLabelText(String text) {
		label.setText(text);
	}
	
	public String getLabelText() {
		return label.getText();
	}
	
	public void setLabelIcon(Icon icon) {
		label.setIcon(icon);
	}
	
	public Icon getLabelIcon() {
		return label.getIcon();
	}
	
	public void setButtonVisible(boolean aFlag) {
		approveButton.setVisible(aFlag);
	}
	
	public boolean isButtonVisible() {
		return approveButton.isVisible();
	}
	
	public void setButtonText(String text) {
		approveButton.setText(text);
	}
	
	public String getButtonText() {
		return approveButton.getText();
	}
	
	public void setButtonIcon(Icon icon) {
		approveButton.setIcon(icon);
	}
	
	public Icon getButtonIcon() {
		return approveButton.getIcon();
	}
	
	public void setActionCommand(String actionCommand) {
		this.actionCommand=actionCommand;
	}
	
	public String getActionCommand() {
		return this.actionCommand;
	}
	
	protected void fireActionEvent() {
		if (!firingActionEvent) {
			// Guards against re-entry: a listener that triggers another approval while events are
			// being delivered gets no nested event.
			firingActionEvent=true;
			ActionEvent actionEvent=null;
			Object[] listeners=listenerList.getListenerList();
			// Time and modifiers come from the event being dispatched, so listeners can see, for
			// example, whether Ctrl was held.
			long mostRecentEventTime=EventQueue.getMostRecentEventTime();
			int modifiers=0;
			AWTEvent currentEvent=EventQueue.getCurrentEvent();
			if (currentEvent instanceof InputEvent) {
				modifiers=((InputEvent)currentEvent).getModifiers();
			}
			else if (currentEvent instanceof ActionEvent) {
				modifiers=((ActionEvent)currentEvent).getModifiers();
			}
			// The listener array holds class and listener in pairs, so the step is 2. Walking from
			// the end notifies the most recently added listener first.
			for (int i=listeners.length-2;i>=0;i-=2) {
				if (listeners[i]==ActionListener.class) {
					if (actionEvent==null) {
						// Created only when at least one ActionListener is present, then shared by
						// all of them. The command is null until setActionCommand is called.
						actionEvent=new ActionEvent(this,
												 ActionEvent.ACTION_PERFORMED,
												 getActionCommand(),
												 mostRecentEventTime,
												 modifiers);
					}
					((ActionListener)listeners[i+1]).actionPerformed(actionEvent);
				}
			}
			firingActionEvent=false;
		}
	}
	
	/**
	 * Dodaje wartość podaną w parametrze do listy wprowadzonych wartości.
	 * 
	 * @param item    wartość do dodania
	 */
	protected void addToHistory(Object item) {
		// sprawdź czy zawiera sie juz w danych
		if (Toolkit.isIn(item,history)==null) {
			// dodaj
			history.add(item);
			// The item is added to history and to the combo box together, keeping both in the same
			// order.
			addingToHistory=true;
			editableComboBox.addItem(item);
			addingToHistory=false;
		}
	}
	
	/**
	 * Usuwa wartość podaną w parametrze z listy wprowadzonych wartości.
	 * 
	 * @param item    wartość do usunięcia
	 */
	protected void removeFromHistory(Object item) {
		// Removes only the first element equal to item, from both the list and the combo box.
		history.remove(item);
		editableComboBox.removeItem(item);
	}
	
	/**
	 * Wywoływane po wciśnięciu przycisku lub Enter w polu tekstowym do zatwierdzenia wprowadzonych danych. 
	 */
	protected void approveAddToHistory() {
		// The editor's item is used, so text typed into the field is approved even if it was never
		// chosen from the list.
		Object item=editableComboBox.getEditor().getItem();
		addToHistory(item);
		fireActionEvent();
	}
	
	/**
	 * Zwraca listę wartości dotychczas zatwierdzonych.
	 *  
	 * @return	historia zatwierdzonych wartości
	 */
	public List<Object> getHistory() {
		return this.history;
	}
	
	/*
	 * Kasuje dotychczas zatwierdzone wartości.
	 */
	public void clearHistory() {
		history.clear();
		editableComboBox.removeAllItems();
	}
	
	/**
	 * Zwraca aktualnie wybraną wartość w polu tekstowym.
	 * 
	 * @return	tekst wprowadzony
	 */
	public Object getSelectedItem() {
		return editableComboBox.getSelectedItem();
	}
	
	/**
	 * Dodaje wartość do historii i ustawia ją jako wybraną w polu.
	 * 
	 * @param 	item		wartość do ustawienia
	 */
	public void setSelectedItem(Object item) {
		addToHistory(item);
		// JComboBox fires its own action event on setSelectedItem, so this call also reaches
		// approveAddToHistory and fires the panel's action event.
		editableComboBox.setSelectedItem(item);
	}
}
