package inet.common.db;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * DatabaseArrayList - wynik zapytania odczytywany według numeru wiersza i kolumny (kolumny od 0,
 * w kolejności z zapytania). Wiersze są listami wartości kolumn.
 * 
 *
 */
public class DatabaseArrayList extends ArrayList<List<Object>> {

	private static final long serialVersionUID = 1L;

	/**
	 * Konstruktor wczytujący wszystkie (pozostałe) wiersze wyniku zapytania.
	 * 
	 * @param	resultSet	wynik zapytania
	 * 
	 * @exception	SQLException	błąd odczytu wyniku
	 */
	public DatabaseArrayList(ResultSet resultSet) throws SQLException {
		ResultSetMetaData metaData=resultSet.getMetaData();
		int columnCount=metaData.getColumnCount();
		while (resultSet.next()) {
			List<Object> row=new ArrayList<Object>(columnCount);
			for (int column=1;column<=columnCount;column++) {
				row.add(resultSet.getObject(column));
			}
			add(row);
		}
	}

	/**
	 * Zwraca wartość z podanego wiersza i kolumny.
	 * 
	 * @param	row		numer wiersza
	 * @param	column	numer kolumny
	 * 
	 * @return	wartość (<code>null</code> dla NULL z bazy)
	 */
	private Object getObject(int row, int column) {
		return get(row).get(column);
	}

	/**
	 * Zwraca wartość jako tekst; NULL daje <code>null</code>.
	 */
	public String getString(int row, int column) {
		return getString(row,column,null);
	}

	/**
	 * Zwraca wartość jako tekst; NULL daje wartość domyślną.
	 */
	public String getString(int row, int column, String defaultValue) {
		Object value=getObject(row,column);
		return value!=null ? value.toString() : defaultValue;
	}

	/**
	 * Zwraca wartość liczbową jako int; NULL daje 0.
	 */
	public int getInt(int row, int column) {
		Object value=getObject(row,column);
		if (value instanceof Number) {
			return ((Number)value).intValue();
		}
		return value!=null ? Integer.parseInt(value.toString().trim()) : 0;
	}

	/**
	 * Zwraca wartość liczbową jako double; NULL daje 0.
	 */
	public double getDouble(int row, int column) {
		Object value=getObject(row,column);
		if (value instanceof Number) {
			return ((Number)value).doubleValue();
		}
		return value!=null ? Double.parseDouble(value.toString().trim()) : 0d;
	}

	/**
	 * Zwraca wartość logiczną; liczba różna od 0 to <code>true</code>, NULL daje <code>false</code>.
	 */
	public boolean getBoolean(int row, int column) {
		Object value=getObject(row,column);
		if (value instanceof Boolean) {
			return (Boolean)value;
		}
		return value!=null && getInt(row,column)!=0;
	}
}
