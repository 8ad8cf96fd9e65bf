package inet.admin.db;

import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Map;

/**
 * AdminDataSource - źródło danych programu administracyjnego: połączenie JDBC z bazą H2.
 * Przy otwarciu bazy bez tabel wykonuje skrypt schematu <code>schema.sql</code>.
 * Zapytania zwracają <code>DatabaseArrayList</code> z kolumnami w kolejności podanej przy metodzie.
 */
public class AdminDataSource {

	/**
	 * Skrypt schematu w zasobach programu
	 */
	public static final String SCHEMA_SCRIPT = "classpath:/inet/admin/db/schema.sql";

	/**
	 * Grupa użytkowników będąca pulą dostępnych użytkowników
	 */
	public static final int AVAILABLE_USERS_GROUP = 2;

	/**
	 * Typ obiektu w tabeli uprawnień oznaczający atrybut (kody mają typ 4)
	 */
	public static final int RIGHT_ATTRIBUTE = 5;

	private Connection connection;

	private DataSourceTools dataSourceTools;

	/**
	 * Otwiera bazę; gdy nie ma w niej tabel, tworzy je skryptem schematu.
	 * 
	 * @param	url			adres JDBC
	 * @param	user		użytkownik
	 * @param	password	hasło
	 * @throws	AdminAppException	błąd połączenia lub skryptu
	 */
	public AdminDataSource(String url, String user, String password) throws AdminAppException {
		try {
			connection = DriverManager.getConnection(url, user, password);
			ResultSet tables = connection.getMetaData().getTables(null, null, "FORMATTBL", null);
			boolean exists = tables.next();
			tables.close();
			if (!exists) {
				update("RUNSCRIPT FROM '" + SCHEMA_SCRIPT + "' CHARSET 'UTF-8'");
			}
		} catch (SQLException e) {
			throw error(e);
		}
		dataSourceTools = new DataSourceTools(this);
	}

	/**
	 * @return	połączenie z bazą (np. do poleceń DDL)
	 */
	public Connection getConnection() {
		return connection;
	}

	/**
	 * @return	operacje złożone na danych (kody, mapy, import)
	 */
	public DataSourceTools getDataSourceTools() {
		return dataSourceTools;
	}

	/**
	 * Zamyka połączenie.
	 */
	public void close() throws AdminAppException {
		try {
			connection.close();
		} catch (SQLException e) {
			throw error(e);
		}
	}

	// ---- transakcje ----

	/**
	 * Rozpoczyna transakcję (wyłącza automatyczne zatwierdzanie).
	 */
	public void beginTransaction() throws AdminAppException {
		try {
			connection.setAutoCommit(false);
		} catch (SQLException e) {
			throw error(e);
		}
	}

	/**
	 * Zatwierdza transakcję i wraca do automatycznego zatwierdzania.
	 */
	public void commitTransaction() throws AdminAppException {
		try {
			connection.commit();
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			throw error(e);
		}
	}

	/**
	 * Wycofuje transakcję i wraca do automatycznego zatwierdzania.
	 */
	public void rollbackTransaction() throws AdminAppException {
		try {
			connection.rollback();
			connection.setAutoCommit(true);
		} catch (SQLException e) {
			throw error(e);
		}
	}

	// ---- formaty ----

	/**
	 * @return	formaty: id, wzorzec, nazwa
	 */
	public DatabaseArrayList getFormats() throws AdminAppException {
		return query("SELECT c_id, c_pattern, c_name FROM FormatTbl ORDER BY c_name");
	}

	/**
	 * @param	id		pomijany - identyfikator nadaje baza (wywołujący podają 0)
	 * @return	identyfikator nowego formatu
	 */
	public int insertFormat(int id, String pattern, String name) throws AdminAppException {
		return insert("INSERT INTO FormatTbl (c_pattern, c_name) VALUES (?, ?)", pattern, name);
	}

	public void updateFormat(int id, String pattern, String name) throws AdminAppException {
		update("UPDATE FormatTbl SET c_pattern = ?, c_name = ? WHERE c_id = ?", pattern, name, id);
	}

