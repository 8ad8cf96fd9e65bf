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
    "iosrKergCheckDataResult",
    "iIsOK",
    "collisionWorkArr"
})
@XmlRootElement(name = "IOSRKergCheckDataResponse")
public class IOSRKergCheckDataResponse {

    // FIELD access makes JAXB fill these fields directly on unmarshal, without calling the setters
    // below. Logic added to a setter will not run for parsed responses.
    @XmlElement(name = "IOSRKergCheckDataResult")
    protected IOSRFullErrorData iosrKergCheckDataResult;
    // With no @XmlElement, the element is named iIsOK after the field. As a primitive it stays 0
    // when the element is missing, which looks the same as a sent 0.
    protected int iIsOK;
    // A null array is left out when marshalling. It stays null if the element is absent.
    @XmlElement(name = "CollisionWorkArr")
    protected ArrayOfIOSRKergRangeData collisionWorkArr;

    /**
     * Gets the value of the iosrKergCheckDataResult property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public IOSRFullErrorData getIOSRKergCheckDataResult() {
        return iosrKergCheckDataResult;
    }

    /**
     * Sets the value of the iosrKergCheckDataResult property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRFullErrorData }
     *     
     */
    public void setIOSRKergCheckDataResult(IOSRFullErrorData value) {
        this.iosrKergCheckDataResult = value;
    }

    /**
     * Gets the value of the iIsOK property.
     * 
     */
    public int getIIsOK() {
        return iIsOK;
    }

    /**
     * Sets the value of the iIsOK property.
     * 
     */
    public void setIIsOK(int value) {
        this.iIsOK = value;
    }

    /**
     * Gets the value of the collisionWorkArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRKergRangeData }
     *     
     */
    public ArrayOfIOSRKergRangeData getCollisionWorkArr() {
        return collisionWorkArr;
    }

    /**
     * Sets the value of the collisionWorkArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRKergRangeData }
     *     
     */
    public void setCollisionWorkArr(ArrayOfIOSRKergRangeData value) {
        this.collisionWorkArr = value;
    }

}
