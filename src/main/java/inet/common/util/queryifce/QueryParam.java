package inet.common.util.queryifce;

import org.w3c.dom.Element;

/**
 * QueryParam - parametr zapytania zdefiniowanego w pliku zapytań (element <code>param</code>).
 * Atrybuty elementu: <code>number</code>, <code>description</code>, <code>group</code> (nazwa
 * grupy/kodu atrybutu), <code>attribute</code>, <code>spec</code> (atrybut specjalny, np.
 * <code>$CODES</code>), <code>type</code> (typ wartości w zapytaniach Integra) i
 * <code>function</code> (funkcja słownika w zapytaniach Integra).
 * 
 *
 */
public class QueryParam {

	private int number;

	private String description;

	private String attribute;

	private String groupCode;

	private String specAttribute;

	private byte type;

	private String function;

	/**
	 * Konstruktor
	 * 
	 * @param	element		element <code>param</code> pliku zapytań
	 */
	public QueryParam(Element element) {
		number=Integer.parseInt(element.getAttribute("number"));
		description=element.getAttribute("description");
		attribute=element.getAttribute("attribute");
		groupCode=element.getAttribute("group");
		specAttribute=element.hasAttribute("spec") ? element.getAttribute("spec") : null;
		type=element.hasAttribute("type") ? Byte.parseByte(element.getAttribute("type")) : 0;
		function=element.getAttribute("function");
	}

	public int getNumber() {
		return number;
	}

	public String getDescription() {
		return description;
	}

	public String getAttribute() {
		return attribute;
	}

	public String getGroupCode() {
		return groupCode;
	}

	public String getSpecAttribute() {
		return specAttribute;
	}

	public byte getType() {
		return type;
	}

	public String getFunction() {
		return function;
	}
}