	public void deleteFormat(int id) throws AdminAppException {
		update("DELETE FROM FormatTbl WHERE c_id = ?", id);
	}

	// ---- jednostki ----

	/**
	 * @return	jednostki: id, nazwa, mnożnik, zgodnie z ruchem wskazówek (0/1), kąt zerowy
	 */
	public DatabaseArrayList getUnits() throws AdminAppException {
		return query("SELECT c_id, c_name, c_converter, c_clockwise, c_zero_angle FROM UnitTbl ORDER BY c_name");
	}

	/**
	 * @return	identyfikator nowej jednostki
	 */
	public int insertUnit(String name, double converter, int clockwise, double zeroAngle) throws AdminAppException {
		return insert("INSERT INTO UnitTbl (c_name, c_converter, c_clockwise, c_zero_angle) VALUES (?, ?, ?, ?)",
				name, converter, clockwise, zeroAngle);
	}

	public void updateUnit(int id, String name, double converter, int clockwise, double zeroAngle) throws AdminAppException {
		update("UPDATE UnitTbl SET c_name = ?, c_converter = ?, c_clockwise = ?, c_zero_angle = ? WHERE c_id = ?",
				name, converter, clockwise, zeroAngle, id);
	}

	public void deleteUnit(int id) throws AdminAppException {
		update("DELETE FROM UnitTbl WHERE c_id = ?", id);
	}

	// ---- użytkownicy i grupy użytkowników ----

	/**
	 * @return	grupy użytkowników bez puli dostępnych użytkowników: id, nazwa
	 */
	public DatabaseArrayList getUserGroups() throws AdminAppException {
		return query("SELECT c_id, c_name FROM UserGroupTbl WHERE c_id <> ? ORDER BY c_name", AVAILABLE_USERS_GROUP);
	}

	/**
	 * @return	użytkownicy grupy: id, nazwa, id grupy
	 */
	public DatabaseArrayList getUsersByUserGroup(int userGroupId) throws AdminAppException {
		return query("SELECT c_id, c_name, c_user_group_id FROM UserTbl WHERE c_user_group_id = ? ORDER BY c_name", userGroupId);
	}

	public void updateUserUserGroup(int userId, int userGroupId) throws AdminAppException {
		update("UPDATE UserTbl SET c_user_group_id = ? WHERE c_id = ?", userGroupId, userId);
	}

	// ---- grupy uprawnień ----

	/**
	 * @return	grupy uprawnień: id, nazwa
	 */
	public DatabaseArrayList getRightGroups() throws AdminAppException {
		return query("SELECT c_id, c_name FROM RightGroupTbl ORDER BY c_name");
	}

	/**
	 * @param	type	typ obiektu (4 - kod, RIGHT_ATTRIBUTE - atrybut)
	 * @return	uprawnienia grupy do obiektów typu: id obiektu, uprawnienia (bity: 1 odczyt, 2 wyszukiwanie)
	 */
	public DatabaseArrayList getRights(int rightGroupId, int type) throws AdminAppException {
		return query("SELECT c_object_id, c_rights FROM RightTbl WHERE c_right_group_id = ? AND c_type = ? ORDER BY c_object_id",
				rightGroupId, type);
	}

	/**
	 * Zastępuje uprawnienia grupy do obiektów typu podanymi; wartość 0 nie jest zapisywana.
	 * 
	 * @param	rights	id obiektu -> uprawnienia
	 */
	public void saveRights(int rightGroupId, int type, Map<Integer, Integer> rights) throws AdminAppException {
		update("DELETE FROM RightTbl WHERE c_right_group_id = ? AND c_type = ?", rightGroupId, type);
		for (Map.Entry<Integer, Integer> entry : rights.entrySet()) {
			if (entry.getValue() != 0) {
				update("INSERT INTO RightTbl (c_right_group_id, c_type, c_object_id, c_rights) VALUES (?, ?, ?, ?)",
						rightGroupId, type, entry.getKey(), entry.getValue());
			}
		}
	}

