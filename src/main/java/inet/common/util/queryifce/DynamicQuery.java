package inet.common.util.queryifce;

import inet.common.struct.Attribute;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Klasa zajmująca się interpretacją dokumentu XML opisującego wybór
 * bardziej niż standardowy obektów (...na przykład tych, które w zadanym
 * zakresie nie mają wyspecyfikowanej wartości danego atrybutu)
 */
public class DynamicQuery {

	/**
	 * Warunki dynamicznego zapytania.
	 */
	protected List<Condition> queryConditions;
	
	/**
	 * Atrybuty wzięte pod uważanie.
	 */
	protected List<Attribute> attributes;
	
	/**
	 * Nazwa grupowej kolumny przeszukiwania.
	 */
	private String groupName;
	
	/**
	 * Nazwa kolumny z której mamy pobierać kolumnę
	 * wynikową.
	 */
	private String codeName;
	
	
	/**
	 * Konstruktor dla dynamicznych zapytań - domyślnym głównym
	 * operatorem składni zapytań jest <code>AND</code>.
	 * 
	 * @param document
	 *            wejście: dokument XML opisujący zapytanie.
	 */
	public DynamicQuery(Document document, List<Attribute> attributes) {
		super();
		this.queryConditions = new ArrayList<Condition>();
		groupName = null;
		codeName = null;
		Condition.resetCounter();
		this.attributes = attributes;
		process(document.getDocumentElement());
	}
	
	
	/**
	 * Metoda pilnuje budowy zarówno same w sobie, jak i oddelegowuje interpretację
	 * dokumentu do odpowiednich metod.
	 * 
	 * @param element
	 *            wejście: pierwszy (zadający schemat dalszych poszukiwań -
	 *            "code" i "group") element.
	 */
	private void process(Element element) {
		//Na początek ic.bc.nazwy atrybutów
		codeName = element.getAttribute("code");
		if (codeName != null && codeName.equals(""))
			codeName = null;
		groupName = element.getAttribute("group");
		
		//ustalenie "głównego" (pierwszego dziecka elementu <query>)
		NodeList nodeList = element.getChildNodes();
		Element firstLevelElement = null;
		
		for (int i = 0; i < nodeList.getLength(); i++) {
	          if ( nodeList.item(i) instanceof Element ) {
	            firstLevelElement = (Element) nodeList.item(i);
	            break;//for
	          }
	        }
		
		if (firstLevelElement != null) {
			if (firstLevelElement.getNodeName()
					.equals(OrCondition.AS_STRING))
				processOrElement(firstLevelElement);
			else
				processOtherElement(firstLevelElement);
		}
	}
	
	
	private Attribute getAttribute(String attr_name) {
		Attribute ret = null;
		
		for (int i = 0; i < attributes.size(); i++)
			if (attributes.get(i).getName()
					.equals(attr_name)) {
				ret = attributes.get(i);
				break;//for
			}//endif
		return ret;
	}
	
	
	protected byte getAttributeType(String attr_name) {
		byte ret = -1;
		Attribute attr_obj = getAttribute(attr_name);
		
		if (attr_obj != null)
			ret = attr_obj.getType();
		return ret;
	}
	
	
	/**
	 * Metoda zwraca nazwę kolumny z której mamy pobierać
	 * atrybuty.
	 * 
	 * @return  "code", o ile została podana w XML'u, a w "razie W",
	 * 		    "group".
	 */
	protected String getBaseGroupCodeName()
	{
		return (codeName != null) ? codeName : groupName;
	}

	
	/**
	 * Metoda zostawia dalsze rozwijanie zapytania w zależności
	 * od tego jaki element niższego rzędu jest wysłany.
	 * 
	 * @param element
	 *            wejście: węzeł niższego rzędu.
	 */
	private void processOtherElement(Element element) {
		Condition condition = null;
		if (element.getNodeName().equals(AndCondition.AS_STRING))
			condition = new AndCondition(element, this);
		else if (element.getNodeName().equals(
				"attribute"))
			condition = new SimpleCondition(element, this);
		else
			System.err
					.println("Nieznana nazwa elementu: '"
							+ element.getNodeName() + "'");

		if (condition != null)
			queryConditions.add(condition);
	}

	
	/**
	 * Metoda zajmuje się rozpoznawaniem warunków wysłanych
	 * pod <code>OrCondition</code>.
	 * 
	 * @param element
	 *            wejście: kontener <code>OrCondition</code>:
	 *            <code><query group=... code=...><or> warunki </or>
	 *            </query></code>
	 */
	private void processOrElement(Element element) {
		NodeList nodeList = element.getChildNodes();
		
        for (int i = 0; i < nodeList.getLength(); i++) {
            if ( nodeList.item(i) instanceof Element ) {
        		processOtherElement((Element) nodeList.item(i));
            }//endif
        }//endfor
	}
	
	
	private StringBuffer createPartQuery(Condition anCondition) {
		StringBuffer ret = new StringBuffer();
		//Zapytanie zewnetrzne
		ret.append("select o.c_id");
		ret.append("\n\tfrom ObjectTbl o");
		String header = anCondition.toSQLHeaderString();
		if (header.length() > 0)
			ret.append(',' + header);
		ret.append("\n\twhere o.c_map_id=${MAP-ID}");
		
		if (codeName != null)
			ret.append(" and o.c_code_id=${CODE(" + codeName
					+ ")}");
		ret.append("\n\t  and ");
		ret.append(anCondition.toSQLConditionString());
		return ret;
	}


