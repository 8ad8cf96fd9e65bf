package inet.common.util;

import inet.common.struct.Attribute;
import inet.common.struct.DictionaryEntry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * AttributesHelper - atrybuty grup/kodów i ich możliwe wartości, zbudowane z danych przekazanych
 * przez twórcę. Każda metoda zwracająca listę zwraca nową listę, którą wywołujący może zmieniać.
 * 
 *
 */
public class AttributesHelper {

	private Map<String, List<Attribute>> attributes;

	private List<DictionaryEntry> dictionaryEntries;

	private Map<String, List<DictionaryEntry>> groupCodes;

	private List<String> subjects;

	private Map<String, List<DictionaryEntry>> functionDictionaries;

	/**
	 * Konstruktor
	 * 
	 * @param	attributes				atrybuty według nazwy grupy/kodu
	 * @param	dictionaryEntries		pozycje wszystkich słowników (rozróżniane identyfikatorem
	 * 									definicji słownika)
	 * @param	groupCodes				kody według nazwy grupy
	 * @param	subjects				nazwy podmiotów
	 * @param	functionDictionaries	słowniki według nazwy funkcji (zapytania Integra)
	 */
	public AttributesHelper(Map<String, List<Attribute>> attributes, List<DictionaryEntry> dictionaryEntries,
			Map<String, List<DictionaryEntry>> groupCodes, List<String> subjects,
			Map<String, List<DictionaryEntry>> functionDictionaries) {
		this.attributes=attributes;
		this.dictionaryEntries=dictionaryEntries;
		this.groupCodes=groupCodes;
		this.subjects=subjects;
		this.functionDictionaries=functionDictionaries;
	}

	/**
	 * @param	groupCode	nazwa grupy/kodu
	 * @return	atrybuty grupy/kodu (lista pusta dla nieznanej nazwy)
	 */
	public List<Attribute> getAttributes(String groupCode) {
		List<Attribute> result=attributes.get(groupCode);
		return result!=null ? new ArrayList<Attribute>(result) : new ArrayList<Attribute>();
	}

	/**
	 * @param	groupCode	nazwa grupy/kodu
	 * @param	name		nazwa atrybutu
	 * @return	atrybut lub null, gdy grupa/kod go nie ma
	 */
	public Attribute getAttribute(String groupCode, String name) {
		for (Attribute attribute : getAttributes(groupCode)) {
			if (attribute.getName().equals(name))
				return attribute;
		}
		return null;
	}

	/**
	 * @param	groupCode	nazwa grupy
	 * @return	kody grupy jako pozycje słownika lub null dla nieznanej grupy
	 */
	public List<DictionaryEntry> getGroupCodes(String groupCode) {
		return copy(groupCodes.get(groupCode));
	}

	/**
	 * @return	nazwy podmiotów
	 */
	public List<String> getSubjects() {
		return new ArrayList<String>(subjects);
	}

	/**
	 * @param	attribute	atrybut słownikowy
	 * @return	pozycje słownika atrybutu
	 */
	public List<DictionaryEntry> getAttributeValues(Attribute attribute) {
		Set<Integer> dictionaryDefIds=new HashSet<Integer>();
		dictionaryDefIds.add(attribute.getDictionaryDefId());
		return getDictionaryEntries(dictionaryDefIds);
	}

	/**
	 * Wartości atrybutu o danej nazwie bez względu na grupę/kod: pozycje słowników wszystkich
	 * atrybutów o tej nazwie.
	 * 
	 * @param	name	nazwa atrybutu
	 * @return	pozycje słowników
	 */
	public List<DictionaryEntry> getAttributeValues(String name) {
		Set<Integer> dictionaryDefIds=new HashSet<Integer>();
		for (List<Attribute> groupAttributes : attributes.values()) {
			for (Attribute attribute : groupAttributes) {
				if (attribute.getName().equals(name))
					dictionaryDefIds.add(attribute.getDictionaryDefId());
			}
		}
		return getDictionaryEntries(dictionaryDefIds);
	}

	/**
	 * @param	function	nazwa funkcji słownika (zapytania Integra)
	 * @return	pozycje słownika lub null dla nieznanej funkcji
	 */
	public List<DictionaryEntry> getDictionary(String function) {
		return copy(functionDictionaries.get(function));
	}

	private List<DictionaryEntry> getDictionaryEntries(Set<Integer> dictionaryDefIds) {
		List<DictionaryEntry> result=new ArrayList<DictionaryEntry>();
		for (DictionaryEntry entry : dictionaryEntries) {
			if (dictionaryDefIds.contains(entry.getDictionaryDefId()))
				result.add(entry);
		}
		return result;
	}

	private List<DictionaryEntry> copy(List<DictionaryEntry> entries) {
		return entries!=null ? new ArrayList<DictionaryEntry>(entries) : null;
	}
}