	/**
	 * Usuwa uprawnienia wszystkich grup do obiektu.
	 */
	public void deleteRight(int type, int objectId) throws AdminAppException {
		update("DELETE FROM RightTbl WHERE c_type = ? AND c_object_id = ?", type, objectId);
	}

	// ---- atrybuty ----

	/**
	 * @return	atrybuty o różnych nazwach: id (najmniejsze wśród atrybutów o tej nazwie), nazwa, opis
	 */
	public DatabaseArrayList getUniqueAttributes() throws AdminAppException {
		return query("SELECT MIN(c_id), c_name, MIN(c_description) FROM AttributeTbl GROUP BY c_name ORDER BY c_name");
	}

	/**
	 * @return	grupy mające atrybut o nazwie atrybutu attrId: id atrybutu, id grupy, nazwa grupy
	 */
	public DatabaseArrayList getGroupByAttributeAttrId(int attrId) throws AdminAppException {
		return query("SELECT a.c_id, g.c_id, g.c_name FROM AttributeTbl a JOIN GroupTbl g ON g.c_id = a.c_group_id"
				+ " WHERE a.c_name = (SELECT c_name FROM AttributeTbl WHERE c_id = ?) ORDER BY g.c_name", attrId);
	}

	/**
	 * @return	kody mające atrybut o nazwie atrybutu attrId: id atrybutu, id kodu, nazwa kodu, opis kodu
	 */
	public DatabaseArrayList getCodeByAttributeAttrId(int attrId) throws AdminAppException {
		return query("SELECT a.c_id, c.c_id, c.c_name, c.c_description FROM AttributeTbl a JOIN CodeTbl c ON c.c_id = a.c_code_id"
				+ " WHERE a.c_name = (SELECT c_name FROM AttributeTbl WHERE c_id = ?) ORDER BY c.c_name", attrId);
	}

	// ---- kody ----

	/**
	 * @return	kategorie: id, nazwa
	 */
	public DatabaseArrayList getCategories() throws AdminAppException {
		return query("SELECT c_id, c_name FROM CategoryTbl ORDER BY c_name");
	}

	/**
	 * @return	grupy: id, nazwa, id kategorii
	 */
	public DatabaseArrayList getGroups() throws AdminAppException {
		return query("SELECT c_id, c_name, c_category_id FROM GroupTbl ORDER BY c_name");
	}

	/**
	 * @return	kody: id, nazwa, id grupy, typ
	 */
	public DatabaseArrayList getCodes() throws AdminAppException {
		return query("SELECT c_id, c_name, c_group_id, c_type FROM CodeTbl ORDER BY c_name");
	}

	/**
	 * @return	kody rastrowe (typ 0): id, id grupy, typ, nazwa, opis, symbol, widoczność (zoom),
	 * 			skala min., skala maks., hierarchia
	 */
	public DatabaseArrayList getRasterCodes() throws AdminAppException {
		return query("SELECT c.c_id, c.c_group_id, c.c_type, c.c_name, c.c_description, c.c_symbol, c.c_zoom,"
				+ " c.c_min_scale, c.c_max_scale, cc.c_hierarchy"
				+ " FROM CodeTbl c LEFT JOIN CodeConfigTbl cc ON cc.c_code_id = c.c_id WHERE c.c_type = 0 ORDER BY c.c_name");
	}

	/**
	 * Zmienia kod; wartość -1 pozostawia skalę bez zmian.
	 */
	public void updateCode(int id, int groupId, int type, String description, int symbol, double zoom,
			int minScale, int maxScale) throws AdminAppException {
		update("UPDATE CodeTbl SET c_group_id = ?, c_type = ?, c_description = ?, c_symbol = ?, c_zoom = ?,"
				+ " c_min_scale = COALESCE(?, c_min_scale), c_max_scale = COALESCE(?, c_max_scale) WHERE c_id = ?",
				groupId, type, description, symbol, zoom, keep(minScale), keep(maxScale), id);
	}

