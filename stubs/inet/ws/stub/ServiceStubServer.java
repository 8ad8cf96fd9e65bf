/*
 * ZASTĘPNIK (stand-in): serwery SOAP iKERGNet, iZam, GeoInfoVIntegra i GeoInfoVMapa są hostami
 * zewnętrznymi, niedostępnymi tutaj. Ten program je zastępuje.
 */
package inet.ws.stub;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import javax.jws.WebService;
import javax.xml.ws.Endpoint;
import javax.xml.ws.Holder;

import inet.ws.giiorder.IZamSoap;
import inet.ws.givintegra.GeoInfoVIntegraSoap;
import inet.ws.givmap.GeoInfoVMapaSoap;
import inet.ws.ikerg.IKERGNetSoap;
import inet.ws.ikerg.IOSRFullErrorData;

/**
 * ServiceStubServer - zastępnik (stand-in) czterech serwerów SOAP. Publikuje usługi na 127.0.0.1
 * pod adresami http://127.0.0.1:&lt;port&gt;/&lt;nazwa usługi&gt; (WSDL: ...?wsdl). Jedyna operacja,
 * CheckHeartBeat, zwraca bieżący czas serwera, jego wersję i wynik poprawny.
 * 
 * Uruchomienie: ServiceStubServer &lt;port&gt;
 */
public class ServiceStubServer {

	/** Wersja serwera zwracana przez CheckHeartBeat */
	public static final String VERSION = "1.0 (zastępnik)";
	/** Format czasu zwracanego przez CheckHeartBeat */
	public static final DateTimeFormatter TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

	public static void main(String[] args) {
		int port = Integer.parseInt(args[0]);
		publish(port);
		System.out.println("Usługi opublikowane pod http://127.0.0.1:" + port + "/{iKERGNet,iZam,GeoInfoVIntegra,GeoInfoVMapa}?wsdl");
	}

	/**
	 * Publikuje cztery usługi na podanym porcie.
	 * @return opublikowane punkty końcowe (do zatrzymania przez stop())
	 */
	public static List<Endpoint> publish(int port) {
		String base = "http://127.0.0.1:" + port + "/";
		List<Endpoint> endpoints = new ArrayList<Endpoint>();
		endpoints.add(Endpoint.publish(base + "iKERGNet", new IKERGNetStub()));
		endpoints.add(Endpoint.publish(base + "iZam", new IZamStub()));
		endpoints.add(Endpoint.publish(base + "GeoInfoVIntegra", new GeoInfoVIntegraStub()));
		endpoints.add(Endpoint.publish(base + "GeoInfoVMapa", new GeoInfoVMapaStub()));
		return endpoints;
	}

	/**
	 * Odpowiedź CheckHeartBeat, wyliczana przy każdym wywołaniu.
	 */
	static void heartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version) {
		IOSRFullErrorData ok = new IOSRFullErrorData();
		ok.setIErrorCode(0);
		ok.setCsErrorMessage("OK");
		result.value = ok;
		time.value = LocalDateTime.now().format(TIME_FORMAT);
		version.value = VERSION;
	}

	@WebService(serviceName = "iKERGNet", portName = "iKERGNetSoap", targetNamespace = "ikerg", endpointInterface = "inet.ws.ikerg.IKERGNetSoap")
	public static class IKERGNetStub implements IKERGNetSoap {
		public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
			heartBeat(result, time, version);
		}
	}

	@WebService(serviceName = "iZam", portName = "iZamSoap", targetNamespace = "iZam", endpointInterface = "inet.ws.giiorder.IZamSoap")
	public static class IZamStub implements IZamSoap {
		public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
			heartBeat(result, time, version);
		}
	}

	@WebService(serviceName = "GeoInfoVIntegra", portName = "GeoInfoVIntegraSoap", targetNamespace = "GeoInfoVIntegra", endpointInterface = "inet.ws.givintegra.GeoInfoVIntegraSoap")
	public static class GeoInfoVIntegraStub implements GeoInfoVIntegraSoap {
		public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
			heartBeat(result, time, version);
		}
	}

	@WebService(serviceName = "GeoInfoVMapa", portName = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa", endpointInterface = "inet.ws.givmap.GeoInfoVMapaSoap")
	public static class GeoInfoVMapaStub implements GeoInfoVMapaSoap {
		public void checkHeartBeat(Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version, Holder<String> extData) {
			heartBeat(result, time, version);
		}
	}
}
