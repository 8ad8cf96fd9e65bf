/*
 * Builds an in-memory code hierarchy, attribute lists and dictionaries, then opens three dialogs
 * in order. The first, QueryDialog, repeats until a result other than 0. The second,
 * GroupCodeSelectDialog, opens with a preselected category, group and code. The third,
 * FilterQueryDialog, starts from what the second returned. The first two categories, groups and
 * codes are shared by all dialogs through codeHierarchyHelper and attributesHelper. A non-null
 * filter query string is parsed as XML and passed to DynamicQuery together with the attributes of
 * the chosen group, and the SQL built from it is printed.
 */
package inet.example;

import inet.common.struct.Attribute;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.DictionaryEntry;
import inet.common.struct.Group;
import inet.common.util.AttributesHelper;
import inet.common.util.IdentifiableItem;
import inet.common.util.Toolkit;
import inet.common.util.queryifce.DynamicQuery;
import inet.common.util.queryifce.FilterQueryDialog;
import inet.common.util.queryifce.GroupCodeSelectDialog;
import inet.common.util.queryifce.QueryDialog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * QueryExample - część "query" przykładu bibliotek: okna zapytań (inet.common.util.queryifce)
 * z danymi zmyślonymi. Kolejno: QueryDialog (otwierany ponownie aż do Anuluj), GroupCodeSelectDialog
 * i FilterQueryDialog, którego zapytanie jest zamieniane przez DynamicQuery na SQL. Wyniki są
 * wypisywane na standardowe wyjście.
 */
public class QueryExample {

