package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Named complex type with no root element, so it appears only nested inside another message. With
 * FIELD access, JAXB uses the fields, not the accessors. propOrder fixes the order of all 31
 * elements, and each entry must equal a field name. Adding or renaming a field without updating
 * propOrder makes JAXB reject the class when the context is built.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IOSRKerg2Data", propOrder = {
    "csRefers",
    "csCondition",
    "csOrderNumber",
    "csAcceptorName",
    "csFinishDate",
    "iSendElectronic",
    "csRemark",
    "pointArr",
    "areaArr",
    "workArr",
    "extMaterialArr",
    "fileArr",
    "remarkArr",
    "iPaymentForm",
    "csKergName",
    "popArr",
    "powArr",
    "budArr",
    "reservationArr",
    "reservAreaArr",
    "reservBudArr",
    "dfWorkArea",
    "iFlags",
    "csStage",
    "message",
    "csContractorBookNo",
    "supervisorNameArr",
    "contactNameArr",
    "pers4InvoiceNameArr",
    "pers4MapNameArr",
    "pers4MaterialNameArr"
})
public class IOSRKerg2Data {

    // Fields without @XmlElement use their Java name as the element name; for example, csRefers
    // maps to <csRefers>.
    protected String csRefers;
    protected String csCondition;
    protected String csOrderNumber;
    protected String csAcceptorName;
    // Carried as plain text. This class does no date parsing or validation.
    protected String csFinishDate;
    // A primitive int reads as 0 when the element is missing, so an absent value and zero cannot
    // be told apart.
    protected int iSendElectronic;
    protected String csRemark;
    // The array fields hold wrapper objects. A null wrapper is omitted from the XML, whereas an
    // empty wrapper is written as an empty element.
    @XmlElement(name = "PointArr")
    protected ArrayOfEdiPoint pointArr;
    @XmlElement(name = "AreaArr")
    protected ArrayOfIOSRIdArea areaArr;
    @XmlElement(name = "WorkArr")
    protected ArrayOfIOSRSelWorkKind workArr;
    // Wrapper of plain ints, bound under the capitalised name ExtMaterialArr.
    @XmlElement(name = "ExtMaterialArr")
    protected ArrayOfInt extMaterialArr;
    @XmlElement(name = "FileArr")
    protected ArrayOfIOSRFile fileArr;
    @XmlElement(name = "RemarkArr")
    protected ArrayOfIOSRRemark remarkArr;
    // Like iSendElectronic, this reads as 0 when the element is absent.
    protected int iPaymentForm;
    protected String csKergName;
    // The field is popArr, but the element is POPArr and the accessors are getPOPArr and
    // setPOPArr. propOrder must keep the field spelling.
    @XmlElement(name = "POPArr")
    protected ArrayOfIOSRIdentifier popArr;
    @XmlElement(name = "POWArr")
    protected ArrayOfIOSRIdentifier powArr;
    // budArr uses the id-and-text wrapper, unlike the identifier-only reservBudArr below.
    @XmlElement(name = "BudArr")
    protected ArrayOfIOSRIdText budArr;
    @XmlElement(name = "ReservationArr")
    protected ArrayOfIOSRPointReservation reservationArr;
    // popArr, powArr, reservAreaArr and reservBudArr share ArrayOfIOSRIdentifier. Only the element
    // name separates them, so swapping two annotations would swap data without any error.
    @XmlElement(name = "ReservAreaArr")
    protected ArrayOfIOSRIdentifier reservAreaArr;
    @XmlElement(name = "ReservBudArr")
    protected ArrayOfIOSRIdentifier reservBudArr;
    // A primitive double reads as 0.0 when the element is missing.
    protected double dfWorkArea;
    // Plain int, 0 when absent; this class does not interpret its bits.
    protected int iFlags;
    protected String csStage;
    // Single nested object, not a wrapper; null leaves the Message element out.
    @XmlElement(name = "Message")
    protected IOSRMessage message;
    protected String csContractorBookNo;
    // Five fields share ArrayOfIOSRSelUser, and the element name alone tells them apart on the
    // wire.
    @XmlElement(name = "SupervisorNameArr")
    protected ArrayOfIOSRSelUser supervisorNameArr;
    @XmlElement(name = "ContactNameArr")
    protected ArrayOfIOSRSelUser contactNameArr;
    @XmlElement(name = "Pers4InvoiceNameArr")
    protected ArrayOfIOSRSelUser pers4InvoiceNameArr;
    @XmlElement(name = "Pers4MapNameArr")
    protected ArrayOfIOSRSelUser pers4MapNameArr;
    @XmlElement(name = "Pers4MaterialNameArr")
    protected ArrayOfIOSRSelUser pers4MaterialNameArr;

