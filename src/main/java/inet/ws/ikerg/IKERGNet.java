/*
 * Wraps the iKERGNet SOAP service in the ikerg namespace as a javax.xml.ws.Service subclass.
 * Constructors choose the WSDL source, either the URL parsed once at class load or one supplied by
 * the caller, and the service QName. getIKERGNetSoap returns an IKERGNetSoap proxy for the
 * iKERGNetSoap port. Unlike the Java class name, both QNames here use a lowercase namespace and a
 * lowercase first letter in the local name, and these must match the WSDL exactly.
 */
package inet.ws.ikerg;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;
import javax.xml.ws.WebServiceException;
import javax.xml.ws.WebServiceFeature;

@WebServiceClient(name = "iKERGNet", targetNamespace = "ikerg", wsdlLocation = "file:/D:/SI/7-32/iNet.13.3/src/idl/iKERG.wsdl")
public class IKERGNet
    extends Service
{

    private final static URL IKERGNET_WSDL_LOCATION;
    private final static WebServiceException IKERGNET_EXCEPTION;
    private final static QName IKERGNET_QNAME = new QName("ikerg", "iKERGNet");

    static {
        URL url = null;
        WebServiceException e = null;
        try {
            // If this threw, the static initializer would fail and the class would become
            // unusable; instead the wrapped error waits in IKERGNET_EXCEPTION.
            url = new URL("file:/D:/SI/7-32/iNet.13.3/src/idl/iKERG.wsdl");
        } catch (MalformedURLException ex) {
            e = new WebServiceException(ex);
        }
        IKERGNET_WSDL_LOCATION = url;
        IKERGNET_EXCEPTION = e;
    }

    public IKERGNet() {
        super(__getWsdlLocation(), IKERGNET_QNAME);
    }

    public IKERGNet(WebServiceFeature... features) {
        super(__getWsdlLocation(), IKERGNET_QNAME, features);
    }

    public IKERGNet(URL wsdlLocation) {
        super(wsdlLocation, IKERGNET_QNAME);
    }

    public IKERGNet(URL wsdlLocation, WebServiceFeature... features) {
        super(wsdlLocation, IKERGNET_QNAME, features);
    }

    public IKERGNet(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public IKERGNet(URL wsdlLocation, QName serviceName, WebServiceFeature... features) {
        super(wsdlLocation, serviceName, features);
    }

    /**
     * 
     * @return
     *     returns IKERGNetSoap
     */
    @WebEndpoint(name = "iKERGNetSoap")
    public IKERGNetSoap getIKERGNetSoap() {
        return super.getPort(new QName("ikerg", "iKERGNetSoap"), IKERGNetSoap.class);
    }

    /**
     * 
     * @param features
     *     A list of {@link javax.xml.ws.WebServiceFeature} to configure on the proxy.  Supported features not in the <code>features</code> parameter will have their default values.
     * @return
     *     returns IKERGNetSoap
     */
    @WebEndpoint(name = "iKERGNetSoap")
    public IKERGNetSoap getIKERGNetSoap(WebServiceFeature... features) {
        // These features configure only the returned proxy, while features given to a constructor
        // configure the Service itself.
        return super.getPort(new QName("ikerg", "iKERGNetSoap"), IKERGNetSoap.class, features);
    }

    private static URL __getWsdlLocation() {
        if (IKERGNET_EXCEPTION!= null) {
            throw IKERGNET_EXCEPTION;
        }
        return IKERGNET_WSDL_LOCATION;
    }

}
