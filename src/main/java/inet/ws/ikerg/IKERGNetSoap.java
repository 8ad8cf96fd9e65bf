/*
 * Declares a SOAP port with a single operation, CheckHeartBeat, in the "ikerg" namespace; it takes
 * no inputs and returns four OUT values. The caller passes four Holder objects and reads their
 * value fields after the call: an IOSRFullErrorData carrying an error code and message, plus time,
 * version and extra-data strings. JAX-WS maps the call onto the CheckHeartBeat and
 * CheckHeartBeatResponse wrapper elements.
 */
package inet.ws.ikerg;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebService;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.ws.Holder;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * Port type of the iKERGNet service. Only CheckHeartBeat is declared.
 */
@WebService(name = "iKERGNetSoap", targetNamespace = "ikerg")
@XmlSeeAlso({
    // Lists ObjectFactory so that JAXB also binds the types it registers when this port's messages
    // are marshalled.
    ObjectFactory.class
})
public interface IKERGNetSoap {

    /**
     * 
     * @param checkHeartBeatResult
     * @param csTime
     * @param csVersion
     * @param csExtData
     */
    @WebMethod(operationName = "CheckHeartBeat", action = "ikerg/CheckHeartBeat")
    @RequestWrapper(localName = "CheckHeartBeat", targetNamespace = "ikerg", className = "inet.ws.ikerg.CheckHeartBeat")
    @ResponseWrapper(localName = "CheckHeartBeatResponse", targetNamespace = "ikerg", className = "inet.ws.ikerg.CheckHeartBeatResponse")
    public void checkHeartBeat(
        @WebParam(name = "CheckHeartBeatResult", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        Holder<IOSRFullErrorData> checkHeartBeatResult,
        @WebParam(name = "csTime", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        Holder<String> csTime,
        @WebParam(name = "csVersion", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        Holder<String> csVersion,
        @WebParam(name = "csExtData", targetNamespace = "ikerg", mode = WebParam.Mode.OUT)
        Holder<String> csExtData);

}
