/*
 * Tests the Tango and SWDE file readers by writing small files into a temporary folder and feeding
 * them to importers whose importObject is overridden to collect what the reader hands over. Each
 * reading test also compares the number collected with Toolkit.countObjects, so the object counter
 * and the reader must agree on the same file. A Tango attribute line outside any object must raise
 * AdminAppException.
 */
package inet.admin.impexp;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import inet.admin.util.AdminAppException;
import inet.admin.util.Toolkit;
import inet.eservice.impexp.AttrData;
import inet.eservice.impexp.TangoObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImportReadersTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the text as UTF-8 to a new file with the given name. The extension is what
	 * getFileType sees, including the upper-case ".TNG".
	 */
	private File write(String name, String text) throws Exception {
		File file = folder.newFile(name);
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	@Test
	public void tangoReaderBuildsObjectsAsCounted() throws Exception {
		// The "O;I" line opens B1 with code BUBD. Its two "A" lines become attributes, and the
		// second keeps "a;b" as one value. "O;D" with an empty id gives a removed object whose
		// external id is null. The comment line and the blank line produce no object.
		File file = write("a.TNG", "# komentarz\nO;I;B1;BUBD;budynek\nA;KOND;3\nA;OPIS;a;b\n\nO;D;;BUBD\n");
		final List<TangoObject> objects = new ArrayList<TangoObject>();
		// Null and zero constructor arguments suffice because only importObject, overridden here,
		// is used.
		TangoReader reader = new TangoReader(file, new TangoImporter(null, null, 0, null, null, null, false, 0) {
			public void importObject(TangoObject object) {
				objects.add(object);
			}
		});
		reader.readAll();
		reader.close();
		assertEquals(SourceType.TANGO, Toolkit.getFileType(file));
		assertEquals(Toolkit.countObjects(SourceType.TANGO, file), objects.size());
		TangoObject b1 = objects.get(0);
		assertEquals("B1 BUBD budynek false", b1.getExternalId() + " " + b1.codeName + " " + b1.codeDesc + " " + b1.removed);
		assertEquals("a;b", b1.attrDataList.get(1).getValue());
		assertTrue(objects.get(1).removed);
		assertNull(objects.get(1).getExternalId());
	}

	@Test(expected = AdminAppException.class)
	public void tangoReaderRejectsLineOutsideObject() throws Exception {
		// The attribute line comes before any "O" line, so there is no object to attach it to.
		new TangoReader(write("b.tng", "A;KOND;3\n"), new TangoImporter(null, null, 0, null, null, null, false, 0)).readAll();
	}

	@Test
	public void swdeReaderReadsRecordsAsCounted() throws Exception {
		// Two objects: the RO record G5JEW/JEW1 with a quoted name that contains a comma, and the
		// RP record G5GRP_DZE/C1. Leading spaces such as " C1" and " 146501_1.0001.5" are trimmed
		// away.
		File file = write("146501_1.swd", "NG,\"SWDE\",,;\nRO,,G5JEW,JEW1,,;\nD,G5NAZ,D,\"Kowalski, Jan\";\nW,G5RJDR,,JR1\nX;\n"
				+ "RP, ,G5GRP_DZE, C1, ,11;\nP,G, 10.5,20,;\nP,P,G5PZG,7;\nP,G,11.5,22,;\nD,G5IDD,D, 146501_1.0001.5\nX;\n");
		final List<String> objects = new ArrayList<String>();
		final List<double[]> points = new ArrayList<double[]>();
		SWDEReader reader = new SWDEReader(file, new SWDEImporter(null, null, 0, null, null, null, false, 0) {
			public void importObject(String type, String id, List<AttrData> attributes, List<double[]> objectPoints) {
				objects.add(type + " " + id + " " + attributes.get(0).getAttributeName() + "=" + attributes.get(0).getValue());
				points.addAll(objectPoints);
			}
		});
		reader.readAll();
		reader.close();
		assertEquals(Toolkit.countObjects(SourceType.SWDE, file), objects.size());
		assertEquals("G5JEW JEW1 G5NAZ=Kowalski, Jan", objects.get(0));
		assertEquals("G5GRP_DZE C1 G5IDD=146501_1.0001.5", objects.get(1));
		// The "P,P" reference line adds no point, so the second collected point is the second
		// "P,G" line, compared exactly with delta 0.
		assertArrayEquals(new double[] {11.5, 22}, points.get(1), 0);
	}
}
