package inet.common.util.queryifce;

import inet.common.ctrls.Iconed;

import java.util.ArrayList;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.tree.DefaultMutableTreeNode;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * QueryEntry - węzeł drzewa zapytań: zapytanie (element <code>query</code> pliku zapytań).
 * Atrybuty elementu: <code>name</code>, <code>fast</code> (zapytanie szybkie - inna ikona),
 * <code>requiredOr</code> (numery parametrów, z których co najmniej jeden musi być wypełniony),
 * <code>integra</code>, <code>record</code> i <code>objectType</code> (zapytania Integra).
 * Elementy potomne: <code>template</code> (treść zapytania SQL lub nazwa funkcji Integra),
 * <code>param</code> (parametry) i <code>column</code> (kolumny wymagane w wyniku Integra).
 * 
 *
 */
public class QueryEntry extends DefaultMutableTreeNode implements Iconed {

	private static final long serialVersionUID = 1L;

	private static Icon icon = null;

	private static Icon fastIcon = null;

	private String name;

	private String query;

	private boolean fast;

	private boolean integra;

	private String record;

	private String objectType;

	private List<QueryParam> params = new ArrayList<QueryParam>();

	private List<Integer> requiredOr = new ArrayList<Integer>();

	private List<String> integraRequiredColumns = new ArrayList<String>();

	/**
	 * Konstruktor
	 * 
	 * @param	element		element <code>query</code> pliku zapytań
	 */
	public QueryEntry(Element element) {
		super(element.getAttribute("name"),false);
		name=element.getAttribute("name");
		fast=Boolean.parseBoolean(element.getAttribute("fast"));
		integra=Boolean.parseBoolean(element.getAttribute("integra"));
		record=element.hasAttribute("record") ? element.getAttribute("record") : null;
		objectType=element.hasAttribute("objectType") ? element.getAttribute("objectType") : null;
		for (String number : element.getAttribute("requiredOr").split(",")) {
			if (!number.trim().equals(""))
				requiredOr.add(Integer.valueOf(number.trim()));
		}
		NodeList children=element.getElementsByTagName("*");
		for (int index=0; index < children.getLength(); index++) {
			Element child=(Element)children.item(index);
			if (child.getTagName().equals("template"))
				query=child.getTextContent().trim();
			else if (child.getTagName().equals("param"))
				params.add(new QueryParam(child));
			else if (child.getTagName().equals("column"))
				integraRequiredColumns.add(child.getAttribute("name"));
		}
	}

	public String getName() {
		return name;
	}

	/**
	 * @return	treść zapytania SQL (z <code>${n}</code> i warunkami) lub nazwa funkcji Integra
	 */
	public String getQuery() {
		return query;
	}

	public List<QueryParam> getParams() {
		return params;
	}

	public boolean isIntegra() {
		return integra;
	}

	public String getRecord() {
		return record;
	}

	public String getObjectType() {
		return objectType;
	}

	public List<String> getIntegraRequiredColumns() {
		return integraRequiredColumns;
	}

	public List<Integer> getRequiredOr() {
		return requiredOr;
	}

	public Icon getIcon() {
		return fast ? prepareFastIcon() : prepareIcon();
	}

	/**
	 * @return	ikona zapytania zwykłego
	 */
	public static Icon prepareIcon() {
		if (icon == null)
			icon=new ImageIcon(QueryEntry.class.getResource("res/find.16x16.png"));
		return icon;
	}

	/**
	 * @return	ikona zapytania szybkiego
	 */
	public static Icon prepareFastIcon() {
		if (fastIcon == null)
			fastIcon=new ImageIcon(QueryEntry.class.getResource("res/fastfind.16x16.png"));
		return fastIcon;
	}
}
