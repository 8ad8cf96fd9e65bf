/*
 * Calls CheckHeartBeat on four SOAP services in turn and prints the time, version and error data
 * of each. Each client is built from the base address plus the service name and "?wsdl". The base
 * address is the first argument or the default. The same four Holders are reused for every call,
 * and each print runs right after its call, so it shows only that call's output. extData is filled
 * but never printed.
 */
package inet.example;

import java.net.URL;

import javax.xml.ws.Holder;

import inet.ws.giiorder.IZam;
import inet.ws.givintegra.GeoInfoVIntegra;
import inet.ws.givmap.GeoInfoVMapa;
import inet.ws.ikerg.IKERGNet;
import inet.ws.ikerg.IOSRFullErrorData;

/**
 * ServiceExample - przykład klientów SOAP (inet.ws): wywołuje CheckHeartBeat czterech usług
 * i wypisuje odpowiedzi.
 * 
 * Argument: adres bazowy serwera usług (np. http://127.0.0.1:8085 dla zastępnika
 * inet.ws.stub.ServiceStubServer); WSDL usługi to &lt;adres&gt;/&lt;nazwa usługi&gt;?wsdl.
 */
public class ServiceExample {

	public static void run(String[] args) throws Exception {
		String base = args.length > 0 ? args[0] : "http://127.0.0.1:8085";
		// The Holders are shared by all four calls. Each call overwrites their values, so printing
		// must happen before the next call.
		Holder<IOSRFullErrorData> result = new Holder<IOSRFullErrorData>();
		Holder<String> time = new Holder<String>(), version = new Holder<String>(), extData = new Holder<String>();

		new IKERGNet(new URL(base + "/iKERGNet?wsdl")).getIKERGNetSoap().checkHeartBeat(result, time, version, extData);
		print("iKERGNet", result, time, version);
		new IZam(new URL(base + "/iZam?wsdl")).getIZamSoap().checkHeartBeat(result, time, version, extData);
		print("iZam", result, time, version);
		new GeoInfoVIntegra(new URL(base + "/GeoInfoVIntegra?wsdl")).getGeoInfoVIntegraSoap().checkHeartBeat(result, time, version, extData);
		print("GeoInfoVIntegra", result, time, version);
		new GeoInfoVMapa(new URL(base + "/GeoInfoVMapa?wsdl")).getGeoInfoVMapaSoap().checkHeartBeat(result, time, version, extData);
		print("GeoInfoVMapa", result, time, version);
	}

	private static void print(String service, Holder<IOSRFullErrorData> result, Holder<String> time, Holder<String> version) {
		// result.value must be set by the call, because its getters are called directly and a null
		// value throws NullPointerException.
		System.out.println(service + ": czas " + time.value + ", wersja " + version.value
				+ ", wynik " + result.value.getIErrorCode() + " " + result.value.getCsErrorMessage());
	}
}
