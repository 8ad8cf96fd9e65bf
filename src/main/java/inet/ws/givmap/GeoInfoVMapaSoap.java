package inet.ws.givmap;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import inet.ws.ikerg.IOSRFullErrorData;

/**
 * Port type of the GeoInfoVMapa service. Only CheckHeartBeat is declared; its wrapper beans are built by
 * the JAX-WS runtime.
 */
@WebService(name = "GeoInfoVMapaSoap", targetNamespace = "GeoInfoVMapa")
public interface GeoInfoVMapaSoap {

    /**
     * 
     * @param checkHeartBeatResult
     * @param csTime
     * @param csVersion
     * @param csExtData
     */
    @WebMethod(operationName = "CheckHeartBeat", action = "GeoInfoVMapa/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "GeoInfoVMapa")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "GeoInfoVMapa")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "GeoInfoVMapa", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

}
