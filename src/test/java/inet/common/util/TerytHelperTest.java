/*
 * Checks that normalizeTeryt takes a code from a file name and joins digit groups split by an
 * underscore, so "146501_1" gives "1465011". Names holding no acceptable number give null.
 */
package inet.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class TerytHelperTest {

	@Test
	public void normalizesCodeFromFileName() throws CommonException {
		TerytHelper helper = TerytHelper.getTerytHelper();
		assertEquals("1465011", helper.normalizeTeryt("146501_1.0001.swd"));
		assertEquals("1261011", helper.normalizeTeryt("1261011_centroidy.ctd"));
		// The earlier numbers 12 and 2004 are passed over. Only the 146501_1 pair forms the code.
		assertEquals("1465011", helper.normalizeTeryt("obreb_12_2004_146501_1.swd"));
		assertEquals("1261", helper.normalizeTeryt("mapa_1261.tng"));
		// 34 nie jest kodem województwa, a liczba dłuższa niż kod gminy nie jest kodem
		assertNull(helper.normalizeTeryt("mapa_34.swd"));
		assertNull(helper.normalizeTeryt("12345678.swd"));
		assertNull(helper.normalizeTeryt("budynki.tng"));
	}
}
