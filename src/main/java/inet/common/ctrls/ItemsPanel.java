package inet.common.ctrls;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.ListSelectionListener;

/**
 * ItemsPanel - lista elementów {@link PanelItem} z przyciskami: dodaj, usuń, zapisz, przywróć,
 * w górę, w dół. Każdy przycisk wykonuje odpowiednią operację modelu {@link ItemsListModel}.
 * Po dodaniu elementu panel zgłasza słuchaczowi akcję "added".
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public class ItemsPanel extends JPanel {

	private static final long serialVersionUID = 6128845375218934871L;

	/**
	 * Zalecany rozmiar panelu
	 */
	public static final Dimension PREFERRED_SIZE = new Dimension(220, 300);

	private JList list = null;

	private ItemsListModel model = null;

	private ActionListener actionListener = null;

	private JButton addButton = null;
	private JButton removeButton = null;
	private JButton saveButton = null;
	private JButton restoreButton = null;
	private JButton upButton = null;
	private JButton downButton = null;

	/**
	 * Konstruktor panelu z modelem
	 * 
	 * @param	model	model elementów
	 */
	public ItemsPanel(ItemsListModel model) {
		this(true);
		this.model = model;
		list.setModel(model);
		list.setSelectionModel(model.getSelectionModel());
	}

	/**
	 * Konstruktor panelu z pustą listą, bez modelu
	 * 
	 * @param	buttonsVisible	czy pokazać przyciski pod listą
	 */
	public ItemsPanel(boolean buttonsVisible) {
		super(new BorderLayout());
		list = new JList();
		add(new JScrollPane(list), BorderLayout.CENTER);
		addButton = createButton("Dodaj");
		removeButton = createButton("Usu\u0144");
		saveButton = createButton("Zapisz");
		restoreButton = createButton("Przywr\u00f3\u0107");
		upButton = createButton("W g\u00f3r\u0119");
		downButton = createButton("W d\u00f3\u0142");
		JPanel buttonsPanel = new JPanel(new GridLayout(3, 2, 2, 2));
		buttonsPanel.add(addButton);
		buttonsPanel.add(removeButton);
		buttonsPanel.add(saveButton);
		buttonsPanel.add(restoreButton);
		buttonsPanel.add(upButton);
		buttonsPanel.add(downButton);
		buttonsPanel.setVisible(buttonsVisible);
		add(buttonsPanel, BorderLayout.SOUTH);
	}

	private JButton createButton(String text) {
		JButton button = new JButton(text);
		button.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				buttonPressed((JButton)e.getSource());
			}
		});
		return button;
	}

	/**
	 * Wykonuje operację modelu przypisaną do przycisku.
	 */
	protected void buttonPressed(JButton button) {
		if (button == addButton) {
			model.addItem();
			list.ensureIndexIsVisible(list.getSelectedIndex());
			if (actionListener != null) {
				actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "added"));
			}
		} else if (button == removeButton) {
			model.removeSelectedItems();
		} else if (button == saveButton) {
			model.save();
		} else if (button == restoreButton) {
			model.restore();
		} else if (button == upButton) {
			model.moveSelectedItemUp();
		} else if (button == downButton) {
			model.moveSelectedItemDown();
		}
	}

	/**
	 * Włącza/wyłącza przyciski.
	 */
	public void setEnabledButtons(boolean add, boolean remove, boolean save, boolean restore, boolean up, boolean down) {
		addButton.setEnabled(add);
		removeButton.setEnabled(remove);
		saveButton.setEnabled(save);
		restoreButton.setEnabled(restore);
		upButton.setEnabled(up);
		downButton.setEnabled(down);
	}

	/**
	 * @param	selectionMode	tryb zaznaczania listy (ListSelectionModel)
	 */
	public void setSelectionMode(int selectionMode) {
		list.setSelectionMode(selectionMode);
	}

	public void addListSelectionListener(ListSelectionListener listener) {
		list.addListSelectionListener(listener);
	}

	/**
	 * @param	actionListener	słuchacz akcji panelu ("added")
	 */
	public void setActionListener(ActionListener actionListener) {
		this.actionListener = actionListener;
	}
}
