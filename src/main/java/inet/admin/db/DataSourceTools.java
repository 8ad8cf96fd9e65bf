package inet.admin.db;

import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Category;
import inet.common.struct.Code;
import inet.common.struct.CodeHierarchyHelper;
import inet.common.struct.Group;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * DataSourceTools - operacje złożone źródła danych: odczyt kodów, grup i kategorii jako obiektów,
 * zakładanie kodów rastrowych, map, obiektów i wartości atrybutów (import) oraz usuwanie map.
 */
public class DataSourceTools {

	/**
	 * Tabele wartości atrybutów obiektów według typu atrybutu (0 tekst, 1 liczba, 2 data, 3 udział, 4 słownik)
	 */
	private static final String[] ATTRIBUTE_TABLES = {"ObAttrStringTbl", "ObAttrDoubleTbl", "ObAttrDateTbl", "ObAttrPartTbl", "ObAttrDictTbl"};

	private AdminDataSource dataSource;

	DataSourceTools(AdminDataSource dataSource) {
		this.dataSource = dataSource;
	}

	/**
	 * @return	grupa lub null, gdy jej brak
	 */
	public Group getGroup(int id) throws AdminAppException {
		DatabaseArrayList rows = dataSource.query("SELECT c_id, c_name, c_category_id FROM GroupTbl WHERE c_id = ?", id);
		return rows.isEmpty() ? null : new Group(rows.getInt(0, 0), rows.getString(0, 1), rows.getInt(0, 2));
	}

	/**
	 * @return	kategoria lub null, gdy jej brak
	 */
	public Category getCategory(int id) throws AdminAppException {
		DatabaseArrayList rows = dataSource.query("SELECT c_id, c_name FROM CategoryTbl WHERE c_id = ?", id);
		return rows.isEmpty() ? null : new Category(rows.getInt(0, 0), rows.getString(0, 1));
	}

	/**
	 * @return	kod o podanej nazwie lub null, gdy go brak
	 */
	public Code getCode(String name) throws AdminAppException {
		DatabaseArrayList rows = dataSource.query(
				"SELECT c_id, c_name, c_group_id, c_type FROM CodeTbl WHERE c_name = ? ORDER BY c_id", name);
		return rows.isEmpty() ? null : code(rows, 0);
	}

	/**
	 * @return	kategorie, grupy i kody z bazy (do wyboru grupy/kodu)
	 */
	public CodeHierarchyHelper getCodeHierarchyHelper() throws AdminAppException {
		List<Category> categories = new ArrayList<Category>();
		DatabaseArrayList rows = dataSource.getCategories();
		for (int i = 0; i < rows.size(); i++) {
			categories.add(new Category(rows.getInt(i, 0), rows.getString(i, 1)));
		}
		List<Group> groups = new ArrayList<Group>();
		rows = dataSource.getGroups();
		for (int i = 0; i < rows.size(); i++) {
			groups.add(new Group(rows.getInt(i, 0), rows.getString(i, 1), rows.getInt(i, 2)));
		}
		List<Code> codes = new ArrayList<Code>();
		rows = dataSource.getCodes();
		for (int i = 0; i < rows.size(); i++) {
			codes.add(code(rows, i));
		}
		return new CodeHierarchyHelper(categories, groups, codes);
	}

	/**
	 * Zakłada kod rastrowy (typ 0) z jego ustawieniami rysowania.
	 * 
	 * @param	id		pomijany - identyfikator nadaje baza (wywołujący podaje 0)
	 * @return	identyfikator nowego kodu
	 */
	public int insertRasterCode(int id, int groupId, String name, String description, int hierarchy, double zoom)
			throws AdminAppException {
		int codeId = dataSource.insert("INSERT INTO CodeTbl (c_group_id, c_type, c_name, c_description, c_zoom)"
				+ " VALUES (?, 0, ?, ?, ?)", groupId, name, description, zoom);
		dataSource.update("INSERT INTO CodeConfigTbl (c_code_id, c_hierarchy) VALUES (?, ?)", codeId, hierarchy);
		return codeId;
	}

	/**
	 * @return	atrybuty kodu i jego grupy: id, nazwa, typ
	 */
	public DatabaseArrayList getCodeAttributes(int codeId) throws AdminAppException {
		return dataSource.query("SELECT c_id, c_name, c_type FROM AttributeTbl WHERE c_code_id = ?"
				+ " OR c_group_id = (SELECT c_group_id FROM CodeTbl WHERE c_id = ?) ORDER BY c_name", codeId, codeId);
	}

	/**
	 * @return	identyfikator nowej mapy
	 */
	public int insertMap(String name, String teryt) throws AdminAppException {
		return dataSource.insert("INSERT INTO MapTbl (c_name, c_teryt) VALUES (?, ?)", name, teryt);
	}

	/**
	 * @return	identyfikator nowego obiektu
	 */
	public int insertObject(int mapId, int codeId, String extId) throws AdminAppException {
		return dataSource.insert("INSERT INTO ObjectTbl (c_map_id, c_code_id, c_ext_id) VALUES (?, ?, ?)", mapId, codeId, extId);
	}

