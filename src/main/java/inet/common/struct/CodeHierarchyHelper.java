package inet.common.struct;

import java.util.ArrayList;
import java.util.List;

/**
 * CodeHierarchyHelper - hierarchia kategoria/grupa/kod zbudowana z danych przekazanych przez
 * twórcę; zwraca grupy kategorii i kody grupy.
 * 
 *
 */
public class CodeHierarchyHelper {

	private List<Category> categories;

	private List<Group> groups;

	private List<Code> codes;

	/**
	 * Konstruktor
	 * 
	 * @param	categories	wszystkie kategorie
	 * @param	groups		wszystkie grupy (z identyfikatorami kategorii)
	 * @param	codes		wszystkie kody (z identyfikatorami grup)
	 */
	public CodeHierarchyHelper(List<Category> categories, List<Group> groups, List<Code> codes) {
		this.categories=categories;
		this.groups=groups;
		this.codes=codes;
	}

	/**
	 * @return	kopia listy kategorii
	 */
	public List<Category> getCategories() {
		return new ArrayList<Category>(categories);
	}

	/**
	 * @param	categoryId	identyfikator kategorii
	 * @return	grupy kategorii (lista pusta dla nieznanej kategorii)
	 */
	public List<Group> getGroups(int categoryId) {
		List<Group> result=new ArrayList<Group>();
		for (Group group : groups) {
			if (group.getCategoryId()==categoryId)
				result.add(group);
		}
		return result;
	}

	/**
	 * @param	groupId		identyfikator grupy
	 * @return	kody grupy (lista pusta dla nieznanej grupy)
	 */
	public List<Code> getCodes(int groupId) {
		List<Code> result=new ArrayList<Code>();
		for (Code code : codes) {
			if (code.getGroupId()==groupId)
				result.add(code);
		}
		return result;
	}
}
