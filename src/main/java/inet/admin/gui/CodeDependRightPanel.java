package inet.admin.gui;

import inet.common.ctrls.Iconed;
import inet.common.ctrls.Tooltiped;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * CodeDependRightPanel - panel uprawnień grupy zależnych od kodów: wybór obiektu z listy
 * rozwijanej i tabela grup/kodów z uprawnieniami. Menu podręczne tabeli i jej nagłówka wysyłają
 * do <code>actionPerformed</code> polecenia "table-..." i "header-..."
 * (select-all, select-rows, deselect-rows, deselect-all).
 */
public abstract class CodeDependRightPanel extends JPanel implements ActionListener
{
	private static final long serialVersionUID = 2978523101385129561L;

	protected JLabel introLabel = null;
	protected JComboBox attributeComboBox = null;
	protected JLabel groupCodeLabel = null;
	protected JTable codesTable = null;
	protected JPopupMenu tablePopupMenu = null;
	protected JPopupMenu headerPopupMenu = null;

	/**
	 * Miejsce (we współrzędnych tabeli lub nagłówka), w którym otwarto ostatnie menu podręczne
	 */
	protected Point lastPopupLocation = null;

	/**
	 * Bieżąca grupa uprawnień
	 */
	protected RightPanel.RightGroupItem rightGroupItem = null;

	public CodeDependRightPanel()
	{
		setLayout(new GridBagLayout());

		introLabel = new JLabel(getIntroLabelText());
		add(introLabel, constraints(0, 0, 0, GridBagConstraints.NONE));

		attributeComboBox = new JComboBox();
		attributeComboBox.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				comboBoxSelectionChanged(attributeComboBox.getSelectedItem());
			}
		});
		add(attributeComboBox, constraints(1, 0, 0, GridBagConstraints.HORIZONTAL));

		groupCodeLabel = new JLabel(getGroupCodeLabelText());
		GridBagConstraints labelConstraints = constraints(0, 1, 0, GridBagConstraints.NONE);
		labelConstraints.gridwidth = 2;
		add(groupCodeLabel, labelConstraints);

		codesTable = new JTable();
		codesTable.setDefaultRenderer(String.class, new IconedTableCellRenderer());
		codesTable.getTableHeader().setReorderingAllowed(false);
		GridBagConstraints tableConstraints = constraints(0, 2, 1.0, GridBagConstraints.BOTH);
		tableConstraints.gridwidth = 2;
		add(new JScrollPane(codesTable), tableConstraints);

		tablePopupMenu = createPopupMenu(new String[] {"table-select-all", "table-select-rows",
				"table-deselect-rows", "table-deselect-all"});
		headerPopupMenu = createPopupMenu(new String[] {"header-select-all", "header-select-rows",
				"header-deselect-rows", "header-deselect-all"});
		codesTable.addMouseListener(new PopupListener(tablePopupMenu));
		codesTable.getTableHeader().addMouseListener(new PopupListener(headerPopupMenu));
	}

	private GridBagConstraints constraints(int x, int y, double weighty, int fill)
	{
		GridBagConstraints result = new GridBagConstraints();
		result.gridx = x;
		result.gridy = y;
		result.weightx = (x == 1 || fill == GridBagConstraints.BOTH) ? 1.0 : 0.0;
		result.weighty = weighty;
		result.fill = fill;
		result.anchor = GridBagConstraints.WEST;
		result.insets = new Insets(5, 5, 5, 5);
		return result;
	}

	/**
	 * Tworzy menu podręczne z poleceniami: zaznacz wszystko, zaznacz wiersze, odznacz wiersze,
	 * odznacz wszystko.
	 */
	private JPopupMenu createPopupMenu(String[] commands)
	{
		JPopupMenu result = new JPopupMenu();
		String[] texts = {"Zaznacz wszystko", "Zaznacz wybrane wiersze", "Odznacz wybrane wiersze", "Odznacz wszystko"};

		for (int index = 0; index < texts.length; index++)
		{
			JMenuItem item = new JMenuItem(texts[index]);
			item.setActionCommand(commands[index]);
			item.addActionListener(this);
			result.add(item);
		}
		return result;
	}

	/**
	 * @return	tytuł panelu (np. zakładki)
	 */
	public abstract String getTitle();

	/**
	 * @return	tekst etykiety listy rozwijanej
	 */
	protected abstract String getIntroLabelText();

	/**
	 * @return	tekst etykiety tabeli grup/kodów
	 */
	protected abstract String getGroupCodeLabelText();

	/**
	 * Wczytuje dane listy rozwijanej.
	 */
	public abstract void initData();

	/**
	 * Odświeża tabelę przy uaktywnieniu panelu.
	 */
	public abstract void activate();

	/**
	 * Wywoływana przy zmianie wyboru na liście rozwijanej.
	 * 
	 * @param	selectedObject	wybrany element lub null
	 */
	protected abstract void comboBoxSelectionChanged(Object selectedObject);

	/**
	 * Ustawia grupę uprawnień, której prawa pokazuje i zmienia panel.
	 */
	public void setData(RightPanel.RightGroupItem rightGroupItem)
	{
		this.rightGroupItem = rightGroupItem;
	}

	/**
	 * Otwiera menu podręczne i zapamiętuje miejsce jego otwarcia.
	 */
	protected class PopupListener extends MouseAdapter
	{
		private JPopupMenu popupMenu;

		public PopupListener(JPopupMenu popupMenu)
		{
			this.popupMenu = popupMenu;
		}

		public void mousePressed(MouseEvent e)
		{
			showPopup(e);
		}

		public void mouseReleased(MouseEvent e)
		{
			showPopup(e);
		}

		private void showPopup(MouseEvent e)
		{
			if (e.isPopupTrigger())
			{
				lastPopupLocation = e.getPoint();
				popupMenu.show(e.getComponent(), e.getX(), e.getY());
			}
		}
	}

	/**
	 * Rysuje komórkę z ikoną obiektu {@link Iconed} i podpowiedzią obiektu {@link Tooltiped}.
	 */
	protected static class IconedTableCellRenderer extends DefaultTableCellRenderer
	{
		private static final long serialVersionUID = -1283961722453006518L;

		public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
				boolean hasFocus, int row, int column)
		{
			super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
			setIcon(value instanceof Iconed ? ((Iconed)value).getIcon() : null);
			setToolTipText(value instanceof Tooltiped ? ((Tooltiped)value).getTooltip() : null);
			return this;
		}
	}
}
