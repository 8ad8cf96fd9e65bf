package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Fields are bound directly. propOrder names the Java fields, not the capitalised XML elements,
 * and sets their order in the reply.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "iosrGetInvoicePrintoutResult",
    "invoiceFile"
})
@XmlRootElement(name = "IOSRGetInvoicePrintoutResponse")
public class IOSRGetInvoicePrintoutResponse {

    // The XML names are capitalised while the fields are not. Renaming a field therefore also
    // requires changing propOrder.
    @XmlElement(name = "IOSRGetInvoicePrintoutResult")
    protected IOSRFullErrorData iosrGetInvoicePrintoutResult;
    // Null when the reply carries no InvoiceFile element.
    @XmlElement(name = "InvoiceFile")
    protected IOSRFileMD5 invoiceFile;

    /**
     * Gets the value of the iosrGetInvoicePrintoutResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRGetInvoicePrintoutResult() {
        return iosrGetInvoicePrintoutResult;
    }

    /**
     * Sets the value of the iosrGetInvoicePrintoutResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRGetInvoicePrintoutResult(IOSRFullErrorData value) {
        this.iosrGetInvoicePrintoutResult = value;
    }

    /**
     * Gets the value of the invoiceFile property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFileMD5 }
     *     
     */
    public IOSRFileMD5 getInvoiceFile() {
        return invoiceFile;
    }

    /**
     * Sets the value of the invoiceFile property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFileMD5 }
     *     
     */
    public void setInvoiceFile(IOSRFileMD5 value) {
        this.invoiceFile = value;
    }

}
