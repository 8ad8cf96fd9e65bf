package inet.ws.givintegra;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import inet.ws.ikerg.IOSRFullErrorData;

/**
 * Port type of the GeoInfoVIntegra service. Only CheckHeartBeat is declared; its wrapper beans are built by
 * the JAX-WS runtime.
 */
@WebService(name = "GeoInfoVIntegraSoap", targetNamespace = "GeoInfoVIntegra")
public interface GeoInfoVIntegraSoap {

    /**
     * 
     * @param checkHeartBeatResult
     * @param csTime
     * @param csVersion
     * @param csExtData
     */
    @WebMethod(operationName = "CheckHeartBeat", action = "GeoInfoVIntegra/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "GeoInfoVIntegra")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "GeoInfoVIntegra")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "GeoInfoVIntegra", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

}
