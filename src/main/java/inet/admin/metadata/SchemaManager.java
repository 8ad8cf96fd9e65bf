package inet.admin.metadata;

import inet.admin.AdminApp;
import inet.admin.db.AdminDataSource;
import inet.admin.gui.ProgressDialog;
import inet.admin.util.AdminAppException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * SchemaManager - operacje na schemacie bazy: usuwanie indeksów tabel obiektów (ObjectTbl,
 * ObAttr...Tbl) przed importem i ich odtwarzanie po nim. Definicje indeksów pochodzą ze skryptu
 * schematu programu. Dostęp przez wspólną instancję <code>getSchemaManager()</code>.
 * 
 *
 */
public class SchemaManager {

	private static final SchemaManager schemaManager = new SchemaManager();

	/** Indeks tabeli obiektów w skrypcie schematu: nazwa, definicja (tabela i kolumny) */
	private static final Pattern INDEX_PATTERN = Pattern.compile(
			"CREATE\\s+INDEX\\s+(\\w+)\\s+ON\\s+((?:ObjectTbl|ObAttr\\w*Tbl)\\s*\\([^)]*\\))", Pattern.CASE_INSENSITIVE);

	private SchemaManager() {
	}

	/**
	 * @return	wspólna instancja
	 */
	public static SchemaManager getSchemaManager() {
		return schemaManager;
	}

	/**
	 * Usuwa indeksy tabel obiektów (przed importem) albo zakłada je z powrotem (po imporcie);
	 * indeksy już usunięte lub już istniejące są pomijane.
	 * 
	 * @param	drop			true - usunięcie, false - odtworzenie
	 * @param	progressDialog	okno postępu, w którym pokazać komunikat (może być null)
	 * @throws	AdminAppException	przy błędzie bazy lub odczytu skryptu schematu
	 */
	public void dropRestoreIndexesForImport(boolean drop, ProgressDialog progressDialog) throws AdminAppException {
		if (progressDialog != null)
			progressDialog.setSecondaryMessage(drop ? "Usuwanie indeksów..." : "Odtwarzanie indeksów...");
		try (Statement statement = AdminApp.dataSource.getConnection().createStatement()) {
			for (String[] index : getObjectIndexes()) {
				statement.execute(drop ? "DROP INDEX IF EXISTS " + index[0]
						: "CREATE INDEX IF NOT EXISTS " + index[0] + " ON " + index[1]);
			}
		}
		catch (SQLException e) {
			throw new AdminAppException(e.getMessage(), e.getErrorCode());
		}
	}

	/**
	 * @return	indeksy tabel obiektów ze skryptu schematu: nazwa, tabela z kolumnami
	 */
	private List<String[]> getObjectIndexes() throws AdminAppException {
		List<String[]> indexes = new ArrayList<String[]>();
		String script = AdminDataSource.SCHEMA_SCRIPT.replace("classpath:", "");
		try (InputStream stream = SchemaManager.class.getResourceAsStream(script)) {
			Matcher matcher = INDEX_PATTERN.matcher(new String(stream.readAllBytes(), StandardCharsets.UTF_8));
			while (matcher.find())
				indexes.add(new String[] {matcher.group(1), matcher.group(2)});
		}
		catch (IOException e) {
			throw new AdminAppException("Błąd odczytu skryptu schematu: " + e.getMessage(), -4);
		}
		return indexes;
	}
}
