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
    "iosrKergModificationResult"
})
@XmlRootElement(name = "IOSRKergModificationResponse")
public class IOSRKergModificationResponse {

    // FIELD access lets JAXB set this field without the setter. A null value is left out when
    // marshalling, and a missing element leaves it null.
    @XmlElement(name = "IOSRKergModificationResult")
    protected IOSRFullErrorData iosrKergModificationResult;

    /**
     * Gets the value of the iosrKergModificationResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRKergModificationResult() {
        // Returns the held object itself, so changes made through it change this response.
        return iosrKergModificationResult;
    }

    /**
     * Sets the value of the iosrKergModificationResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRKergModificationResult(IOSRFullErrorData value) {
        this.iosrKergModificationResult = value;
    }

}
