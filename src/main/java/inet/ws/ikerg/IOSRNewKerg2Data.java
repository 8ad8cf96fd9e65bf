package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IOSRNewKerg2Data complex type.
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRNewKerg2Data", propOrder = {
    "csExecutor",
    "csCity",
    "csStreet",
    "csNumber",
    "csPostalCode",
    "csPost",
    "csNIP",
    "csPESEL",
    "csEmail",
    "userArr",
    "workArr",
    "iAutomaticNr",
    "paymentWayArr"
})
public class IOSRNewKerg2Data {

    // propOrder lists these Java field names, not XML names. Renaming a field means editing
    // propOrder too, or JAXB rejects the class when its context is built. Elements are written in
    // propOrder order.
    protected String csExecutor;
    // String fields without @XmlElement take the field name as element name, so csCity through
    // csEmail keep this exact spelling in the XML. A null one is left out when marshalling.
    protected String csCity;
    protected String csStreet;
    protected String csNumber;
    protected String csPostalCode;
    protected String csPost;
    protected String csNIP;
    protected String csPESEL;
    protected String csEmail;
    // @XmlElement gives the capitalised element names UserArr, WorkArr and PaymentWayArr while the
    // fields stay lower case. The XML must use these names, not the field names.
    @XmlElement(name = "UserArr")
    protected ArrayOfIOSRUser userArr;
    @XmlElement(name = "WorkArr")
    protected ArrayOfIOSRWorkKind workArr;
    // As a primitive int this is always written when marshalling. It stays 0 if the element is
    // absent on unmarshal, so a missing value and 0 cannot be told apart.
    protected int iAutomaticNr;
    @XmlElement(name = "PaymentWayArr")
    protected ArrayOfIOSRPaymentMethod paymentWayArr;

    /**
     * Gets the value of the csExecutor property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsExecutor() {
        // FIELD access means JAXB fills the fields directly, so getters and setters here are only
        // for callers. Logic put in them does not run on unmarshal.
        return csExecutor;
    }

    /**
     * Sets the value of the csExecutor property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsExecutor(String value) {
        this.csExecutor = value;
    }

    /**
     * Gets the value of the csCity property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCity() {
        return csCity;
    }

    /**
     * Sets the value of the csCity property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCity(String value) {
        this.csCity = value;
    }

    /**
     * Gets the value of the csStreet property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsStreet() {
        return csStreet;
    }

    /**
     * Sets the value of the csStreet property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsStreet(String value) {
        this.csStreet = value;
    }

    /**
     * Gets the value of the csNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsNumber() {
        return csNumber;
    }

    /**
     * Sets the value of the csNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsNumber(String value) {
        this.csNumber = value;
    }

    /**
     * Gets the value of the csPostalCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPostalCode() {
        return csPostalCode;
    }

    /**
     * Sets the value of the csPostalCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPostalCode(String value) {
        this.csPostalCode = value;
    }

    /**
     * Gets the value of the csPost property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPost() {
        return csPost;
    }

    /**
     * Sets the value of the csPost property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPost(String value) {
        this.csPost = value;
    }

    /**
     * Gets the value of the csNIP property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsNIP() {
        return csNIP;
    }

    /**
     * Sets the value of the csNIP property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsNIP(String value) {
        this.csNIP = value;
    }

    /**
     * Gets the value of the csPESEL property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsPESEL() {
        return csPESEL;
    }

    /**
     * Sets the value of the csPESEL property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsPESEL(String value) {
        this.csPESEL = value;
    }

    /**
     * Gets the value of the csEmail property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsEmail() {
        return csEmail;
    }

    /**
     * Sets the value of the csEmail property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsEmail(String value) {
        this.csEmail = value;
    }

    /**
     * Gets the value of the userArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRUser }
     *     
     */
    public ArrayOfIOSRUser getUserArr() {
        // Returns the held wrapper itself, not a copy, so edits made through it change this
        // object.
        return userArr;
    }

    /**
     * Sets the value of the userArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRUser }
     *     
     */
    public void setUserArr(ArrayOfIOSRUser value) {
        // Stores the given reference as is, with no copy or check. Null is accepted and later
        // changes by the caller show here.
        this.userArr = value;
    }

    /**
     * Gets the value of the workArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRWorkKind }
     *     
     */
    public ArrayOfIOSRWorkKind getWorkArr() {
        return workArr;
    }

    /**
     * Sets the value of the workArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRWorkKind }
     *     
     */
    public void setWorkArr(ArrayOfIOSRWorkKind value) {
        // Setting null leaves the WorkArr element out of the marshalled XML.
        this.workArr = value;
    }

    /**
     * Gets the value of the iAutomaticNr property.
     * 
     */
    public int getIAutomaticNr() {
        return iAutomaticNr;
    }

    /**
     * Sets the value of the iAutomaticNr property.
     * 
     */
    public void setIAutomaticNr(int value) {
        // Any int is stored, and no range is checked here.
        this.iAutomaticNr = value;
    }

    /**
     * Gets the value of the paymentWayArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *     
     */
    public ArrayOfIOSRPaymentMethod getPaymentWayArr() {
        return paymentWayArr;
    }

    /**
     * Sets the value of the paymentWayArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRPaymentMethod }
     *     
     */
    public void setPaymentWayArr(ArrayOfIOSRPaymentMethod value) {
        this.paymentWayArr = value;
    }

}
