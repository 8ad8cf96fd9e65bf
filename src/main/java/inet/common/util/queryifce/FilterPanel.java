/*
 * Lets the user build an attribute query: a category/group/code chosen through a selection dialog,
 * a list of attribute conditions, and an and/or join, serialized by getQuery into an XML string.
 * The category, group and code fields are the shared state. Each change to them goes through
 * hierarchyChanged, which refreshes the path text, reloads the attribute combo for the group and
 * then its value combo, and re-evaluates the external OK button. Conditions hold Attribute objects
 * of the current group, so selectHierarchy drops them when the group identity changes.
 */
package inet.common.util.queryifce;

import inet.common.struct.Attribute;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Group;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;

import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ButtonGroup;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * FilterPanel - panel budowy zapytania użytkownika: wybór grupy/warstwy (przez
 * <code>GroupCodeSelectDialog</code>) i warunków na atrybuty (atrybut, operator, wartość)
 * łączonych przez "i" albo "lub". Zapytanie jest zwracane jako tekst dokumentu XML czytanego
 * przez <code>DynamicQuery</code>:
 * <code>&lt;query group=".." code=".."&gt;&lt;and|or&gt;&lt;attribute name=".." operator=".."
 * value=".."/&gt;...&lt;/and|or&gt;&lt;/query&gt;</code>.
 * Przycisk OK okna jest aktywny, gdy wybrano grupę i dodano co najmniej jeden warunek.
 */
public class FilterPanel extends JPanel {

	private static final long serialVersionUID = 1L;

	/**
	 * Operatory warunków (JAK/NIE JAK - like/not like).
	 */
	private static final String[] OPERATORS = {"=", "<>", "<", ">", "<=", ">=", "JAK", "NIE JAK"};

	private Dialog owner;

	private JButton okButton;

	private CodeHierarchyHelper codeHierarchyHelper;

	private AttributesHelper attributesHelper;

	private Category category = null;

	private Group group = null;

	private Code code = null;

	private JTextField hierarchyTextField = new JTextField();

	private JComboBox attributeComboBox = new JComboBox();

	private JComboBox operatorComboBox = new JComboBox(OPERATORS);

	private JComboBox valueComboBox = new JComboBox();

	private DefaultListModel conditionsListModel = new DefaultListModel();

	private JList conditionsList = new JList(conditionsListModel);

	private JRadioButton andRadioButton = new JRadioButton("Wszystkie warunki (i)", true);

	private JRadioButton orRadioButton = new JRadioButton("Dowolny warunek (lub)");

	/**
	 * Konstruktor
	 * 
	 * @param	owner					okno panelu (właściciel okna wyboru grupy/warstwy)
	 * @param	okButton				przycisk zatwierdzający okna
	 * @param	codeHierarchyHelper		hierarchia kategoria/grupa/warstwa
	 * @param	attributesHelper		atrybuty grup i ich wartości
	 * @param	selectedCodeHierarchy	wybrana wcześniej kategoria, grupa i (opcjonalnie) warstwa
	 * 									lub null
	 */
	public FilterPanel(Dialog owner, JButton okButton, CodeHierarchyHelper codeHierarchyHelper,
			AttributesHelper attributesHelper, List<IdentifiableItem> selectedCodeHierarchy) {
		super(new GridBagLayout());
		this.owner=owner;
		this.okButton=okButton;
		this.codeHierarchyHelper=codeHierarchyHelper;
		this.attributesHelper=attributesHelper;
		// A null list leaves all three fields null. When the list holds several items of one type,
		// the last one wins, and items of other types are ignored.
		for (int index=0; selectedCodeHierarchy != null && index < selectedCodeHierarchy.size(); index++) {
			IdentifiableItem item=selectedCodeHierarchy.get(index);
			if (item instanceof Category)
				category=(Category)item;
			else if (item instanceof Group)
				group=(Group)item;
			else if (item instanceof Code)
				code=(Code)item;
		}
		// initialize must run first: hierarchyChanged replaces the combo models and sets the OK
		// button, so the dialog starts with attributes loaded and OK disabled until a condition
		// exists.
		initialize();
		hierarchyChanged();
	}

