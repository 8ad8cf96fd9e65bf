package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access means JAXB reads and writes the fields directly and ignores the getters and
 * setters. propOrder fixes the element order on the wire and must list the field names exactly.
 * The anonymous type with a root element lets this class be a whole reply body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "checkHeartBeatResult",
    "csTime",
    "csVersion",
    "csExtData"
})
@XmlRootElement(name = "CheckHeartBeatResponse")
public class CheckHeartBeatResponse {

    // Only this field is renamed. The cs* fields below map to elements named exactly as the
    // fields; for example, csTime maps to <csTime>.
    @XmlElement(name = "CheckHeartBeatResult")
    protected IOSRFullErrorData checkHeartBeatResult;
    // Kept as text: nothing here parses or checks the time format.
    protected String csTime;
    protected String csVersion;
    protected String csExtData;

    /**
     * Gets the value of the checkHeartBeatResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getCheckHeartBeatResult() {
        return checkHeartBeatResult;
    }

    /**
     * Sets the value of the checkHeartBeatResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setCheckHeartBeatResult(IOSRFullErrorData value) {
        // Null is accepted; a null field is left out when marshalled.
        this.checkHeartBeatResult = value;
    }

    /**
     * Gets the value of the csTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsTime() {
        return csTime;
    }

    /**
     * Sets the value of the csTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsTime(String value) {
        this.csTime = value;
    }

    /**
     * Gets the value of the csVersion property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsVersion() {
        return csVersion;
    }

    /**
     * Sets the value of the csVersion property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsVersion(String value) {
        this.csVersion = value;
    }

    /**
     * Gets the value of the csExtData property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsExtData() {
        return csExtData;
    }

    /**
     * Sets the value of the csExtData property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsExtData(String value) {
        this.csExtData = value;
    }

}