	private String createSQLString() {
		StringBuffer ret = new StringBuffer();

		if (queryConditions.size() > 0)
			ret.append(createPartQuery(queryConditions
					.get(0)));

		for (int i = 1; i < queryConditions.size(); i++)
		{
			ret.append("\nunion\n");
			ret
					.append(createPartQuery(queryConditions
							.get(i)));
		}
		return ret.toString();
	}
	
	
	public String toSQLString()
	{
		return createSQLString();
	}

	
	protected abstract static class Condition {

		protected static int generalCounter = 0; //Licznik numerujący
													// warunki
													// SimpleCondition

		/**
		 * Obiekt <code>DynamicQuery</code>, do którego należy
		 * bieżący warunek (nazwy grup i kodów).
		 */
		protected DynamicQuery dynamicQuery;


		/**
		 * @return Returns the SQL specific headerString.
		 */
		public abstract String toSQLHeaderString();

		
		/**
		 * @return Returns the SQL specific conditionString.
		 */
		public abstract String toSQLConditionString();

		
		/**
		 * @return Returns <code>TRUE</code> if current condition
		 * should be omitted in search.
		 */
		protected abstract boolean isSkipCondition();

		
		/**
		 * @param aDynamicQuery
		 *            wejście: wskaźnik do obiektu
		 *            <code>DynamicQuery</code>.
		 */
		public Condition(DynamicQuery aDynamicQuery) {
			super();
			this.dynamicQuery = aDynamicQuery;
		}


		public static void resetCounter() {
			generalCounter = 0;
		}

	}


	protected static class SimpleCondition extends Condition {