	public static void run(String[] args) throws Exception {
		List<Category> categories = Arrays.asList(new Category(1, "Ewidencja"), new Category(2, "Infrastruktura"));
		// The numbers link the levels. Each group's last argument is one of the category ids (1 or
		// 2), and each code's third argument is one of the group ids, so DZ_EW and DZ_SP carry 10,
		// matching DZIALKI.
		List<Group> groups = Arrays.asList(new Group(10, "DZIALKI", 1), new Group(11, "BUDYNKI", 1),
				new Group(20, "SIECI", 2));
		List<Code> codes = Arrays.asList(new Code(100, "DZ_EW", 10, 0), new Code(101, "DZ_SP", 10, 0),
				new Code(110, "BUD_MIESZK", 11, 0), new Code(111, "BUD_GOSP", 11, 0), new Code(200, "WOD", 20, 0));
		CodeHierarchyHelper codeHierarchyHelper = new CodeHierarchyHelper(categories, groups, codes);

		// The same remarks instance is placed in the DZIALKI and BUDYNKI lists.
		Attribute remarks = new Attribute("_remarks", "Uwagi", (byte)0, 0);
		// Keyed by group name, the same key used at the end to look up the attributes of the
		// chosen group.
		Map<String, List<Attribute>> attributes = new HashMap<String, List<Attribute>>();
		attributes.put("DZIALKI", Arrays.asList(new Attribute("Numer", "Numer", (byte)0, 0),
				new Attribute("Obręb", "Obręb", (byte)4, 1),
				new Attribute("Arkusz_ewidencyjny", "Arkusz_ewidencyjny", (byte)4, 2),
				new Attribute("Powierzchnia", "Powierzchnia", (byte)1, 0),
				new Attribute("Data_wpisu", "Data wpisu", (byte)2, 0),
				new Attribute("Udzial", "Udział", (byte)3, 0),
				new Attribute("Rodzaj", "Rodzaj działki", (byte)4, 3), remarks));
		attributes.put("BUDYNKI", Arrays.asList(new Attribute("Rodzaj", "Rodzaj budynku", (byte)4, 4),
				new Attribute("Kondygnacje", "Liczba kondygnacji", (byte)1, 0), remarks));
		attributes.put("SIECI", Arrays.asList(new Attribute("Srednica", "Średnica", (byte)1, 0)));
		// The second argument (1 to 4) matches the last argument of the type-4 attributes above.
		// Entries 11 to 13 carry 1 or 2 in the last argument, the ids of the first two entries,
		// while the others carry -1.
		List<DictionaryEntry> dictionaryEntries = Arrays.asList(
				new DictionaryEntry(1, 1, "Śródmieście", null, -1), new DictionaryEntry(2, 1, "Podgórze", null, -1),
				new DictionaryEntry(11, 2, "Śródmieście-1", null, 1), new DictionaryEntry(12, 2, "Śródmieście-2", null, 1),
				new DictionaryEntry(13, 2, "Podgórze-1", null, 2),
				new DictionaryEntry(21, 3, "rolna", null, -1), new DictionaryEntry(22, 3, "budowlana", null, -1),
				new DictionaryEntry(31, 4, "mieszkalny", null, -1), new DictionaryEntry(32, 4, "gospodarczy", null, -1));
		Map<String, List<DictionaryEntry>> groupCodes = new HashMap<String, List<DictionaryEntry>>();
		// Builds one list per group name, with each code of that group turned into an entry with
		// its id and name. For example, DZIALKI holds DZ_EW(100) and DZ_SP(101), and SIECI holds
		// WOD(200).
		for (Group group : groups) {
			groupCodes.put(group.getName(), new ArrayList<DictionaryEntry>());
			for (Code code : codeHierarchyHelper.getCodes(group.getId()))
				groupCodes.get(group.getName()).add(new DictionaryEntry(code.getId(), 0, code.getName(), null, -1));
		}
		Map<String, List<DictionaryEntry>> functionDictionaries = new HashMap<String, List<DictionaryEntry>>();
		functionDictionaries.put("SLOWNIK_OBREBOW", Arrays.asList(new DictionaryEntry(1, 0, "Śródmieście", null, -1),
				new DictionaryEntry(2, 0, "Podgórze", null, -1)));
		AttributesHelper attributesHelper = new AttributesHelper(attributes, dictionaryEntries, groupCodes,
				Arrays.asList("Jan Kowalski", "Gmina Miasto", "Spółdzielnia Mieszkaniowa"), functionDictionaries);
		Map<Integer, Integer> rights = new HashMap<Integer, Integer>();
		rights.put(5, 1);

		// QueryDialog: każde OK wypisuje wynik i otwiera okno ponownie, Anuluj kończy
		while (true) {
			// A new dialog is built on each pass, so nothing carries over between passes. The map
			// and user ids are set before showDialog.
			QueryDialog queryDialog = new QueryDialog(null, attributesHelper, rights);
			queryDialog.setMapId(1);
			queryDialog.setUserId(7);
			int result = queryDialog.showDialog();
			System.out.println("QueryDialog: wynik=" + result);
			// Only 0 continues. Any other result leaves the loop before the result getters are
			// read.
			if (result != 0)
				break;
			System.out.println("  getDialogResult: " + queryDialog.getDialogResult());
			System.out.println("  getDialogResultFilter: " + queryDialog.getDialogResultFilter());
			System.out.println("  getDialogResultMetadata: " + queryDialog.getDialogResultMetadata());
		}

		// The preselection is category Ewidencja, group BUDYNKI and code BUD_GOSP, taken by index
		// from the lists above.
		GroupCodeSelectDialog selectDialog = new GroupCodeSelectDialog(null, codeHierarchyHelper,
				categories.get(0), groups.get(1), codes.get(3));
		// Only the code goes through name(), which returns null for a null code. The category and
		// group are concatenated directly and print as "null" when absent.
		System.out.println("GroupCodeSelectDialog: wynik=" + selectDialog.showDialog() + " kategoria="
				+ selectDialog.getCategory() + " grupa=" + selectDialog.getGroup() + " kod=" + name(selectDialog.getCode()));

		// Arrays.asList accepts null elements, so this list may contain nulls if the dialog
		// returned none.
		List<IdentifiableItem> selected = Arrays.asList(selectDialog.getCategory(), selectDialog.getGroup(),
				selectDialog.getCode());
		FilterQueryDialog filterDialog = new FilterQueryDialog(null, codeHierarchyHelper, attributesHelper, selected);
		filterDialog.pack();
		System.out.println("FilterQueryDialog: wynik=" + filterDialog.showDialog());
		String query = filterDialog.getResultQuery();
		System.out.println("  getResultQuery: " + query);
		System.out.print("  getSelectedCodeHierarchy:");
		for (IdentifiableItem item : filterDialog.getSelectedCodeHierarchy())
			System.out.print(" " + item.getClass().getSimpleName() + "(" + item.getId() + ", " + item.getName() + ")");
		System.out.println();
		// A null query skips the SQL step. hierarchy.get(1) must exist, so the selected hierarchy
		// needs at least two elements, with element 1's name used as the attributes key.
		if (query != null) {
			List<IdentifiableItem> hierarchy = filterDialog.getSelectedCodeHierarchy();
			DynamicQuery dynamicQuery = new DynamicQuery(
					Toolkit.streamToDocument(new ByteArrayInputStream(query.getBytes(StandardCharsets.UTF_8))),
					attributesHelper.getAttributes(hierarchy.get(1).getName()));
			System.out.println("DynamicQuery:\n" + dynamicQuery.toSQLString());
		}
	}

	/**
	 * Avoids a NullPointerException when the dialog returns no code.
	 */
	private static String name(IdentifiableItem item) {
		return item != null ? item.getName() : null;
	}
}
