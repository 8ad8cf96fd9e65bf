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
    "iosrSetInvoicePaymentTypeResult"
})
@XmlRootElement(name = "IOSRSetInvoicePaymentTypeResponse")
public class IOSRSetInvoicePaymentTypeResponse {

    // FIELD access lets JAXB set this field without calling the setter. A null value omits the
    // element when marshalling, and a missing IOSRSetInvoicePaymentTypeResult element leaves it
    // null.
    @XmlElement(name = "IOSRSetInvoicePaymentTypeResult")
    protected IOSRFullErrorData iosrSetInvoicePaymentTypeResult;

    /**
     * Gets the value of the iosrSetInvoicePaymentTypeResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRSetInvoicePaymentTypeResult() {
        // Returns the held object itself, so changes made through it change this response.
        return iosrSetInvoicePaymentTypeResult;
    }

    /**
     * Sets the value of the iosrSetInvoicePaymentTypeResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRSetInvoicePaymentTypeResult(IOSRFullErrorData value) {
        this.iosrSetInvoicePaymentTypeResult = value;
    }

}