	/**
	 * Zapisuje wartość atrybutu obiektu w tabeli właściwej dla typu atrybutu (jak w DynamicQuery):
	 * liczba - Double, data - java.util.Date, słownik - Integer (id pozycji), tekst i udział - String.
	 * 
	 * @param	type	typ atrybutu: 0 tekst, 1 liczba, 2 data, 3 udział, 4 słownik
	 * @return	identyfikator nowego wiersza
	 */
	public int insertObjectAttribute(int objectId, int attributeId, int type, Object value) throws AdminAppException {
		if (type == 2)
			value = new Timestamp(((Date) value).getTime());
		String table = ATTRIBUTE_TABLES[type >= 1 && type <= 4 ? type : 0];
		return dataSource.insert("INSERT INTO " + table + " (c_object_id, c_attribute_id, c_value) VALUES (?, ?, ?)",
				objectId, attributeId, value);
	}

	/**
	 * Usuwa obiekty mapy z wartościami ich atrybutów.
	 * 
	 * @param	removeMap	czy usunąć także samą mapę (z powiązaniami kodów)
	 */
	public void removeMap(int mapId, boolean removeMap) throws AdminAppException {
		deleteObjects("c_map_id = ?", mapId);
		if (removeMap) {
			dataSource.update("DELETE FROM CodeMapTbl WHERE c_map_id = ?", mapId);
			dataSource.update("DELETE FROM MapTbl WHERE c_id = ?", mapId);
		}
	}

	/**
	 * Zwraca grupę kodów o podanej nazwie; gdy jej brak, zakłada ją w kategorii o tej samej nazwie
	 * (zakładanej, gdy jej brak).
	 * 
	 * @return	identyfikator grupy
	 */
	public int getOrInsertGroup(String name) throws AdminAppException {
		DatabaseArrayList rows = dataSource.query("SELECT c_id FROM GroupTbl WHERE c_name = ? ORDER BY c_id", name);
		if (!rows.isEmpty())
			return rows.getInt(0, 0);
		rows = dataSource.query("SELECT c_id FROM CategoryTbl WHERE c_name = ? ORDER BY c_id", name);
		int categoryId = rows.isEmpty() ? dataSource.insert("INSERT INTO CategoryTbl (c_name) VALUES (?)", name) : rows.getInt(0, 0);
		return dataSource.insert("INSERT INTO GroupTbl (c_category_id, c_name) VALUES (?, ?)", categoryId, name);
	}

	/**
	 * @return	identyfikator nowego kodu
	 */
	public int insertCode(int groupId, int type, String name, String description) throws AdminAppException {
		return dataSource.insert("INSERT INTO CodeTbl (c_group_id, c_type, c_name, c_description) VALUES (?, ?, ?, ?)",
				groupId, type, name, description);
	}

	/**
	 * Zakłada atrybut kodu.
	 * 
	 * @param	type	typ atrybutu (Attribute.TYPE_...)
	 * @return	identyfikator nowego atrybutu
	 */
	public int insertAttribute(int codeId, String name, int type) throws AdminAppException {
		return dataSource.insert("INSERT INTO AttributeTbl (c_name, c_type, c_code_id) VALUES (?, ?, ?)", name, type, codeId);
	}

	/**
	 * Zapisuje, że kod jest użyty w mapie (o ile nie jest to już zapisane).
	 */
	public void insertCodeMap(int codeId, int mapId) throws AdminAppException {
		dataSource.update("MERGE INTO CodeMapTbl (c_code_id, c_map_id) KEY (c_code_id, c_map_id) VALUES (?, ?)", codeId, mapId);
	}

	/**
	 * Usuwa z mapy obiekty o podanym identyfikatorze zewnętrznym z wartościami ich atrybutów.
	 */
	public void removeObjects(int mapId, String extId) throws AdminAppException {
		deleteObjects("c_map_id = ? AND c_ext_id = ?", mapId, extId);
	}

	/**
	 * Usuwa obiekty spełniające warunek wraz z wartościami ich atrybutów.
	 */
	private void deleteObjects(String condition, Object... params) throws AdminAppException {
		for (String table : ATTRIBUTE_TABLES) {
			dataSource.update("DELETE FROM " + table + " WHERE c_object_id IN (SELECT c_id FROM ObjectTbl WHERE " + condition + ")", params);
		}
		dataSource.update("DELETE FROM ObjectTbl WHERE " + condition, params);
	}

	/**
	 * Zapisuje punkt obiektu (np. centroid).
	 */
	public void setObjectPoint(int objectId, double x, double y) throws AdminAppException {
		dataSource.update("UPDATE ObjectTbl SET c_x = ?, c_y = ? WHERE c_id = ?", x, y, objectId);
	}

	private static Code code(DatabaseArrayList rows, int row) {
		return new Code(rows.getInt(row, 0), rows.getString(row, 1), rows.getInt(row, 2), rows.getInt(row, 3));
	}
}
