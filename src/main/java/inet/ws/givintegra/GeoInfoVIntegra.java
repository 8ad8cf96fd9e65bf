/*
 * Creates JAX-WS client proxies for the GeoInfoVIntegra service. Every constructor passes a WSDL
 * URL and a service QName to javax.xml.ws.Service. The constructors without a URL take the one
 * fixed at class load, and the two that take a QName let the caller name a different service.
 * getGeoInfoVIntegraSoap then returns a proxy implementing GeoInfoVIntegraSoap for the
 * GeoInfoVIntegraSoap port, optionally configured with WebServiceFeature instances. The only
 * shared state is the static URL, its possible parse error and the default QName.
 */
package inet.ws.givintegra;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "GeoInfoVIntegra", targetNamespace = "GeoInfoVIntegra", wsdlLocation = "file:/D:/SI/7-32/iNet.13.3/src/idl/GeoInfoVIntegra.wsdl")
public class GeoInfoVIntegra
    extends Service
{

    private final static URL GEOINFOVINTEGRA_WSDL_LOCATION;
    /**
     * Holds the error from parsing the default WSDL URL, or null when parsing worked; exactly one
     * of this field and the URL field is non-null after the static block.
     */
    private final static WebServiceException GEOINFOVINTEGRA_EXCEPTION;
    private final static QName GEOINFOVINTEGRA_QNAME = new QName("GeoInfoVIntegra", "GeoInfoVIntegra");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            url = new URL("file:/D:/SI/7-32/iNet.13.3/src/idl/GeoInfoVIntegra.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        GEOINFOVINTEGRA_WSDL_LOCATION = url;
        GEOINFOVINTEGRA_EXCEPTION = e;
    }

    public GeoInfoVIntegra() {
        super(__getWsdlLocation(), GEOINFOVINTEGRA_QNAME);
    }

    public GeoInfoVIntegra(WebServiceFeature... features) {
        super(__getWsdlLocation(), GEOINFOVINTEGRA_QNAME, features);
    }

    public GeoInfoVIntegra(URL wsdlLocation) {
        super(wsdlLocation, GEOINFOVINTEGRA_QNAME);
    }

    public GeoInfoVIntegra(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, GEOINFOVINTEGRA_QNAME, features);
    }

    public GeoInfoVIntegra(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public GeoInfoVIntegra(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns GeoInfoVIntegraSoap
     */
    @WebEndpoint(name = "GeoInfoVIntegraSoap")
    public GeoInfoVIntegraSoap getGeoInfoVIntegraSoap() {
        return super.getPort(new QName("GeoInfoVIntegra", "GeoInfoVIntegraSoap"), GeoInfoVIntegraSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns GeoInfoVIntegraSoap
     */
    @WebEndpoint(name = "GeoInfoVIntegraSoap")
    public GeoInfoVIntegraSoap getGeoInfoVIntegraSoap(WebServiceFeature... features) {
        return super.getPort(new QName("GeoInfoVIntegra", "GeoInfoVIntegraSoap"), GeoInfoVIntegraSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (GEOINFOVINTEGRA_EXCEPTION!= null) {
            // Rethrows the same stored exception object on every call, so once parsing has failed,
            // every construction without a URL fails the same way.
            throw GEOINFOVINTEGRA_EXCEPTION;
        }
        return GEOINFOVINTEGRA_WSDL_LOCATION;
    }

}