		/**
		 * Atrybut którego wartość jest przedmiotem warunku.
		 */
		private String name;
		
		
		/**
		 * Wartość parametru po operatorze (powinny zawsze
		 * zaczynać się i kończyć apostrofem).
		 */
		private String value;
		
		
		/**
		 * Wartość dana wprost: liczba albo tekst w apostrofach (apostrof w środku
		 * podwojony); inna wartość jest ujmowana w apostrofy.
		 */
		private static final String LITERAL_PATTERN = "-?[0-9]+(\\.[0-9]*)?|-?\\.[0-9]+|'([^']|'')*'";
		
		
		/**
		 * Operatory porównania przyjmowane poza like i not like.
		 */
		private static final String OPERATOR_PATTERN = "=|<>|!=|<|>|<=|>=";
		
		
		/**
		 * Operator porównania.
		 */
		private String operator;
		
		
		/**
		 * Numer bieżącego warunku wstawionego dla parametru.
		 */
		private int conditionNumber;
		
		
		public SimpleCondition(Element aElement, DynamicQuery aDynamicQuery)
		{
			super(aDynamicQuery);
			name = null;
			operator = value = null;
			conditionNumber = ++generalCounter;

			name = aElement.getAttribute("name");

			value = aElement.getAttribute("value");
			if (!value.matches(LITERAL_PATTERN))
				value = "'" + value.replace("'", "''") + "'";

			operator = aElement.getAttribute("operator");
			if (operator == null || operator.equals(""))
				operator = "=";
			else
				operator = resolveOperators(resolveEntity(operator));
		}
		
		
		public int getConditionNumber() {
			return conditionNumber;
		}
		
		
		protected String getTableAlias()
		{
			return "oa" + getConditionNumber();
		}
		
		
		/**
		 * @return Returns <code>TRUE</code> if current condition
		 * should be omitted in search.
		 */
		@Override
		protected boolean isSkipCondition() {
			return name.equals("_remarks")
					&& value.equals("''")
					&& (operator.equals("=") || operator.equals(" like "));
		}

		
		/**
		 * @return Returns the SQL specific headerString.
		 */
		@Override
		public String toSQLHeaderString() {
			if (isSkipCondition())
				return "";
			StringBuffer ret = new StringBuffer();
			byte attr_type = dynamicQuery.getAttributeType(name);

			switch (attr_type)
			{
				case 1:
					ret.append("ObAttrDoubleTbl");
					break;
				case 2:
					ret.append("ObAttrDateTbl");
					break;
				case 3:
					ret.append("ObAttrPartTbl");
					break;
				case 4:
					ret.append("ObAttrDictTbl");
					break;

				default: //STRING
					ret.append("ObAttrStringTbl");
			}
			ret.append(' ' + getTableAlias());
			return ret.toString();
		}

		
		/**
		 * @return Returns the SQL specific conditionString.
		 */
		@Override
		public String toSQLConditionString() {
			String ret = null;
			
			if (isSkipCondition())
				ret = "not exists (select 1 from ObAttrStringTbl oax where oax.c_object_id=o.c_id and oax.c_attribute_id=${ATTR("
						+ dynamicQuery.getBaseGroupCodeName()
						+ "."
						+ name
						+ ")} )";
			else
				ret = getTableAlias() + ".c_object_id=o.c_id and "
						+ getTableAlias()
						+ ".c_attribute_id=${ATTR("
						+ dynamicQuery.getBaseGroupCodeName()
						+ "."
						+ name
						+ ")} and "
						+ getTableAlias()
						+ ".c_value"
						+ operator + value;

			return ret;
		}
		
		
		/**
		 * Metoda wymienia operatory zastępcze na operatory właściwe
		 * dla języka SQL.
		 * 
		 * @param anOp
		 *            operator wejściowy.
		 * @return Operator właściwy dla SQL.
		 * @throws IllegalArgumentException dla operatora spoza OPERATOR_PATTERN.
		 * @see #resolveEntity(String)
		 */
		protected String resolveOperators(String anOp)
		{
			if (anOp.equals("JAK") || anOp.equals("like"))
				anOp = " like ";
			else if (anOp.equals("NIE JAK"))
				anOp = " not like ";
			else if (!anOp.matches(OPERATOR_PATTERN))
				throw new IllegalArgumentException("Nieznany operator: '" + anOp + "'");
			
			return anOp;
		}
		
		
		/**
		 * Metoda przetwarza polecenia XML takie jak
		 * - <code>&lt;</code> &gt; <code>&lt;</code>
		 * - <code>&gt;</code> &gt; <code>&gt;</code>
		 * - <code>&amp;</code> &gt; <code>&amp;</code>
		 * 
		 * @param myInput
		 *            Wejściowy tekst do konwersji.
		 * @return Przekonwertowany tekst.
		 * @see #resolveOperators(String)
		 */
		protected String resolveEntity(String myInput)
		{
			StringBuffer s = new StringBuffer();
			char c;
			for (int i = 0; i < myInput.length(); i++)
			{
				c = myInput.charAt(i);
				if (c == '&')
				{
					if (myInput.substring(i).startsWith("&lt;"))
					{
						s.append('<');
						i = i + 3;
					}
					else if (myInput.substring(i).startsWith("&gt;"))
					{
						s.append('>');
						i = i + 3;
					}
					else if (myInput.substring(i).startsWith("&amp;"))
					{
						s.append('&');
						i = i + 4;
					}
				}
				else
					s.append(c);

			}

			return s.toString();
		}

	}
	
	
	protected abstract static class ComplexCondition extends Condition {

