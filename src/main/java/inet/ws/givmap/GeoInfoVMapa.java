/*
 * Acts as the JAX-WS Service for GeoInfoVMapa. A caller constructs it, optionally with its own
 * WSDL URL, service QName or WebServiceFeature list, then calls getGeoInfoVMapaSoap to receive a
 * proxy whose method calls go to the GeoInfoVMapaSoap port. The default WSDL URL and any error
 * from parsing it are computed once in the static initializer and shared by all instances. Only
 * the constructors without a URL parameter depend on them.
 */
package inet.ws.givmap;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeoInfoVMapa", targetNamespace = "GeoInfoVMapa", wsdlLocation = "file:/D:/SI/7-32/iNet.13.3/src/idl/GeoInfoVMapa.wsdl")
public class GeoInfoVMapa
    extends Service
{

    private final static URL GEOINFOVMAPA_WSDL_LOCATION;
    private final static WebServiceException GEOINFOVMAPA_EXCEPTION;
    /**
     * Default service name. Its namespace and local part must equal the service element in the
     * WSDL, since Service uses it to find the service there.
     */
    private final static QName GEOINFOVMAPA_QNAME = new QName("GeoInfoVMapa", "GeoInfoVMapa");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/SI/7-32/iNet.13.3/src/idl/GeoInfoVMapa.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        GEOINFOVMAPA_WSDL_LOCATION = url;
        GEOINFOVMAPA_EXCEPTION = e;
    }

    public GeoInfoVMapa() {
        super(__getWsdlLocation(), GEOINFOVMAPA_QNAME);
    }

    public GeoInfoVMapa(WebServiceFeature... features) {
        super(__getWsdlLocation(), GEOINFOVMAPA_QNAME, features);
    }

    public GeoInfoVMapa(URL wsdlLocation) {
        // Passing a URL here bypasses the default, so a parse error recorded in the static block
        // has no effect on this path.
        super(wsdlLocation, GEOINFOVMAPA_QNAME);
    }

    public GeoInfoVMapa(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, GEOINFOVMAPA_QNAME, features);
    }

    public GeoInfoVMapa(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GeoInfoVMapa(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns GeoInfoVMapaSoap
     */
    @WebEndpoint(name = "GeoInfoVMapaSoap")
    public GeoInfoVMapaSoap getGeoInfoVMapaSoap() {
        return super.getPort(new QName("GeoInfoVMapa", "GeoInfoVMapaSoap"), GeoInfoVMapaSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GeoInfoVMapaSoap
     */
    @WebEndpoint(name = "GeoInfoVMapaSoap")
    public GeoInfoVMapaSoap getGeoInfoVMapaSoap(WebServiceFeature... features) {
        return super.getPort(new QName("GeoInfoVMapa", "GeoInfoVMapaSoap"), GeoInfoVMapaSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (GEOINFOVMAPA_EXCEPTION!= null) {
            // Thrown before super runs, so no Service instance is created when the default URL
            // could not be parsed.
            throw GEOINFOVMAPA_EXCEPTION;
        }
        return GEOINFOVMAPA_WSDL_LOCATION;
    }

}
