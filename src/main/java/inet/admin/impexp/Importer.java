package inet.admin.impexp;

import inet.admin.db.AdminDataSource;
import inet.admin.db.DataSourceTools;
import inet.admin.gui.ProgressDialog;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;
import inet.common.struct.Attribute;
import inet.common.struct.Code;
import inet.eservice.impexp.AttrData;

import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Importer - zapis obiektów przeczytanych z pliku do mapy bazy danych. Mapę o identyfikatorze 0
 * zakłada przy pierwszym obiekcie (z nazwą celu i terytem). Obiekt zapisuje z kodem,
 * identyfikatorem zewnętrznym i wartościami atrybutów; kod nieznany bazie zakłada w grupie
 * kodów importu, atrybut nieznany kodowi - jako atrybut tekstowy kodu. Pokazuje postęp
 * względem liczby odniesienia i po {@link #stopImport()} pomija dalsze obiekty.
 * 
 *
 */
public abstract class Importer {

	/** Typ kodów zakładanych przez import (0 to kody rastrowe) */
	public static final int OBJECT_CODE_TYPE = 1;
	/** Typy atrybutów: tekst i data (liczba i słownik - Attribute.TYPE_...) */
	private static final int TYPE_TEXT = 0;
	private static final int TYPE_DATE = 2;

	private static final Pattern DATE_PATTERN = Pattern.compile("(\\d{4})\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D(\\d{1,2})\\D(\\d{1,2})(?:\\D(\\d{1,2}))?)?.*");

	protected AdminDataSource dataSource;
	protected ProgressDialog progressDialog;
	/** Mapa docelowa; 0 - do założenia */
	protected int mapId;
	/** Nazwa nowej mapy */
	protected String mapName;
	/** Teryt nowej mapy */
	protected String teryt;
	/** Nazwa grupy (i kategorii) kodów, w której import zakłada kody nieznane bazie */
	protected String codeGroupName;
	/** true - obiekt mapy o tym samym identyfikatorze zewnętrznym zostaje zastąpiony */
	protected boolean update;
	/** Liczba obiektów w jednej transakcji; 0 - bez transakcji */
	protected int transactionLevel;
	/** Nazwa importowanego pliku (do komunikatów błędów) */
	protected String filename = null;
	/** Spodziewana liczba obiektów (do pokazania postępu) */
	protected int referenceObjectCount = 0;
	/** Liczba zapisanych obiektów */
	protected int objectCount = 0;

	private int uncommittedCount = 0;
	private volatile boolean stopped = false;
	private Integer codeGroupId = null;
	/** Identyfikatory kodów według nazw */
	private Map<String, Integer> codeIds = new HashMap<String, Integer>();
	/** Atrybuty kodów (id, typ) według identyfikatora kodu i nazwy atrybutu */
	private Map<Integer, Map<String, int[]>> codeAttributes = new HashMap<Integer, Map<String, int[]>>();

	/**
	 * Konstruktor
	 * 
	 * @param	dataSource			źródło danych
	 * @param	progressDialog		okno postępu
	 * @param	mapId				mapa docelowa; 0 - nowa mapa
	 * @param	mapName				nazwa nowej mapy
	 * @param	teryt				teryt nowej mapy
	 * @param	codeGroupName		nazwa grupy (i kategorii) kodów, w której import zakłada kody
	 * 								nieznane bazie
	 * @param	update				true - obiekt mapy o tym samym identyfikatorze zewnętrznym
	 * 								zostaje zastąpiony; false - każdy obiekt jest dopisywany
	 * @param	transactionLevel	liczba obiektów zatwierdzanych razem; 0 - bez transakcji
	 */
	public Importer(AdminDataSource dataSource, ProgressDialog progressDialog, int mapId, String mapName, String teryt,
			String codeGroupName, boolean update, int transactionLevel) {
		this.dataSource = dataSource;
		this.progressDialog = progressDialog;
		this.mapId = mapId;
		this.mapName = mapName;
		this.teryt = teryt;
		this.codeGroupName = codeGroupName;
		this.update = update;
		this.transactionLevel = transactionLevel;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public void setReferenceObjectCount(int referenceObjectCount) {
		this.referenceObjectCount = referenceObjectCount;
	}

	/**
	 * @return	mapa, do której trafiają obiekty (0 - jeszcze nie założona)
	 */
	public int getMapId() {
		return mapId;
	}

	/**
	 * Zatrzymuje import: obiekt zapisywany teraz zostaje dokończony, następne są pomijane.
	 */
	public void stopImport() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	/**
	 * Zapisuje obiekt w mapie (zakładając ją, gdy trzeba). Obiekt do usunięcia usuwa z mapy
	 * obiekty o jego identyfikatorze zewnętrznym.
	 * 
	 * @param	removed		czy obiekt jest do usunięcia
	 * @param	codeName	nazwa kodu
	 * @param	codeDesc	opis kodu (dla kodu zakładanego)
	 * @param	extId		identyfikator zewnętrzny (może być null)
	 * @param	attributes	wartości atrybutów
	 * @param	point		punkt obiektu (x, y) lub null
	 * @throws	AdminAppException	przy błędzie zapisu (bieżąca transakcja jest wycofywana)
	 */
	protected void writeObject(boolean removed, String codeName, String codeDesc, String extId, List<AttrData> attributes,
			double[] point) throws AdminAppException {
		if (stopped)
			return;
		DataSourceTools tools = dataSource.getDataSourceTools();
		if (mapId == 0)
			mapId = tools.insertMap(mapName, (teryt == null || teryt.isEmpty()) ? null : teryt);
		try {
			if (transactionLevel > 0 && uncommittedCount == 0)
				dataSource.beginTransaction();
			if ((removed || update) && extId != null)
				tools.removeObjects(mapId, extId);
			if (!removed) {
				int codeId = getCodeId(codeName, codeDesc);
				int objectId = tools.insertObject(mapId, codeId, extId);
				if (point != null)
					tools.setObjectPoint(objectId, point[0], point[1]);
				for (AttrData attrData : attributes) {
					int[] attribute = getAttribute(codeId, attrData.getAttributeName());
					tools.insertObjectAttribute(objectId, attribute[0], attribute[1],
							toValue(attribute[1], attrData, extId));
				}
			}
			objectCount++;
			if (transactionLevel > 0 && ++uncommittedCount >= transactionLevel) {
				dataSource.commitTransaction();
				uncommittedCount = 0;
			}
		}
		catch (AdminAppException e) {
			if (transactionLevel > 0)
				dataSource.rollbackTransaction();
			uncommittedCount = 0;
			throw e;
		}
		if (progressDialog != null)
			progressDialog.setProgress(objectCount, referenceObjectCount);
	}

	/**
	 * Kończy import pliku: zatwierdza obiekty z niezamkniętej transakcji.
	 * 
	 * @throws	AdminAppException	przy błędzie zatwierdzania
	 */
	public void endImport() throws AdminAppException {
		if (uncommittedCount > 0)
			dataSource.commitTransaction();
		uncommittedCount = 0;
	}

	private int getCodeId(String codeName, String codeDesc) throws AdminAppException {
		Integer codeId = codeIds.get(codeName);
		if (codeId == null) {
			DataSourceTools tools = dataSource.getDataSourceTools();
			Code code = tools.getCode(codeName);
			if (code != null)
				codeId = code.getId();
			else {
				if (codeGroupId == null)
					codeGroupId = tools.getOrInsertGroup(codeGroupName);
				codeId = tools.insertCode(codeGroupId, OBJECT_CODE_TYPE, codeName, codeDesc);
			}
			tools.insertCodeMap(codeId, mapId);
			codeIds.put(codeName, codeId);
		}
		return codeId;
	}

	private int[] getAttribute(int codeId, String name) throws AdminAppException {
		DataSourceTools tools = dataSource.getDataSourceTools();
		Map<String, int[]> attributes = codeAttributes.get(codeId);
		if (attributes == null) {
			attributes = new HashMap<String, int[]>();
			DatabaseArrayList rows = tools.getCodeAttributes(codeId);
			for (int i = 0; i < rows.size(); i++)
				attributes.put(rows.getString(i, 1), new int[] {rows.getInt(i, 0), rows.getInt(i, 2)});
			codeAttributes.put(codeId, attributes);
		}
		int[] attribute = attributes.get(name);
		if (attribute == null) {
			attribute = new int[] {tools.insertAttribute(codeId, name, TYPE_TEXT), TYPE_TEXT};
			attributes.put(name, attribute);
		}
		return attribute;
	}

	/**
	 * Zamienia tekst wartości na wartość typu atrybutu: liczba (kropka lub przecinek dziesiętny),
	 * data (rok, miesiąc, dzień i opcjonalnie godzina, minuta, sekunda, np. 2001.12.13-21:53:18),
	 * pozycja słownika (liczba całkowita), tekst.
	 */
	private Object toValue(int type, AttrData attrData, String extId) throws AdminAppException {
		String value = attrData.getValue();
		try {
			switch (type) {
				case Attribute.TYPE_NUMBER:
					return Double.valueOf(value.trim().replace(',', '.'));
				case Attribute.TYPE_DICTIONARY:
					return Integer.valueOf(value.trim());
				case TYPE_DATE:
					Matcher matcher = DATE_PATTERN.matcher(value.trim());
					if (!matcher.matches())
						throw new NumberFormatException(value);
					int[] fields = new int[6];
					for (int i = 0; i < 6; i++)
						fields[i] = matcher.group(i + 1) == null ? 0 : Integer.parseInt(matcher.group(i + 1));
					return new GregorianCalendar(fields[0], fields[1] - 1, fields[2], fields[3], fields[4], fields[5]).getTime();
				default:
					return value;
			}
		}
		catch (NumberFormatException e) {
			throw new AdminAppException("Błędna wartość atrybutu " + attrData.getAttributeName() + " obiektu " + extId
					+ " w pliku " + filename + ": " + value, -4);
		}
	}
}
