package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Anonymous root type with field access. propOrder lists field names and fixes the order of the
 * two elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iosrGetInvoiceResult",
    "invoice"
})
@XmlRootElement(name = "IOSRGetInvoiceResponse")
public class IOSRGetInvoiceResponse {

    // The element name differs from the field name only in case and prefix; propOrder uses the
    // field name.
    @XmlElement(name = "IOSRGetInvoiceResult")
    protected IOSRFullErrorData iosrGetInvoiceResult;
    // Null when the Invoice element is absent from the reply.
    @XmlElement(name = "Invoice")
    protected IOSRInvoice invoice;

    /**
     * Gets the value of the iosrGetInvoiceResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRGetInvoiceResult() {
        return iosrGetInvoiceResult;
    }

    /**
     * Sets the value of the iosrGetInvoiceResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRGetInvoiceResult(IOSRFullErrorData value) {
        this.iosrGetInvoiceResult = value;
    }

    /**
     * Gets the value of the invoice property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRInvoice }
     *     
     */
    public IOSRInvoice getInvoice() {
        return invoice;
    }

    /**
     * Sets the value of the invoice property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRInvoice }
     *     
     */
    public void setInvoice(IOSRInvoice value) {
        this.invoice = value;
    }

}
