package inet.admin.gui;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.TitledBorder;

/**
 * BaseEntryPanel - panel edycji pozycji słownika: wybór pozycji z listy rozwijanej, jej nazwa
 * (nameTextField) i wartość (valueTextField) oraz przyciski dodania, zapisu i usunięcia. Podklasa
 * nadaje teksty i ramki (jbEntryInit), wczytuje pozycje (loadEntry) i zapisuje zmiany
 * (addEntry, editEntry, delEntry); po każdej zmianie pozycje są wczytywane ponownie.
 */
public abstract class BaseEntryPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	protected TitledBorder border1;
	protected TitledBorder border2;
	protected TitledBorder titledBorder1;

	protected JLabel entryLabel = new JLabel();
	protected JLabel nameLabel = new JLabel("Nazwa:");
	protected JLabel valueLabel = new JLabel();
	protected JComboBox<BaseEntry> entryComboBox = new JComboBox<BaseEntry>();
	protected JTextField nameTextField = new JTextField(20);
	protected JTextField valueTextField = new JTextField(20);
	protected JButton addButton = new JButton("Dodaj");
	protected JButton saveButton = new JButton("Zapisz");
	protected JButton delButton = new JButton("Usu\u0144");

	/**
	 * Pozycje listy rozwijanej; pozycja 0 to pusta pozycja "brak wyboru"
	 */
	protected BaseEntry[] entryObject = new BaseEntry[0];

	public BaseEntryPanel() {
		jbEntryInit();
		jbInit();
	}

	private void jbInit() {
		JPanel entryPanel = new JPanel(new BorderLayout(5, 5));
		entryPanel.setBorder(titledBorder1);
		entryPanel.add(entryLabel, BorderLayout.WEST);
		entryPanel.add(entryComboBox, BorderLayout.CENTER);

		JPanel editPanel = new JPanel(new GridBagLayout());
		editPanel.setBorder(border1);
		Insets insets = new Insets(2, 5, 2, 5);
		editPanel.add(nameLabel, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		editPanel.add(nameTextField, new GridBagConstraints(1, 0, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		editPanel.add(valueLabel, new GridBagConstraints(0, 1, 1, 1, 0.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.NONE, insets, 0, 0));
		editPanel.add(valueTextField, new GridBagConstraints(1, 1, 2, 1, 1.0, 0.0, GridBagConstraints.WEST, GridBagConstraints.HORIZONTAL, insets, 0, 0));
		editPanel.add(addButton, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0));
		editPanel.add(saveButton, new GridBagConstraints(2, 2, 1, 1, 0.0, 0.0, GridBagConstraints.EAST, GridBagConstraints.NONE, insets, 0, 0));

		JPanel delPanel = new JPanel();
		delPanel.setBorder(border2);
		delPanel.add(delButton);
		// tytuł ramki mieści się w całości (z odstępami, które ramka dodaje przy rysowaniu)
		Dimension size = delPanel.getPreferredSize();
		size.width = Math.max(size.width, border2.getMinimumSize(delPanel).width + 20);
		delPanel.setPreferredSize(size);

		setLayout(new BorderLayout());
		add(entryPanel, BorderLayout.NORTH);
		add(editPanel, BorderLayout.CENTER);
		add(delPanel, BorderLayout.EAST);

		entryComboBox.addActionListener(e -> entryComboBox_actionPerformed(e));
		addButton.addActionListener(e -> {
			addEntry(nameTextField.getText(), valueTextField.getText());
			loadEntry();
		});
		saveButton.addActionListener(e -> {
			if (entryComboBox.getSelectedIndex() > 0) {
				editEntry(((BaseEntry) entryComboBox.getSelectedItem()).id, nameTextField.getText(), valueTextField.getText());
				loadEntry();
			}
		});
		delButton.addActionListener(e -> {
			if (entryComboBox.getSelectedIndex() > 0) {
				delEntry(((BaseEntry) entryComboBox.getSelectedItem()).id);
				loadEntry();
			}
		});
		setEmptyData();
	}

	/**
	 * Wczytuje pozycje.
	 */
	public void activate() {
		loadEntry();
	}

	/**
	 * Czyści pola (brak wybranej pozycji).
	 */
	public void setEmptyData() {
		nameTextField.setText("");
		valueTextField.setText("");
		delButton.setEnabled(false);
	}

	/**
	 * Wybór pozycji z listy: wypełnia pola pozycji albo je czyści.
	 */
	abstract void entryComboBox_actionPerformed(ActionEvent e);

	/**
	 * Nadaje ramki (border1 - edycja, border2 - usuwanie, titledBorder1 - wybór) i teksty etykiet.
	 */
	public abstract void jbEntryInit();

	/**
	 * Wczytuje pozycje do entryObject i listy rozwijanej.
	 */
	public abstract void loadEntry();

	public abstract void addEntry(String name, String value);

	public abstract void editEntry(int id, String name, String value);

	public abstract void delEntry(int id);
}
