/*
 * Calls CheckHeartBeat on four SOAP services through their generated clients, against endpoints
 * that ServiceStubServer publishes. A free loopback port is picked once before all tests. Each
 * test builds its client from the service's WSDL URL and hands its checkHeartBeat to check, which
 * verifies time, version and result. All endpoints are stopped after the last test.
 */
package inet.ws.ikerg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.time.LocalDateTime;
import java.util.List;

import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import inet.ws.giiorder.IZam;
import inet.ws.givintegra.GeoInfoVIntegra;
import inet.ws.givmap.GeoInfoVMapa;
import inet.ws.stub.ServiceStubServer;

/**
 * CheckHeartBeat każdej z czterech usług przez jej klasę usługi, wobec zastępnika serwera
 * uruchomionego na wolnym porcie 127.0.0.1.
 */
public class CheckHeartBeatTest {

	/**
	 * Filled in startStandIn and shared by every test until stopStandIn stops them.
	 */
	private static List<Endpoint> endpoints;
	private static String base;

	/**
	 * Lets one check method take each service's checkHeartBeat as a method reference, since the
	 * four port interfaces are separate types.
	 */
	interface HeartBeat {
		void call(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData);
	}

	@BeforeClass
	public static void startStandIn() throws Exception {
		int port;
		// Binding port 0 lets the system choose a free loopback port. The socket is closed before
		// publish binds that port.
		try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
			port = socket.getLocalPort();
		}
		endpoints = ServiceStubServer.publish(port);
		base = "http://127.0.0.1:" + port + "/";
	}

	@AfterClass
	public static void stopStandIn() {
		for (Endpoint endpoint : endpoints)
			endpoint.stop();
	}

	private static URL wsdl(String service) throws Exception {
		// The client reads the WSDL from this URL when it is constructed, so the endpoints must
		// already be published.
		return new URL(base + service + "?wsdl");
	}

	private static void check(HeartBeat port) {
		// Server time has only whole seconds, so the nanos are cut. Otherwise a reply of 12:00:00
		// after a start at 12:00:00.700 would count as earlier.
		LocalDateTime before = LocalDateTime.now().withNano(0);
		Holder<IOSRFullErrorData> result = new Holder<IOSRFullErrorData>();
		Holder<String> time = new Holder<String>(), version = new Holder<String>();
		port.call(result, time, version, new Holder<String>());
		// The reply is parsed with the same pattern the server formats it with.
		LocalDateTime serverTime = LocalDateTime.parse(time.value, ServiceStubServer.TIME_FORMAT);
		assertFalse(serverTime.isBefore(before) || serverTime.isAfter(LocalDateTime.now()));
		assertEquals(ServiceStubServer.VERSION, version.value);
		// Error code 0 and message "OK" are what ServiceStubServer.heartBeat always sets.
		assertEquals(0, result.value.getIErrorCode());
		assertEquals("OK", result.value.getCsErrorMessage());
	}

	@Test
	public void iKERG() throws Exception {
		check(new IKERGNet(wsdl("iKERGNet")).getIKERGNetSoap()::checkHeartBeat);
	}

	@Test
	public void iZam() throws Exception {
		check(new IZam(wsdl("iZam")).getIZamSoap()::checkHeartBeat);
	}

	@Test
	public void geoInfoVIntegra() throws Exception {
		check(new GeoInfoVIntegra(wsdl("GeoInfoVIntegra")).getGeoInfoVIntegraSoap()::checkHeartBeat);
	}

	@Test
	public void geoInfoVMapa() throws Exception {
		check(new GeoInfoVMapa(wsdl("GeoInfoVMapa")).getGeoInfoVMapaSoap()::checkHeartBeat);
	}
}
