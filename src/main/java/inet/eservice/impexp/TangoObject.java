package inet.eservice.impexp;

import inet.common.util.CommonException;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * TangoObject - obiekt wymiany danych: kod, identyfikator zewnętrzny, atrybuty, relacje
 * i dokumenty obiektu. Podstawa obiektu z geometrią ({@link GeoInfoObject}).
 * 
 *
 */
public class TangoObject implements Serializable {

	private static final long serialVersionUID = 1L;

	/** Czy obiekt jest do usunięcia (true) czy do wstawienia (false) */
	public boolean removed;
	/** Nazwa kodu obiektu */
	public String codeName;
	/** Opis kodu obiektu */
	public String codeDesc;
	/** Geometria obiektu w postaci tekstowej (obiekt z własną geometrią podaje null) */
	public String geometry;
	/** Lista atrybutów obiektu */
	public List<AttrData> attrDataList = new ArrayList<AttrData>();
	/** Lista relacji obiektu */
	public List<RelData> relDataList = new ArrayList<RelData>();
	/** Lista dokumentów obiektu */
	public List<Document> documentsList = new ArrayList<Document>();

	/** Identyfikator zewnętrzny obiektu */
	private String externalId;

	/**
	 * Konstruktor domyślny: obiekt bez identyfikatora, z pustymi listami.
	 */
	public TangoObject() {
	}

	/**
	 * Konstruktor pełny. Tablice mogą być null (lista zostaje pusta).
	 * 
	 * @param	removed		czy obiekt jest do usunięcia
	 * @param	extId		identyfikator zewnętrzny (przyjmowany bez sprawdzania)
	 * @param	codeName	nazwa kodu
	 * @param	codeDesc	opis kodu
	 * @param	attrs		atrybuty
	 * @param	geometry	geometria w postaci tekstowej
	 * @param	relas		relacje
	 * @param	documents	dokumenty
	 */
	public TangoObject(boolean removed, String extId, String codeName, String codeDesc, AttrData[] attrs, String geometry,
			RelData[] relas, Document[] documents) {
		this.removed = removed;
		this.externalId = extId;
		this.codeName = codeName;
		this.codeDesc = codeDesc;
		this.geometry = geometry;
		if (attrs != null) attrDataList.addAll(Arrays.asList(attrs));
		if (relas != null) relDataList.addAll(Arrays.asList(relas));
		if (documents != null) documentsList.addAll(Arrays.asList(documents));
	}

	/**
	 * @return	identyfikator zewnętrzny obiektu
	 */
	public String getExternalId() {
		return externalId;
	}

	/**
	 * Ustawia identyfikator zewnętrzny obiektu.
	 * 
	 * @param	externalId		identyfikator; musi zawierać co najmniej jeden znak inny niż biały
	 * @param	keepExisting	true - identyfikator już ustawiony zostaje, false - zostaje zastąpiony
	 * @throws	CommonException	gdy identyfikator jest null, pusty lub z samych białych znaków
	 */
	public void setExternalId(String externalId, boolean keepExisting) throws CommonException {
		if (externalId == null || externalId.trim().isEmpty())
			throw new CommonException("Niepoprawny identyfikator zewnętrzny: \"" + externalId + "\"");
		if (!keepExisting || this.externalId == null)
			this.externalId = externalId;
	}
}
