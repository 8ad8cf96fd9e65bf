package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iosrSetInvoicePaidResult"
})
@XmlRootElement(name = "IOSRSetInvoicePaidResponse")
public class IOSRSetInvoicePaidResponse {

    // FIELD access lets JAXB set this field without calling the setter. A null value omits the
    // element when marshalling, and a missing element leaves it null.
    @XmlElement(name = "IOSRSetInvoicePaidResult")
    protected IOSRFullErrorData iosrSetInvoicePaidResult;

    /**
     * Gets the value of the iosrSetInvoicePaidResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRSetInvoicePaidResult() {
        // Returns the held object itself, so changes made through it change this response.
        return iosrSetInvoicePaidResult;
    }

    /**
     * Sets the value of the iosrSetInvoicePaidResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRSetInvoicePaidResult(IOSRFullErrorData value) {
        this.iosrSetInvoicePaidResult = value;
    }

}
