package inet.common.util.queryifce;

import java.util.List;

/**
 * Klasa zajmująca się rozpoznawaniem pliku konfiguracyjnego
 * zawierającego warunki decydujące o tym, które części treści
 * mogą zostać uwzględnione (lub nie) po analizie treści
 * parametrów.
 */
public class ConditionsResolver
{

	public static final String CONDITION_IF = "${IF";
	public static final String CONDITION_END_BRACKET = "}";
	public static final String CONDITION_IF_FILLED = CONDITION_IF
			+ "_FILLED";
	public static final String CONDITION_END_IF = "${ENDIF}";

	/**
	 * Wewnętrzny obiekt klasy do którego pakowana jest treść zapytania.
	 */
	private String queryTemplate;

	/**
	 * Dotychczaso przygotowane parametry.
	 */
	private List<Object> parameters;


	/**
	 * Konstruktor przetwarzajacy zwykly tekst zawierajacy tagi warunkow.
	 * 
	 * @param template
	 *            Tekst szablonu.
	 * @param anParams
	 *            Dotychczaso przygotowane parametry.
	 */
	public ConditionsResolver(String template, List<Object> anParams)
	{
		super();
		//Przypisanie parametrów
		parameters = anParams;
		//Przypisanie do wewnetrznej zmiennej otrzymanego szablonu
		//po uprzednim przetworzeniu.
		queryTemplate = process(template);
	}


	/**
	 * Metoda rekurencyjnie identyfikuje poszczególne tagi warunkowe
	 * wywołując procesy je obsługujące oraz korygując przesunięcia
	 * wynikające z ich stosowania.
	 * 
	 * @param myText
	 *            Przetwarzany tekst.
	 * @return Tekst po przetworzeniu.
	 */
	protected String process(String myText)
	{
		int c = 0; //bieżący index znaku w tekscie
		String ret = "";

		while (c < myText.length())
		{
			if (myText.substring(c).startsWith(CONDITION_IF))
			{
				//Procedura poszukiwania pierwszego po prawej stronie ENDIF
				//- konieczna przy IF'ach zagnieżdżonych.
				int d = findValidIndexOfEndIf(myText.substring(c), c);

				//Zwrocenie do metody identyfikujacej warunki...
				Condition condition = Condition.getInstance(myText
						.substring(c), c);
				if (isTrue(condition))
				{
					//Jeżeli warunek jest prawdziwy, to
					//1. rozszeryć treść o też tekst wprowadzony pod warunkiem,
					//   ale po przetworzeniu go z myślą o ewentualnie
					//   wprowadzonych dalszych warunkach
					//2. przesunąć się za ostatni znak podługi warunkowego IF.
					ret += process(myText.substring(myText.indexOf(
							CONDITION_END_BRACKET, c) + 1, d));
				}//else ignor happened

				//Kolejny obieg zaczyna się od ENDIF, który zostanie pominięty
				c = d;
				continue;
			} //endif: if (myText.startsWith(CONDITION_IF))

			else if (myText.substring(c).startsWith(CONDITION_END_IF))
			{
				//Przesunięcie o długość szukanego łańcucha - 1
				c += CONDITION_END_IF.length() - 1;
			} //endif: if (myText.startsWith(CONDITION_END_IF))
			
			else
			{
				ret += myText.substring(c, c + 1);
			} //endelse
			
			c++;
		} //endwhile

		return ret;
	}


	/**
	 * Metoda poszukuje pierwszego po prawej stronie ciągu
	 * <code>CONDITION_END_IF</code> przy założeniu, że ciąg <code>?
	 * CONDITION_IF</code> jest znaleziony przy indexie zero bądź też
	 * wcześniej.
	 * 
	 * @param myText
	 *            Przeszukiwany ciąg znaków.
	 * @param beginIndex
	 *            Początkowa szanowana pozycja.
	 * @return Index pierwszego ciągu <code>CONDITION_END_IF</code>.
	 */
	private int findValidIndexOfEndIf(String myText, int beginIndex)
	{
		int d = 0, d_ret = 0;

		//Przesuwanie końca aż do domknięcia wszystkich zagnieżdżonych IF'ów
		for (d_ret = myText.indexOf(CONDITION_END_IF, d)
				+ CONDITION_END_IF.length(); !hasEqualsStartAndEnd(myText
				.substring(d, d_ret)); d_ret++)
		{
		}

		return beginIndex + d_ret - CONDITION_END_IF.length();
	}