	/**
	 * Zmienia ustawienia rysowania kodu; wartość -1 pozostawia ustawienie bez zmian.
	 */
	public void updateCodeConfig(int codeId, int layer, int priority, int hierarchy, int color, double lineWidth,
			int transparency) throws AdminAppException {
		update("UPDATE CodeConfigTbl SET c_layer = COALESCE(?, c_layer), c_priority = COALESCE(?, c_priority),"
				+ " c_hierarchy = COALESCE(?, c_hierarchy), c_color = COALESCE(?, c_color),"
				+ " c_line_width = COALESCE(?, c_line_width), c_transparency = COALESCE(?, c_transparency) WHERE c_code_id = ?",
				keep(layer), keep(priority), keep(hierarchy), keep(color), lineWidth == -1 ? null : lineWidth,
				keep(transparency), codeId);
	}

	/**
	 * Usuwa powiązania kodu z mapami.
	 */
	public void deleteCodeMap(int codeId) throws AdminAppException {
		update("DELETE FROM CodeMapTbl WHERE c_code_id = ?", codeId);
	}

	/**
	 * Usuwa kod z jego ustawieniami rysowania.
	 */
	public void deleteCode(int codeId) throws AdminAppException {
		update("DELETE FROM CodeConfigTbl WHERE c_code_id = ?", codeId);
		update("DELETE FROM CodeTbl WHERE c_id = ?", codeId);
	}

	// ---- mapy ----

	/**
	 * @return	mapy: id, nazwa, teryt
	 */
	public DatabaseArrayList getMaps() throws AdminAppException {
		return query("SELECT c_id, c_name, c_teryt FROM MapTbl ORDER BY c_name");
	}

	// ---- wykonanie SQL ----

	/**
	 * Wykonuje zapytanie z parametrami.
	 */
	DatabaseArrayList query(String sql, Object... params) throws AdminAppException {
		try (PreparedStatement statement = prepare(sql, false, params); ResultSet resultSet = statement.executeQuery()) {
			return new DatabaseArrayList(resultSet);
		} catch (SQLException e) {
			throw error(e);
		}
	}

	/**
	 * Wykonuje polecenie z parametrami.
	 * 
	 * @return	liczba zmienionych wierszy
	 */
	int update(String sql, Object... params) throws AdminAppException {
		try (PreparedStatement statement = prepare(sql, false, params)) {
			return statement.executeUpdate();
		} catch (SQLException e) {
			throw error(e);
		}
	}

	/**
	 * Wykonuje INSERT z parametrami.
	 * 
	 * @return	identyfikator nadany przez bazę
	 */
	int insert(String sql, Object... params) throws AdminAppException {
		try (PreparedStatement statement = prepare(sql, true, params)) {
			statement.executeUpdate();
			try (ResultSet keys = statement.getGeneratedKeys()) {
				keys.next();
				return keys.getInt(1);
			}
		} catch (SQLException e) {
			throw error(e);
		}
	}

	private PreparedStatement prepare(String sql, boolean keys, Object... params) throws SQLException {
		PreparedStatement statement = keys ? connection.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS)
				: connection.prepareStatement(sql);
		for (int i = 0; i < params.length; i++) {
			statement.setObject(i + 1, params[i]);
		}
		return statement;
	}

	/**
	 * @return	null (pozostaw bez zmian) dla -1, w przeciwnym razie wartość
	 */
	private static Integer keep(int value) {
		return value == -1 ? null : value;
	}

	/**
	 * @return	wyjątek programu dla błędu bazy; otwartą transakcję najpierw wycofuje i wraca
	 * 			do automatycznego zatwierdzania, aby późniejsze zmiany nie przepadły
	 */
	AdminAppException error(SQLException e) {
		try {
			if (connection != null && !connection.isClosed() && !connection.getAutoCommit()) {
				connection.rollback();
				connection.setAutoCommit(true);
			}
		} catch (SQLException ignored) {
		}
		return new AdminAppException(e.getMessage(), e.getErrorCode());
	}
}
