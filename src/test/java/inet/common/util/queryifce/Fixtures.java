/*
 * Test data and component lookup shared by the query dialog tests. Two categories hold three
 * groups, and three codes belong to groups 11 and 20 through the parent ids given to their
 * constructors. attributes() describes DZIALKI with type codes 0 to 4 plus _remarks. find walks a
 * container tree in add order, and button returns the first button whose text matches.
 */
package inet.common.util.queryifce;

import inet.common.struct.Attribute;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Group;
import inet.common.util.AttributesHelper;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;

/**
 * Dane i wyszukiwanie komponentów wspólne dla testów okien zapytań.
 */
class Fixtures {

	static final Category CATEGORY1 = new Category(1, "Ewidencja"), CATEGORY2 = new Category(2, "Sieci");
	static final Group GROUP10 = new Group(10, "DZIALKI", 1), GROUP11 = new Group(11, "BUDYNKI", 1),
			GROUP20 = new Group(20, "SIECI", 2);
	/**
	 * CODE110 and CODE111 belong to group 11 and CODE200 to group 20. Group 10 has no codes.
	 */
	static final Code CODE110 = new Code(110, "BUD_MIESZK", 11, 0), CODE111 = new Code(111, "BUD_GOSP", 11, 0),
			CODE200 = new Code(200, "WOD", 20, 0);

	static CodeHierarchyHelper hierarchy() {
		return new CodeHierarchyHelper(Arrays.asList(CATEGORY1, CATEGORY2), Arrays.asList(GROUP10, GROUP11, GROUP20),
				Arrays.asList(CODE110, CODE111, CODE200));
	}

	static AttributesHelper attributes() {
		Map<String, List<Attribute>> attributes = new HashMap<String, List<Attribute>>();
		// Types 0 to 4 each appear at least once. Type 4 appears twice with different last
		// arguments.
		attributes.put("DZIALKI", Arrays.asList(new Attribute("Numer", "Numer", (byte)0, 0),
				new Attribute("Obręb", "Obręb", (byte)4, 1), new Attribute("Powierzchnia", "Powierzchnia", (byte)1, 0),
				new Attribute("Data_wpisu", "Data wpisu", (byte)2, 0), new Attribute("Udzial", "Udział", (byte)3, 0),
				new Attribute("_remarks", "Uwagi", (byte)0, 0), new Attribute("Arkusz_ewidencyjny", "Arkusz_ewidencyjny", (byte)4, 2)));
		Map<String, List<DictionaryEntry>> codes = new HashMap<String, List<DictionaryEntry>>();
		// Code dictionary entries exist only for BUDYNKI.
		codes.put("BUDYNKI", Arrays.asList(new DictionaryEntry(110, 0, "BUD_MIESZK", null, -1)));
		// A single dictionary entry is passed. QueryDialogTest relies on a typed value that is
		// missing from it.
		return new AttributesHelper(attributes, Arrays.asList(new DictionaryEntry(1, 1, "Śródmieście", null, -1)),
				codes, Arrays.asList("Jan Kowalski"), new HashMap<String, List<DictionaryEntry>>());
	}

	/**
	 * Komponenty danej klasy w kolejności dodania (bez zaglądania do wnętrza list rozwijanych).
	 */
	static <T> List<T> find(Container container, Class<T> type) {
		List<T> result = new ArrayList<T>();
		// A matching component is added but not searched further. Containers are searched depth
		// first, so results keep the order in which components were added.
		for (Component component : container.getComponents()) {
			if (type.isInstance(component))
				result.add(type.cast(component));
			else if (component instanceof Container && !(component instanceof JComboBox))
				result.addAll(find((Container)component, type));
		}
		return result;
	}

	static AbstractButton button(Container container, String text) {
		for (AbstractButton button : find(container, AbstractButton.class)) {
			if (text.equals(button.getText()))
				return button;
		}
		// Unknown button text throws, so a renamed button fails the test.
		throw new IllegalArgumentException(text);
	}
}