    /**
     * Gets the value of the csRefers property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsRefers() {
        return csRefers;
    }

    /**
     * Sets the value of the csRefers property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsRefers(String value) {
        this.csRefers = value;
    }

    /**
     * Gets the value of the csCondition property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsCondition() {
        return csCondition;
    }

    /**
     * Sets the value of the csCondition property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsCondition(String value) {
        this.csCondition = value;
    }

    /**
     * Gets the value of the csOrderNumber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsOrderNumber() {
        return csOrderNumber;
    }

    /**
     * Sets the value of the csOrderNumber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsOrderNumber(String value) {
        this.csOrderNumber = value;
    }

    /**
     * Gets the value of the csAcceptorName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsAcceptorName() {
        return csAcceptorName;
    }

    /**
     * Sets the value of the csAcceptorName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsAcceptorName(String value) {
        this.csAcceptorName = value;
    }

    /**
     * Gets the value of the csFinishDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsFinishDate() {
        return csFinishDate;
    }

    /**
     * Sets the value of the csFinishDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsFinishDate(String value) {
        this.csFinishDate = value;
    }

    /**
     * Gets the value of the iSendElectronic property.
     * 
     */
    public int getISendElectronic() {
        return iSendElectronic;
    }

    /**
     * Sets the value of the iSendElectronic property.
     * 
     */
    public void setISendElectronic(int value) {
        this.iSendElectronic = value;
    }

    /**
     * Gets the value of the csRemark property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsRemark() {
        return csRemark;
    }

    /**
     * Sets the value of the csRemark property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsRemark(String value) {
        this.csRemark = value;
    }

    /**
     * Gets the value of the pointArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public ArrayOfEdiPoint getPointArr() {
        // Returns the held wrapper itself, so changes made through it show up in this object.
        return pointArr;
    }

    /**
     * Sets the value of the pointArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfEdiPoint }
     *     
     */
    public void setPointArr(ArrayOfEdiPoint value) {
        // Stores the reference as given, without copying. Passing null removes PointArr from
        // marshalled output.
        this.pointArr = value;
    }

    /**
     * Gets the value of the areaArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public ArrayOfIOSRIdArea getAreaArr() {
        return areaArr;
    }

    /**
     * Sets the value of the areaArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdArea }
     *     
     */
    public void setAreaArr(ArrayOfIOSRIdArea value) {
        this.areaArr = value;
    }

    /**
     * Gets the value of the workArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelWorkKind }
     *     
     */
    public ArrayOfIOSRSelWorkKind getWorkArr() {
        return workArr;
    }

    /**
     * Sets the value of the workArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelWorkKind }
     *     
     */
    public void setWorkArr(ArrayOfIOSRSelWorkKind value) {
        this.workArr = value;
    }

    /**
     * Gets the value of the extMaterialArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfInt }
     *     
     */
    public ArrayOfInt getExtMaterialArr() {
        return extMaterialArr;
    }

    /**
     * Sets the value of the extMaterialArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfInt }
     *     
     */
    public void setExtMaterialArr(ArrayOfInt value) {
        this.extMaterialArr = value;
    }

    /**
     * Gets the value of the fileArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRFile }
     *     
     */
    public ArrayOfIOSRFile getFileArr() {
        return fileArr;
    }

    /**
     * Sets the value of the fileArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRFile }
     *     
     */
    public void setFileArr(ArrayOfIOSRFile value) {
        this.fileArr = value;
    }

    /**
     * Gets the value of the remarkArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRRemark }
     *     
     */
    public ArrayOfIOSRRemark getRemarkArr() {
        return remarkArr;
    }

    /**
     * Sets the value of the remarkArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRRemark }
     *     
     */
    public void setRemarkArr(ArrayOfIOSRRemark value) {
        this.remarkArr = value;
    }

    /**
     * Gets the value of the iPaymentForm property.
     * 
     */
    public int getIPaymentForm() {
        return iPaymentForm;
    }

    /**
     * Sets the value of the iPaymentForm property.
     * 
     */
    public void setIPaymentForm(int value) {
        this.iPaymentForm = value;
    }

    /**
     * Gets the value of the csKergName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsKergName() {
        return csKergName;
    }

    /**
     * Sets the value of the csKergName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsKergName(String value) {
        this.csKergName = value;
    }

    /**
     * Gets the value of the popArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getPOPArr() {
        // The accessor name is upper-case, but JAXB binds the field popArr, not this method.
        return popArr;
    }

    /**
     * Sets the value of the popArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setPOPArr(ArrayOfIOSRIdentifier value) {
        // Same reference semantics as setPointArr; null omits POPArr.
        this.popArr = value;
    }

    /**
     * Gets the value of the powArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getPOWArr() {
        return powArr;
    }

    /**
     * Sets the value of the powArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setPOWArr(ArrayOfIOSRIdentifier value) {
        this.powArr = value;
    }

    /**
     * Gets the value of the budArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdText }
     *     
     */
    public ArrayOfIOSRIdText getBudArr() {
        return budArr;
    }