	private void initialize() {
		hierarchyTextField.setEditable(false);
		// The prototype value fixes the combo's preferred width, so the layout does not resize
		// when the attribute or value models are replaced.
		attributeComboBox.setPrototypeDisplayValue("Powierzchnia działki");
		valueComboBox.setPrototypeDisplayValue("Powierzchnia działki");
		// Editable so free values can be typed for text and number attributes; addCondition reads
		// the editor item rather than the selected item.
		valueComboBox.setEditable(true);
		ButtonGroup buttonGroup=new ButtonGroup();
		buttonGroup.add(andRadioButton);
		buttonGroup.add(orRadioButton);
		JPanel joinPanel=new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		joinPanel.add(andRadioButton);
		joinPanel.add(orRadioButton);
		JButton selectButton=new JButton("Wybierz...");
		selectButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				selectHierarchy();
			}
		});
		attributeComboBox.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				fillValues();
			}
		});
		JButton addButton=new JButton("Dodaj");
		addButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				addCondition();
			}
		});
		JButton removeButton=new JButton("Usuń");
		removeButton.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// Removes each selected Condition from the model; Condition does not override
				// equals, so each removal matches that exact instance.
				for (Object condition : conditionsList.getSelectedValuesList())
					conditionsListModel.removeElement(condition);
				updateOkButton();
			}
		});
		add(new JLabel("Grupa/Warstwa:"), 0, 0, 1, 0);
		add(hierarchyTextField, 1, 0, 3, 1);
		add(selectButton, 4, 0, 1, 0);
		add(new JLabel("Atrybut:"), 0, 1, 1, 0);
		add(attributeComboBox, 1, 1, 1, 1);
		add(operatorComboBox, 2, 1, 1, 0);
		add(valueComboBox, 3, 1, 1, 1);
		add(addButton, 4, 1, 1, 0);
		// The condition list spans all five columns and is the only component with vertical
		// weight, so it takes any extra height.
		GridBagConstraints listConstraints=createConstraints(0, 2, 5, 1);
		listConstraints.fill=GridBagConstraints.BOTH;
		listConstraints.weighty=1;
		add(new JScrollPane(conditionsList), listConstraints);
		add(joinPanel, 0, 3, 4, 1);
		add(removeButton, 4, 3, 1, 0);
	}

	/**
	 * Overload of Container.add that places the component at grid cell (x, y), spanning width
	 * columns and stretching horizontally with weightx.
	 */
	private void add(JComponent component, int x, int y, int width, double weightx) {
		add(component, createConstraints(x, y, width, weightx));
	}

	private GridBagConstraints createConstraints(int x, int y, int width, double weightx) {
		GridBagConstraints constraints=new GridBagConstraints();
		constraints.gridx=x;
		constraints.gridy=y;
		constraints.gridwidth=width;
		constraints.weightx=weightx;
		constraints.fill=GridBagConstraints.HORIZONTAL;
		constraints.anchor=GridBagConstraints.WEST;
		constraints.insets=new Insets(5, 5, 5, 5);
		return constraints;
	}

	/**
	 * Otwiera okno wyboru grupy/warstwy; zmiana grupy usuwa warunki (dotyczą atrybutów innej grupy).
	 */
	protected void selectHierarchy() {
		GroupCodeSelectDialog dialog=new GroupCodeSelectDialog(owner, codeHierarchyHelper, category, group, code);
		if (dialog.showDialog() == JOptionPane.OK_OPTION) {
			// The old group id is captured before the fields are overwritten (0 when there was
			// none). Reselecting group 5 with another code keeps the conditions; switching from
			// group 5 to group 7, or to no group, clears them.
			int groupId=group != null ? group.getId() : 0;
			category=dialog.getCategory();
			group=dialog.getGroup();
			code=dialog.getCode();
			if (group == null || group.getId() != groupId)
				conditionsListModel.clear();
			hierarchyChanged();
		}
	}

	private void hierarchyChanged() {
		StringBuilder text=new StringBuilder();
		for (IdentifiableItem item : getSelectedCodeHierarchy())
			text.append(text.length() > 0 ? " / " : "").append(item.getName());
		hierarchyTextField.setText(text.toString());
		// Without a group, the attribute combo gets an empty model, so fillValues also leaves the
		// value list empty.
		List<Attribute> attributes=group != null ? attributesHelper.getAttributes(group.getName()) :
			new ArrayList<Attribute>();
		attributeComboBox.setModel(new DefaultComboBoxModel(attributes.toArray()));
		fillValues();
		updateOkButton();
	}

	/**
	 * Wypełnia listę wartości pozycjami słownika wybranego atrybutu słownikowego.
	 */
	private void fillValues() {
		Attribute attribute=(Attribute)attributeComboBox.getSelectedItem();
		// Only dictionary attributes get a value list; other types get an empty model and rely on
		// typed input.
		valueComboBox.setModel(new DefaultComboBoxModel(attribute != null && attribute.getType() == Attribute.TYPE_DICTIONARY ?
				attributesHelper.getAttributeValues(attribute).toArray() : new Object[0]));
		// Clears the editor text so a value from the previous attribute is not reused.
		valueComboBox.setSelectedItem("");
	}

	/**
	 * Dodaje warunek z wybranego atrybutu, operatora i wartości. Wartość pozycji słownika to jej
	 * identyfikator, liczba pozostaje bez zmian, inny tekst jest ujmowany w apostrofy. Warunku nie
	 * dodaje dla pustej wartości, dla atrybutu liczbowego z wartością niebędącą liczbą (wzorzec
	 * liczby <code>QueryDialog</code>) ani dla atrybutu słownikowego z wartością spoza słownika.
	 */
	protected void addCondition() {
		Attribute attribute=(Attribute)attributeComboBox.getSelectedItem();
		if (attribute == null)
			return;
		// The editor item is either the DictionaryEntry picked from the list or the text the user
		// typed.
		Object selectedValue=valueComboBox.getEditor().getItem();
		String value;
		// Examples: DictionaryEntry with id 3 gives "3"; typed text on a dictionary attribute is
		// rejected; number " 12 " gives "12"; text Kowal's gives 'Kowal''s' with the apostrophe
		// doubled.
		if (selectedValue instanceof DictionaryEntry)
			value=String.valueOf(((DictionaryEntry)selectedValue).getId());
		else if (attribute.getType() == Attribute.TYPE_DICTIONARY)
			return;
		else if (attribute.getType() == Attribute.TYPE_NUMBER)
			value=String.valueOf(selectedValue).trim();
		else
			value="'"+String.valueOf(selectedValue).replace("'", "''")+"'";
		// A quoted text value has at least two characters and a dictionary id is never empty, so
		// the emptiness test can only reject a blank number.
		if (value.equals("") || attribute.getType() == Attribute.TYPE_NUMBER && !value.matches(QueryDialog.NUMBER_TEXT_PATTERN))
			return;
		// The condition keeps two forms of the value: the query-ready value written to the XML,
		// and the raw input used only for display in the list.
		conditionsListModel.addElement(new Condition(attribute, (String)operatorComboBox.getSelectedItem(), value,
				String.valueOf(selectedValue)));
		updateOkButton();
	}

	private void updateOkButton() {
		// Called after every change to the group or the conditions.
		okButton.setEnabled(group != null && !conditionsListModel.isEmpty());
	}

	/**
	 * @return	zapytanie jako tekst dokumentu XML dla <code>DynamicQuery</code>
	 */
	public String getQuery() {
		try {
			Document document=DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element query=document.createElement("query");
			// The group attribute is always written, as an empty string without a group; the code
			// attribute is omitted when no code is chosen.
			query.setAttribute("group", group != null ? group.getName() : "");
			if (code != null)
				query.setAttribute("code", code.getName());
			// All conditions go under a single join element, which is "or" only when that radio
			// button is selected.
			Element join=document.createElement(orRadioButton.isSelected() ? "or" : "and");
			for (int index=0; index < conditionsListModel.size(); index++) {
				// The cast holds because addCondition is the only place that adds to the model,
				// and it adds only Condition objects.
				Condition condition=(Condition)conditionsListModel.get(index);
				Element attribute=document.createElement("attribute");
				attribute.setAttribute("name", condition.attribute.getName());
				attribute.setAttribute("operator", condition.operator);
				attribute.setAttribute("value", condition.value);
				join.appendChild(attribute);
			}
			query.appendChild(join);
			document.appendChild(query);
			StringWriter writer=new StringWriter();
			TransformerFactory.newInstance().newTransformer().transform(new DOMSource(document), new StreamResult(writer));
			return writer.toString();
		} catch (Exception e) {
			// Parser or transformer configuration failures are rethrown unchecked, so callers need
			// no checked exception handling.
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return	wybrana kategoria, grupa i warstwa (o ile wybrano)
	 */
	public List<IdentifiableItem> getSelectedCodeHierarchy() {
		List<IdentifiableItem> result=new ArrayList<IdentifiableItem>();
		// The fixed order category, group, code (nulls skipped) is also the order of the " /
		// "-separated path shown in the text field.
		for (IdentifiableItem item : new IdentifiableItem[] {category, group, code}) {
			if (item != null)
				result.add(item);
		}
		return result;
	}

	/**
	 * Warunek na liście warunków.
	 */
	private static class Condition {

		private Attribute attribute;

		private String operator;

		private String value;

		private String text;

		private Condition(Attribute attribute, String operator, String value, String text) {
			this.attribute=attribute;
			this.operator=operator;
			this.value=value;
			this.text=text;
		}

		public String toString() {
			// The list shows the attribute text and the raw input, e.g. a dictionary entry's own
			// text, not the id or the quoted value.
			return attribute.getText()+" "+operator+" "+text;
		}
	}
}
