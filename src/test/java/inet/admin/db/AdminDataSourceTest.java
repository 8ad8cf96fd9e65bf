/*
 * Tests AdminDataSource against real H2 databases. File databases in temporary directories show
 * what survives a close and reopen. An in-memory database from AdminTestSupport covers raster code
 * updates. Each check reads rows back through the data source's own getters and picks values by
 * row and column index in the returned DatabaseArrayList.
 */
package inet.admin.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import inet.admin.AdminTestSupport;
import inet.admin.util.AdminAppException;
import inet.common.db.DatabaseArrayList;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

public class AdminDataSourceTest {

	@Test
	public void firstOpenCreatesSchemaAndSecondReusesData() throws Exception {
		File dir = Files.createTempDirectory("admin").toFile();
		String url = "jdbc:h2:" + dir.getAbsolutePath() + "/admin";
		AdminDataSource dataSource = new AdminDataSource(url, "sa", "");
		int id = dataSource.insertUnit("km", 1000d, 0, 0d);
		dataSource.close();

		dataSource = new AdminDataSource(url, "sa", "");
		DatabaseArrayList units = dataSource.getUnits();
		assertEquals(1, units.size());
		assertEquals(id, units.getInt(0, 0));
		assertEquals(1000d, units.getDouble(0, 2), 0d);
		dataSource.close();
	}

	@Test
	public void failedStatementInTransactionLeavesLaterWritesSaved() throws Exception {
		String url = "jdbc:h2:" + Files.createTempDirectory("admin").toFile().getAbsolutePath() + "/admin";
		AdminDataSource dataSource = new AdminDataSource(url, "sa", "");
		dataSource.beginTransaction();
		try {
			// A pattern with 70 decimal places must fail with AdminAppException while a
			// transaction is open. The unit inserted after that failure must still be there after
			// close and reopen.
			dataSource.insertFormat(0, "#0." + "0".repeat(70), "Dokladny");
			fail();
		} catch (AdminAppException expected) {
		}
		dataSource.insertUnit("metr", 1d, 0, 0d);
		dataSource.close();

		dataSource = new AdminDataSource(url, "sa", "");
		assertEquals("metr", dataSource.getUnits().getString(0, 1));
		dataSource.close();
	}

	@Test
	public void rasterCodeUpdatesKeepValuesGivenAsMinusOne() throws Exception {
		AdminDataSource dataSource = AdminTestSupport.memoryDataSource();
		int id = dataSource.getDataSourceTools().insertRasterCode(0, 1, "R1", "opis", 5, 2d);
		// Raw SQL sets the min scale to 7 so the test can show that the -1 arguments below leave
		// it alone.
		dataSource.update("UPDATE CodeTbl SET c_min_scale = 7 WHERE c_id = ?", id);
		dataSource.updateCode(id, 3, 0, "nowy", 0, 4d, -1, -1);
		dataSource.updateCodeConfig(id, 0, -1, -1, -1, -1d, -1);

		// Column 4 takes the new text nowy, column 7 keeps the 7 set by SQL, and column 9 keeps
		// the 5 given to insertRasterCode.
		DatabaseArrayList codes = dataSource.getRasterCodes();
		assertEquals("nowy", codes.getString(0, 4));
		assertEquals(7, codes.getInt(0, 7));
		assertEquals(5, codes.getInt(0, 9));
	}
}
