/*
 * Builds a JAX-WS client for the iZam service. The constructors pass a WSDL location and the
 * service QName to javax.xml.ws.Service, and getIZamSoap asks that Service for a proxy typed as
 * IZamSoap, bound to the iZamSoap port. The static block resolves the default WSDL URL once, when
 * the class loads. Constructors without a URL argument read that URL through __getWsdlLocation;
 * the others use the caller's URL and skip it. Port proxies can be requested after any constructor
 * has finished.
 */
package inet.ws.giiorder;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "iZam", targetNamespace = "iZam", wsdlLocation = "file:/D:/SI/7-32/iNet.13.3/src/idl/iZam.wsdl")
public class IZam
    extends Service
{

    private final static URL IZAM_WSDL_LOCATION;
    private final static WebServiceException IZAM_EXCEPTION;
    private final static QName IZAM_QNAME = new QName("iZam", "iZam");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // A parse failure is stored, not thrown, so loading the class never fails on it. It is
            // rethrown only when a constructor without a URL parameter runs.
            url = new URL("file:/D:/SI/7-32/iNet.13.3/src/idl/iZam.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IZAM_WSDL_LOCATION = url;
        IZAM_EXCEPTION = e;
    }

    public IZam() {
        super(__getWsdlLocation(), IZAM_QNAME);
    }

    public IZam(WebServiceFeature... features) {
        super(__getWsdlLocation(), IZAM_QNAME, features);
    }

    public IZam(URL wsdlLocation) {
        super(wsdlLocation, IZAM_QNAME);
    }

    public IZam(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IZAM_QNAME, features);
    }

    public IZam(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IZam(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IZamSoap
     */
    @WebEndpoint(name = "iZamSoap")
    public IZamSoap getIZamSoap() {
        // The port QName's namespace and local part must match a port in the WSDL the Service was
        // built from, or getPort throws a WebServiceException.
        return super.getPort(new QName("iZam", "iZamSoap"), IZamSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IZamSoap
     */
    @WebEndpoint(name = "iZamSoap")
    public IZamSoap getIZamSoap(WebServiceFeature... features) {
        return super.getPort(new QName("iZam", "iZamSoap"), IZamSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (IZAM_EXCEPTION!= null) {
            throw IZAM_EXCEPTION;
        }
        return IZAM_WSDL_LOCATION;
    }

}
