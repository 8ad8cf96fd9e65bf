package inet.ws.giiorder;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

import inet.ws.ikerg.IOSRFullErrorData;

/**
 * Port type of the iZam service. Only CheckHeartBeat is declared; its wrapper beans are built by
 * the JAX-WS runtime.
 */
@WebService(name = "iZamSoap", targetNamespace = "iZam")
public interface IZamSoap {

    /**
     * 
     * @param checkHeartBeatResult
     * @param csTime
     * @param csVersion
     * @param csExtData
     */
    @WebMethod(operationName = "CheckHeartBeat", action = "iZam/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "iZam")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "iZam")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "iZam", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

}