    /**
     * Sets the value of the budArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdText }
     *     
     */
    public void setBudArr(ArrayOfIOSRIdText value) {
        this.budArr = value;
    }

    /**
     * Gets the value of the reservationArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRPointReservation }
     *     
     */
    public ArrayOfIOSRPointReservation getReservationArr() {
        return reservationArr;
    }

    /**
     * Sets the value of the reservationArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRPointReservation }
     *     
     */
    public void setReservationArr(ArrayOfIOSRPointReservation value) {
        this.reservationArr = value;
    }

    /**
     * Gets the value of the reservAreaArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getReservAreaArr() {
        return reservAreaArr;
    }

    /**
     * Sets the value of the reservAreaArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setReservAreaArr(ArrayOfIOSRIdentifier value) {
        this.reservAreaArr = value;
    }

    /**
     * Gets the value of the reservBudArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public ArrayOfIOSRIdentifier getReservBudArr() {
        return reservBudArr;
    }

    /**
     * Sets the value of the reservBudArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRIdentifier }
     *     
     */
    public void setReservBudArr(ArrayOfIOSRIdentifier value) {
        this.reservBudArr = value;
    }

    /**
     * Gets the value of the dfWorkArea property.
     * 
     */
    public double getDfWorkArea() {
        // Returns 0.0 if the element never arrived.
        return dfWorkArea;
    }

    /**
     * Sets the value of the dfWorkArea property.
     * 
     */
    public void setDfWorkArea(double value) {
        // No range check: any double, including NaN, is stored and written as given.
        this.dfWorkArea = value;
    }

    /**
     * Gets the value of the iFlags property.
     * 
     */
    public int getIFlags() {
        return iFlags;
    }

    /**
     * Sets the value of the iFlags property.
     * 
     */
    public void setIFlags(int value) {
        // Stored as given, with no masking or validation of the bits.
        this.iFlags = value;
    }

    /**
     * Gets the value of the csStage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsStage() {
        return csStage;
    }

    /**
     * Sets the value of the csStage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsStage(String value) {
        this.csStage = value;
    }

    /**
     * Gets the value of the message property.
     * 
     * @return
     *     possible object is
     *     {@link IOSRMessage }
     *     
     */
    public IOSRMessage getMessage() {
        return message;
    }

    /**
     * Sets the value of the message property.
     * 
     * @param value
     *     allowed object is
     *     {@link IOSRMessage }
     *     
     */
    public void setMessage(IOSRMessage value) {
        // Null is allowed and omits the Message element when marshalled.
        this.message = value;
    }

    /**
     * Gets the value of the csContractorBookNo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCsContractorBookNo() {
        return csContractorBookNo;
    }

    /**
     * Sets the value of the csContractorBookNo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCsContractorBookNo(String value) {
        this.csContractorBookNo = value;
    }

    /**
     * Gets the value of the supervisorNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public ArrayOfIOSRSelUser getSupervisorNameArr() {
        return supervisorNameArr;
    }

    /**
     * Sets the value of the supervisorNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public void setSupervisorNameArr(ArrayOfIOSRSelUser value) {
        this.supervisorNameArr = value;
    }

    /**
     * Gets the value of the contactNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public ArrayOfIOSRSelUser getContactNameArr() {
        return contactNameArr;
    }

    /**
     * Sets the value of the contactNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public void setContactNameArr(ArrayOfIOSRSelUser value) {
        this.contactNameArr = value;
    }

    /**
     * Gets the value of the pers4InvoiceNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public ArrayOfIOSRSelUser getPers4InvoiceNameArr() {
        return pers4InvoiceNameArr;
    }

    /**
     * Sets the value of the pers4InvoiceNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public void setPers4InvoiceNameArr(ArrayOfIOSRSelUser value) {
        this.pers4InvoiceNameArr = value;
    }

    /**
     * Gets the value of the pers4MapNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public ArrayOfIOSRSelUser getPers4MapNameArr() {
        return pers4MapNameArr;
    }

    /**
     * Sets the value of the pers4MapNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public void setPers4MapNameArr(ArrayOfIOSRSelUser value) {
        this.pers4MapNameArr = value;
    }

    /**
     * Gets the value of the pers4MaterialNameArr property.
     * 
     * @return
     *     possible object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public ArrayOfIOSRSelUser getPers4MaterialNameArr() {
        return pers4MaterialNameArr;
    }

    /**
     * Sets the value of the pers4MaterialNameArr property.
     * 
     * @param value
     *     allowed object is
     *     {@link ArrayOfIOSRSelUser }
     *     
     */
    public void setPers4MaterialNameArr(ArrayOfIOSRSelUser value) {
        this.pers4MaterialNameArr = value;
    }

}
