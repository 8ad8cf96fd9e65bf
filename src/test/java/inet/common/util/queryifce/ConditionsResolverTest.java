/*
 * Checks ConditionsResolver on two IF_FILLED sections, one nested in the other. IF_FILLED(n) keeps
 * the text up to its ENDIF only when the n-th value is filled. An empty outer value also drops the
 * inner section.
 */
package inet.common.util.queryifce;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

public class ConditionsResolverTest {

	private static final String TEMPLATE = "a${IF_FILLED(1)}b${IF_FILLED(2)}c${ENDIF}d${ENDIF}e";

	private static String resolve(Object... values) {
		return new ConditionsResolver(TEMPLATE, Arrays.asList(values)).getResolvedTemplate();
	}

	@Test
	public void nestedSectionsFollowEnteredValues() {
		assertEquals("abcde", resolve("x", "y"));
		assertEquals("abde", resolve("x", ""));
		assertEquals("ae", resolve("", "y"));
	}

	@Test
	public void emptyValuesDropSections() {
		// The values "%", 0 and a missing second value all count as empty, the same as "".
		assertEquals("ae", resolve("%", "y"));
		assertEquals("ae", resolve(Integer.valueOf(0), "y"));
		assertEquals("abde", resolve(Integer.valueOf(5), Integer.valueOf(0)));
		assertEquals("abde", resolve("x"));
	}
}
