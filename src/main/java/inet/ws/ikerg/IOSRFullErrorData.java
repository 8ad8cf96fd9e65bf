package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRFullErrorData complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRFullErrorData", propOrder = {
    "iErrorCode",
    "csErrorMessage"
})
public class IOSRFullErrorData {

    protected int iErrorCode;
    protected String csErrorMessage;

    /**
     * Gets the value of the iErrorCode property.
     * 
     */
    public int getIErrorCode() {
        return iErrorCode;
    }

    /**
     * Sets the value of the iErrorCode property.
     * 
     */
    public void setIErrorCode(int value) {
        this.iErrorCode = value;
    }

    /**
     * Gets the value of the csErrorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsErrorMessage() {
        return csErrorMessage;
    }

    /**
     * Sets the value of the csErrorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsErrorMessage(String value) {
        this.csErrorMessage = value;
    }

}
