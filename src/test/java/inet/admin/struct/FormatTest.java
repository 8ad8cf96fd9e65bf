package inet.admin.struct;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class FormatTest {

	@Test
	public void precisionAndPatternRoundTrip() {
		for (int precision = 0; precision <= 10; precision++) {
			String pattern = Format.precisionToFormat(precision);
			assertEquals(precision, new Format(0, pattern, "").getPrecision());
		}
		assertEquals("#0.0000", Format.precisionToFormat(4));
		assertEquals("#0", Format.precisionToFormat(0));
	}
}
