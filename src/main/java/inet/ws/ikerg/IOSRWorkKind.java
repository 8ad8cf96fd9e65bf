package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRWorkKind complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRWorkKind", propOrder = {
    "csUnit",
    "csKind",
    "csDescription",
    "iRights",
    "iMinIlosc",
    "iReservFlags",
    "materialArr"
})
public class IOSRWorkKind {

    // FIELD access binds these fields directly, and setters are not called on unmarshal. Element
    // names equal the field names, such as csUnit, and their order follows propOrder.
    protected String csUnit;
    protected String csKind;
    protected String csDescription;
    // These three int fields are primitives. They are always marshalled and are 0 when their
    // element is absent, so absence and 0 look the same. Values are kept as given, with no range
    // or flag check here.
    protected int iRights;
    protected int iMinIlosc;
    protected int iReservFlags;
    // Mapped to the capitalised element MaterialArr. Null leaves the element out.
    @XmlElement(name = "MaterialArr")
    protected ArrayOfIOSRAddMaterial materialArr;

    /**
     * Gets the value of the csUnit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsUnit() {
        return csUnit;
    }

    /**
     * Sets the value of the csUnit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsUnit(String value) {
        this.csUnit = value;
    }

    /**
     * Gets the value of the csKind property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKind() {
        return csKind;
    }

    /**
     * Sets the value of the csKind property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKind(String value) {
        this.csKind = value;
    }

    /**
     * Gets the value of the csDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsDescription() {
        return csDescription;
    }

    /**
     * Sets the value of the csDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsDescription(String value) {
        this.csDescription = value;
    }

    /**
     * Gets the value of the iRights property.
     * 
     */
    public int getIRights() {
        return iRights;
    }

    /**
     * Sets the value of the iRights property.
     * 
     */
    public void setIRights(int value) {
        this.iRights = value;
    }

    /**
     * Gets the value of the iMinIlosc property.
     * 
     */
    public int getIMinIlosc() {
        return iMinIlosc;
    }

    /**
     * Sets the value of the iMinIlosc property.
     * 
     */
    public void setIMinIlosc(int value) {
        this.iMinIlosc = value;
    }

    /**
     * Gets the value of the iReservFlags property.
     * 
     */
    public int getIReservFlags() {
        return iReservFlags;
    }

    /**
     * Sets the value of the iReservFlags property.
     * 
     */
    public void setIReservFlags(int value) {
        this.iReservFlags = value;
    }

    /**
     * Gets the value of the materialArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRAddMaterial }
     *     
     */
    public ArrayOfIOSRAddMaterial getMaterialArr() {
        // Returns the held wrapper itself, so changes made through it affect this object.
        return materialArr;
    }

    /**
     * Sets the value of the materialArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRAddMaterial }
     *     
     */
    public void setMaterialArr(ArrayOfIOSRAddMaterial value) {
        this.materialArr = value;
    }

}