		protected List<Condition> elements;


		protected ComplexCondition(Element aElement, DynamicQuery aDynamicQuery)
		{
			super(aDynamicQuery);
			elements = new ArrayList<Condition>();
			processChildren(aElement);
		}


		protected void processChildren(Element aElement)
		{
			Element element;
			Condition condition = null;
			NodeList nodeList = aElement.getChildNodes();
			
			//Od razu identyfikowanie wszystkich warunków potomnych
            for (int i = 0; i < nodeList.getLength(); i++) {
                if ( nodeList.item(i) instanceof Element ) {
					element = (Element) nodeList.item(i);
					String elementName = element.getNodeName();
					
					if (elementName.equals(OrCondition.AS_STRING))
						condition = new OrCondition(element, dynamicQuery);
					else if (elementName
							.equals(AndCondition.AS_STRING))
						condition = new AndCondition(element, dynamicQuery);
					else if (elementName
							.equals("attribute"))
						condition = new SimpleCondition(element, dynamicQuery);
					else
					{
						condition = null;
						System.err.println("Nieznany element: '"
								+ elementName + "'");
					}
					if (condition != null)
						elements.add(condition);
				}//endif
			}//endfor
		}
		
		
		protected String addBracketsToCondition(Condition anCondition) {
			StringBuffer ret = new StringBuffer();
			
			if (anCondition instanceof ComplexCondition) {
				ret.append("(");
				ret.append(anCondition.toSQLConditionString());
				ret.append(")");
			} else
				ret.append(anCondition.toSQLConditionString());
			return ret.toString();
		}
		
		
		protected String createConditionString(String anOption) {
			StringBuffer ret = new StringBuffer();
			
			if (elements.size() > 0)
				ret.append(addBracketsToCondition(elements
						.get(0)));
			
			for (int i = 1; i < elements.size(); i++) {
				ret.append(' ');
				ret.append(anOption);
				ret.append(' ');
				ret.append(addBracketsToCondition(elements.get(i)));
			}
			return ret.toString();
		}

		
		/**
		 * Metoda zwraca niepustą część 'ROW FANTO' dla elementów
		 * <code>SimpleConditions</code>.
		 * 
		 * @return SQL-owa nagłówkowa częsc dla zagnieżdżonych prostych warunków.
		 */
		protected String createHeaderString()
		{
			StringBuffer ret = new StringBuffer();
			boolean wasFirst = false;
			
			for (int i = 0; i < elements.size(); i++) {
				String header = elements.get(i).toSQLHeaderString();
				if (!elements.get(i).isSkipCondition() && header.length() > 0) {
					if (wasFirst)
						ret.append(',');
					ret.append(header);
					wasFirst = true;
				}
			}
			return ret.toString();
		}


		/**
		 * @return Returns the SQL specific headerString.
		 */
		@Override
		public String toSQLHeaderString() {
			return createHeaderString();
		}
	}
	
	
	protected static class AndCondition extends ComplexCondition {

		protected static final String AS_STRING = "and";


		protected AndCondition(Element aElement, DynamicQuery aDynamicQuery)
		{
			super(aElement, aDynamicQuery);
		}

		
		/**
		 * @return Returns the SQL specific conditionString.
		 */
		@Override
		public String toSQLConditionString()
		{
			return createConditionString(AS_STRING);
		}

		
		/**
		 * @return Returns <code>TRUE</code> if current condition
		 * should be omitted in search.
		 */
		@Override
		protected boolean isSkipCondition() {
			return false;
		}

	}
	
	
	protected static class OrCondition extends ComplexCondition {

		protected static final String AS_STRING = "or";

		boolean topLevelOr = false;


		protected OrCondition(Element aElement, DynamicQuery aDynamicQuery)
		{
			super(aElement, aDynamicQuery);
		}


		/**
		 * @return Returns the SQL specific conditionString.
		 */
		@Override
		public String toSQLConditionString()
		{
			return createConditionString(AS_STRING);
		}
	
		
		/**
		 * @return Returns <code>TRUE</code> if current condition
		 * should be omitted in search.
		 */
		@Override
		protected boolean isSkipCondition() {
			return false;
		}

	}

}
