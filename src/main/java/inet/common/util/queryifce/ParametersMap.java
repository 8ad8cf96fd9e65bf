package inet.common.util.queryifce;

import java.util.HashMap;
import java.util.Map;

/**
 * ParametersMap - parametry ogólne zapytań (mapa, użytkownik), wstawiane w miejsce
 * <code>${NAZWA}</code> w treści zapytania.
 * 
 *
 */
public class ParametersMap extends HashMap<String, String> {

	private static final long serialVersionUID = 1L;

	public static final String MAP_ID = "MAP-ID";

	public static final String USER_ID = "USER-ID";

	public void putMapId(int mapId) {
		put(MAP_ID, String.valueOf(mapId));
	}

	public void putUserId(int userId) {
		put(USER_ID, String.valueOf(userId));
	}

	/**
	 * @param	template	treść zapytania
	 * @return	treść z wartościami parametrów w miejscu <code>${NAZWA}</code>
	 */
	public String fillQuery(String template) {
		for (Map.Entry<String, String> entry : entrySet()) {
			template=template.replace("${"+entry.getKey()+"}",entry.getValue());
		}
		return template;
	}
}
