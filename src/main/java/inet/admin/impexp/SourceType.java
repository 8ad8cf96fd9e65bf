package inet.admin.impexp;

/**
 * SourceType - rodzaj pliku źródłowego importu. Rozpoznawany po rozszerzeniu nazwy pliku,
 * zapisywany w liście importu pod nazwą {@link #getName()}.
 * 
 *
 */
public enum SourceType {

	UNKNOWN("(nieznany)"),
	TANGO("Tango", "tng", "tango"),
	SWDE("SWDE", "swd", "swde"),
	CENTROIDS("Centroidy", "ctd");

	/** Opis pokazywany użytkownikowi */
	private final String description;
	/** Rozszerzenia plików (małymi literami, bez kropki) */
	private final String[] extensions;

	private SourceType(String description, String... extensions) {
		this.description = description;
		this.extensions = extensions;
	}

	/**
	 * @return	rozszerzenia plików tego rodzaju (bez kropki)
	 */
	public String[] getExtensions() {
		return extensions.clone();
	}

	/**
	 * @return	nazwa rodzaju zapisywana w pliku listy importu
	 */
	public String getName() {
		return name();
	}

	/**
	 * Odczytuje rodzaj zapisany w pliku listy importu.
	 * 
	 * @param	name	nazwa rodzaju ({@link #getName()})
	 * @return	rodzaj o tej nazwie, UNKNOWN dla nazwy nieznanej
	 */
	public static SourceType fromString(String name) {
		for (SourceType type : values()) {
			if (type.name().equalsIgnoreCase(name))
				return type;
		}
		return UNKNOWN;
	}

	public String toString() {
		return description;
	}
}