	/**
	 * Metoda sprawdza, czy liczba ciągów <code>CONDITION_IF</code> i
	 * <code>CONDITION_END_IF</code> jest równa oraz czy ostatnim
	 * znalezionym ciągiem jest <code>CONDITION_END_IF</code>.
	 * 
	 * @param myText
	 *            Szukany ciąg.
	 * @return <code>true</code> jeżeli sprawdzane warunki są równe.
	 */
	private boolean hasEqualsStartAndEnd(String myText)
	{
		int c = 0;
		int cnt_if = 0, cnt_end = 0;

		for (; c != -1;)
		{
			c = myText.indexOf(CONDITION_IF, c);
			if (c != -1)
			{
				c++;
				cnt_if++;
			} //endif: if (c != -1)
		} //end: for (; c != -1;)

		c = 0;
		for (; c != -1;)
		{
			c = myText.indexOf(CONDITION_END_IF, c);
			if (c != -1)
			{
				c++;
				cnt_end++;
			} //endif: if (c != -1)
		} //end: for (; c != -1;)

		return cnt_if == cnt_end
				&& myText.trim().endsWith(CONDITION_END_IF);
	}


	protected boolean isTrue(Condition currentCondition)
	{
		boolean result = false;
		if (currentCondition instanceof FilledCondition)
		{
			int index = ((FilledCondition) currentCondition)
					.getParameterNumber() - 1;

			if (index < parameters.size())
			{
				Object o = parameters.get(index);
				if (o instanceof String)
					result = !(o.equals("") || o.equals("%"));
				else if (o instanceof Integer)
					result = !o.equals(new Integer(0));
			}
		}
		return result;
	}
	
	
	public String getResolvedTemplate() {
		return queryTemplate;
	}


	protected abstract static class Condition
	{

		protected boolean conditionValue;

		private int textIndex;

		private int textLength;


		protected Condition(String myText, int textIndex)
		{
			parse(myText);

			this.textIndex = textIndex;
			this.textLength = myText.length();
		}


		public static Condition getInstance(String myText, int textIndex)
		{
			Condition condition = null;
			int c = myText.indexOf(CONDITION_END_BRACKET);

			if (c == -1)
				throw new IllegalArgumentException(
						"Unclosed condition tag");
			else
				myText = myText.substring(0, c + 1);

			//Rozpoznanie typu warunku. Na poczatku: FilledCondition
			if (myText.startsWith(CONDITION_IF_FILLED))
				condition = new FilledCondition(myText, textIndex);
			return condition;
		}


		protected abstract void parse(String myText);


		public abstract void validate(Object myValue);


		/**
		 * @return Returns the TextIndex.
		 */
		public int getTextIndex()
		{
			return textIndex;
		}


		/**
		 * @return Returns the TextLength.
		 */
		public int getTextLength()
		{
			return textLength;
		}


		/**
		 * @return Returns the conditionValue.
		 */
		public boolean isTrue()
		{
			return conditionValue;
		}

	}


	public static class FilledCondition extends Condition
	{

		protected int parameterNumber;


		public FilledCondition(String myText, int textIndex)
		{
			super(myText, textIndex);
		}


		protected void parse(String myText)
		{
			parameterNumber = -1;

			int c = myText.indexOf('(');
			int d = myText.indexOf(')');

			if (c == -1 || d == -1 || c > d)
				throw new IllegalArgumentException(
						"No parameter number in IF_FILLED condition");
			else
			{
				//index parametru
				String ile = myText.substring(c + 1, d);
				try
				{
					parameterNumber = Integer.parseInt(ile);
				}
				catch (NumberFormatException nfe)
				{
					throw new IllegalArgumentException(
							"Invalid parameter number in IF_FILLED condition");
				}
			}
		}


		/**
		 * @return Returns the ParameterNumber.
		 */
		public int getParameterNumber()
		{
			return parameterNumber;
		}


		/**
		 * Poprawia się warunek (czy jest prawdziwy) na podstawie
		 * przekazanego parametru.
		 * 
		 * @param myValue
		 *            Wartość parametru.
		 */
		public void validate(Object myValue)
		{
			//Albowiem r.filled jest stringowy
			if (!(myValue instanceof String))
				throw new IllegalArgumentException(
						"Invalid parameter for IF_FILLED condition");
			String s = (String) myValue;
			conditionValue = !(s.equals("") || s.equals("%"));
		}

	}

}
