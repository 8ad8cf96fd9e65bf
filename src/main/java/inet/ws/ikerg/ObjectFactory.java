/*
 * Registers this package's web-service message and data classes with JAXB. Each method takes no
 * arguments and returns a new instance of one class, built with that class's no-argument
 * constructor. When a JAXBContext is built from this package's name, JAXB loads this registry and
 * treats the return types of its factory methods as classes it can marshal and unmarshal. The
 * methods share no state and need no particular call order. None is annotated with
 * @XmlElementDecl, so this registry declares no element names of its own and returns no
 * JAXBElement wrappers.
 */
package inet.ws.ikerg;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    /**
     * The public no-argument constructor lets JAXB create the factory reflectively. The class has
     * no fields, so every factory instance behaves the same and none needs setup before its
     * methods are called.
     */
    public ObjectFactory() {
    }

    /**
     * Each call builds a fresh object rather than handing out a shared one. Two calls to
     * createIOSRExportData4Kerg therefore give two distinct instances, and filling in one request
     * leaves the other untouched.
     */
    public IOSRExportData4Kerg createIOSRExportData4Kerg() {
        // The new expression needs each returned class to keep an accessible no-argument
        // constructor. If one of those classes loses it, this registry no longer compiles.
        return new IOSRExportData4Kerg();
    }

    public IOSRExportData4KergResponse createIOSRExportData4KergResponse() {
        return new IOSRExportData4KergResponse();
    }

    public IOSRGetIKergVersionResponse createIOSRGetIKergVersionResponse() {
        return  new IOSRGetIKergVersionResponse();
    }

    public IOSRFullErrorData createIOSRFullErrorData() {
        return  new IOSRFullErrorData();
    }

    public IOSRGetDze4Area createIOSRGetDze4Area() {
        return  new IOSRGetDze4Area();
    }

    /**
     * Wrapper types such as ArrayOfEdiPoint are registered separately from their element types;
     * EdiPoint is registered near the end of the class. Both therefore reach the context even if
     * one is not reachable from the other's fields.
     */
    public ArrayOfEdiPoint createArrayOfEdiPoint() {
        return  new ArrayOfEdiPoint();
    }

    public IOSRGetFileExt createIOSRGetFileExt() {
        return  new IOSRGetFileExt();
    }

    public IOSRFile createIOSRFile() {
        return  new IOSRFile();
    }

    public IOSRKergNotification2 createIOSRKergNotification2() {
        return  new IOSRKergNotification2();
    }

    public IOSRKerg2Data createIOSRKerg2Data() {
        return  new IOSRKerg2Data();
    }

    public IOSRGetOsn4AreaResponse createIOSRGetOsn4AreaResponse() {
        return  new IOSRGetOsn4AreaResponse();
    }
    /**
     * Method order carries no meaning. JAXB collects the return types as a set, so a new factory
     * method can go anywhere in the class.
     */
    public ArrayOfIOSRIdentifier createArrayOfIOSRIdentifier() {
        return  new ArrayOfIOSRIdentifier();
    }

    public IOSRGetReservationPrintoutResponse createIOSRGetReservationPrintoutResponse() {
        return  new IOSRGetReservationPrintoutResponse();
    }

    public IOSRSetReservation createIOSRSetReservation() {
        return  new IOSRSetReservation();
    }

    public ArrayOfIOSRNewAreaReservation createArrayOfIOSRNewAreaReservation() {
        return  new ArrayOfIOSRNewAreaReservation();
    }

    public ArrayOfIOSRMergeAreaReservation createArrayOfIOSRMergeAreaReservation() {
        return new ArrayOfIOSRMergeAreaReservation();
    }

    public ArrayOfIOSRNewPointReservation createArrayOfIOSRNewPointReservation() {
        return new ArrayOfIOSRNewPointReservation();
    }

    public CheckHeartBeatResponse createCheckHeartBeatResponse() {
        return new CheckHeartBeatResponse();
    }

    public IOSRGetDze4AreaResponse createIOSRGetDze4AreaResponse() {
        return new IOSRGetDze4AreaResponse();
    }

    public ArrayOfIOSRIdArea createArrayOfIOSRIdArea() {
        return new ArrayOfIOSRIdArea();
    }

    public IOSRGetFileExtResponse createIOSRGetFileExtResponse() {
        return new IOSRGetFileExtResponse();
    }

    public IOSRGetKerg2Response createIOSRGetKerg2Response() {
        return new IOSRGetKerg2Response();
    }

    public IOSRNewKerg2Data createIOSRNewKerg2Data() {
        return new IOSRNewKerg2Data();
    }

    public IOSRSetInvoicePaymentTypeResponse createIOSRSetInvoicePaymentTypeResponse() {
        return new IOSRSetInvoicePaymentTypeResponse();
    }

    /**
     * The fault-named types are registered here exactly like the request and response types. JAXB
     * treats them as ordinary bound classes, and creating one here neither throws it nor reports
     * anything.
     */
    public IOSRSOAPFaultExceptionResponse createIOSRSOAPFaultExceptionResponse() {
        return new IOSRSOAPFaultExceptionResponse();
    }

    public IOSRSendRemarkResponse createIOSRSendRemarkResponse() {
        return new IOSRSendRemarkResponse();
    }

    public IOSRGetInvoice createIOSRGetInvoice() {
        return new IOSRGetInvoice();
    }

    public IOSRGetIKergVersion createIOSRGetIKergVersion() {
        return new IOSRGetIKergVersion();
    }

    public IOSRSetReservationResponse createIOSRSetReservationResponse() {
        return new IOSRSetReservationResponse();
    }

    public IOSRGetBud4DzeResponse createIOSRGetBud4DzeResponse() {
        return new IOSRGetBud4DzeResponse();
    }

    public ArrayOfIOSRIdText createArrayOfIOSRIdText() {
        return new ArrayOfIOSRIdText();
    }

    public IOSRSetInvoicePaymentType createIOSRSetInvoicePaymentType() {
        return new IOSRSetInvoicePaymentType();
    }

    public IOSRGetInvoiceResponse createIOSRGetInvoiceResponse() {
        return new IOSRGetInvoiceResponse();
    }

    public IOSRInvoice createIOSRInvoice() {
        return new IOSRInvoice();
    }

    public IOSRGetInvoicePrintoutResponse createIOSRGetInvoicePrintoutResponse() {
        return new IOSRGetInvoicePrintoutResponse();
    }
    /**
     * The method follows the same no-argument pattern as the rest; the object it returns starts
     * with whatever defaults its own class gives its fields.
     */
    public IOSRFileMD5 createIOSRFileMD5() {
        return new IOSRFileMD5();
    }

    public IOSRGetResponseToApplicationPrintout createIOSRGetResponseToApplicationPrintout() {
        return new IOSRGetResponseToApplicationPrintout();
    }

    public IOSRGetResponseToApplicationPrintoutResponse createIOSRGetResponseToApplicationPrintoutResponse() {
        return new IOSRGetResponseToApplicationPrintoutResponse();
    }

    public IOSRGetApplicationPrintoutResponse createIOSRGetApplicationPrintoutResponse() {
        return new IOSRGetApplicationPrintoutResponse();
    }

    public IOSRChangeFileStatus createIOSRChangeFileStatus() {
        return new IOSRChangeFileStatus();
    }

    public IOSRKergModification createIOSRKergModification() {
        return new IOSRKergModification();
    }

    public IOSRKergModificationData createIOSRKergModificationData() {
        return new IOSRKergModificationData();
    }

    public IOSRGetBud4Dze createIOSRGetBud4Dze() {
        return new IOSRGetBud4Dze();
    }

    public IOSRSOAPFaultException createIOSRSOAPFaultException() {
        return new IOSRSOAPFaultException();
    }

    public IOSRGetFilePartial createIOSRGetFilePartial() {
        return new IOSRGetFilePartial();
    }

    public IOSRGetWorkControlProtocolPrintoutResponse createIOSRGetWorkControlProtocolPrintoutResponse() {
        return new IOSRGetWorkControlProtocolPrintoutResponse();
    }

    public IOSRSetInvoicePaidResponse createIOSRSetInvoicePaidResponse() {
        return new IOSRSetInvoicePaidResponse();
    }

    public CheckHeartBeat createCheckHeartBeat() {
        return new CheckHeartBeat();
    }

    public IOSRGetOsn4Area createIOSRGetOsn4Area() {
        return new IOSRGetOsn4Area();
    }

    public IOSRSendWorkFile createIOSRSendWorkFile() {
        return new IOSRSendWorkFile();
    }

    public IOSRCheckLogin createIOSRCheckLogin() {
        return new IOSRCheckLogin();
    }
    /**
     * A class added to the package is known to a context built from the package name only if a
     * method here returns it or a listed class refers to it. Otherwise JAXB rejects that class
     * during marshalling.
     */
    public IOSRLoginData createIOSRLoginData() {
        return new IOSRLoginData();
    }
    public IOSRKergCheckData createIOSRKergCheckData() {
        return new IOSRKergCheckData();
    }

    public IOSRKergNotificationResponse createIOSRKergNotificationResponse() {
        return new IOSRKergNotificationResponse();
    }

    public IOSRKergModificationResponse createIOSRKergModificationResponse() {
        return new IOSRKergModificationResponse();
    }

    public IOSRGetFilePartialResponse createIOSRGetFilePartialResponse() {
        return new IOSRGetFilePartialResponse();
    }

    public IOSRSetInvoicePaid createIOSRSetInvoicePaid() {
        return new IOSRSetInvoicePaid();
    }

    public IOSRGetKergResponse createIOSRGetKergResponse() {
        return new IOSRGetKergResponse();
    }

    public IOSRNewKergData createIOSRNewKergData() {
        return new IOSRNewKergData();
    }
    /**
     * Each type has a single factory method, so adding one for a class that is already listed
     * changes nothing about what JAXB can bind.
     */
    public IOSRKergData createIOSRKergData() {
        return new IOSRKergData();
    }

    public IOSRGetFile createIOSRGetFile() {
        return new IOSRGetFile();
    }

    public IOSRKergNotification2Response createIOSRKergNotification2Response() {
        return new IOSRKergNotification2Response();
    }
    public IOSRGetKerg createIOSRGetKerg() {
        return new IOSRGetKerg();
    }

    public IOSRControlProtocolExist createIOSRControlProtocolExist() {
        return new IOSRControlProtocolExist();
    }

    public IOSRGetApplicationPrintout createIOSRGetApplicationPrintout() {
        return new IOSRGetApplicationPrintout();
    }
    public IOSRSendRemarkWithAttach createIOSRSendRemarkWithAttach() {
        return new IOSRSendRemarkWithAttach();
    }
    public IOSRKergCheckDataResponse createIOSRKergCheckDataResponse() {
        return new IOSRKergCheckDataResponse();
    }
    public ArrayOfIOSRKergRangeData createArrayOfIOSRKergRangeData() {
        return new ArrayOfIOSRKergRangeData();
    }
    public IOSRChangeFileStatusResponse createIOSRChangeFileStatusResponse() {
        return new IOSRChangeFileStatusResponse();
    }
    public IOSRCheckLoginResponse createIOSRCheckLoginResponse() {
        return new IOSRCheckLoginResponse();
    }
    public ArrayOfIOSRKerg createArrayOfIOSRKerg() {
        return new ArrayOfIOSRKerg();
    }
    public ArrayOfIOSRInvoice4List createArrayOfIOSRInvoice4List() {
        return new ArrayOfIOSRInvoice4List();
    }
    public IOSRFilterCode createIOSRFilterCode() {
        return new IOSRFilterCode();
    }
    public IOSRSendWorkFileResponse createIOSRSendWorkFileResponse() {
        return new IOSRSendWorkFileResponse();
    }
    public IOSRMessage createIOSRMessage() {
        return new IOSRMessage();
    }
    public IOSRGetKerg2 createIOSRGetKerg2() {
        return new IOSRGetKerg2();
    }
    public IOSRChangePasswordResponse createIOSRChangePasswordResponse() {
        return new IOSRChangePasswordResponse();
    }
    public IOSRKergNotification createIOSRKergNotification() {
        return new IOSRKergNotification();
    }
    public IOSRChangePassword createIOSRChangePassword() {
        return new IOSRChangePassword();
    }
    public IOSRGetFileResponse createIOSRGetFileResponse() {
        return new IOSRGetFileResponse();
    }
    public IOSRSendRemark createIOSRSendRemark() {
        return new IOSRSendRemark();
    }
    public IOSRControlProtocolExistResponse createIOSRControlProtocolExistResponse() {
        return new IOSRControlProtocolExistResponse();
    }
    public IOSRSendRemarkWithAttachResponse createIOSRSendRemarkWithAttachResponse() {
        return new IOSRSendRemarkWithAttachResponse();
    }
    public IOSRGetReservationPrintout createIOSRGetReservationPrintout() {
        return new IOSRGetReservationPrintout();
    }
    public IOSRGetInvoicePrintout createIOSRGetInvoicePrintout() {
        return new IOSRGetInvoicePrintout();
    }
    /**
     * The brace layout of this method differs from the others, but it works the same way.
     */
    public IOSRGetWorkControlProtocolPrintout createIOSRGetWorkControlProtocolPrintout()
    {
        return new IOSRGetWorkControlProtocolPrintout();
    }
    /**
     * From here most methods fit on one line. They work exactly as the multi-line forms above: no
     * arguments, a new instance, and no side effects in this class.
     */
    public ArrayOfIOSRSelWorkKind createArrayOfIOSRSelWorkKind() { return new ArrayOfIOSRSelWorkKind(); }
    public IOSRPaymentMethod createIOSRPaymentMethod() {
        return new IOSRPaymentMethod();
    }
    public ArrayOfIOSRPaymentMethod createArrayOfIOSRPaymentMethod() {
        return new ArrayOfIOSRPaymentMethod();
    }
    /**
     * Element types and their ArrayOf wrappers are mixed in this block (for example IOSRWorkKind
     * here and ArrayOfIOSRWorkKind further down); their placement has no effect on registration.
     */
    public IOSRWorkKind createIOSRWorkKind() { return new IOSRWorkKind(); }
    public IOSRAddMaterial createIOSRAddMaterial() { return new IOSRAddMaterial(); }
    public IOSRKergRangeData createIOSRKergRangeData() { return new IOSRKergRangeData(); }
    public EdiPoint createEdiPoint() { return new EdiPoint(); }
    public IOSRInvoice4List createIOSRInvoice4List() { return new IOSRInvoice4List(); }
    public IOSRIdText createIOSRIdText() { return new IOSRIdText(); }
    public IOSRSelWorkKind createIOSRSelWorkKind() { return new IOSRSelWorkKind(); }
    public IOSRNewAreaReservation createIOSRNewAreaReservation() { return new IOSRNewAreaReservation(); }
    /**
     * Calling a factory method does not add the object to any collection or context. The caller
     * owns the new instance and must attach it to a request or wrapper itself.
     */
    public IOSRUser createIOSRUser() { return new IOSRUser(); }
    public ArrayOfIOSRFile createArrayOfIOSRFile() { return new ArrayOfIOSRFile(); }
    public ArrayOfIOSRAddMaterial createArrayOfIOSRAddMaterial() { return new ArrayOfIOSRAddMaterial(); }
    public IOSRKerg createIOSRKerg() { return new IOSRKerg(); }
    public ArrayOfIOSRInvoicePosition createArrayOfIOSRInvoicePosition() { return new ArrayOfIOSRInvoicePosition(); }
    public ArrayOfIOSRRemark createArrayOfIOSRRemark() { return new ArrayOfIOSRRemark(); }
    public IOSRNewPointReservation createIOSRNewPointReservation() { return new IOSRNewPointReservation(); }
    public ArrayOfIOSRWorkKind createArrayOfIOSRWorkKind() { return new ArrayOfIOSRWorkKind(); }
    public ArrayOfIOSRSelUser createArrayOfIOSRSelUser() { return new ArrayOfIOSRSelUser(); }
    public IOSRMergeAreaReservation createIOSRMergeAreaReservation() { return new IOSRMergeAreaReservation(); }
    public IOSRRemark createIOSRRemark() { return new IOSRRemark(); }
    public IOSRInvoicePosition createIOSRInvoicePosition() { return new IOSRInvoicePosition(); }
    /**
     * ArrayOfInt is registered like the other wrappers, so a context built from this package can
     * handle it even where no other listed class refers to it.
     */
    public ArrayOfInt createArrayOfInt() { return new ArrayOfInt(); }
    public IOSRPointReservation createIOSRPointReservation() { return new IOSRPointReservation(); }
    public IOSROrder createIOSROrder() { return new IOSROrder(); }
    public ArrayOfIOSRUser createArrayOfIOSRUser() { return new ArrayOfIOSRUser(); }
    public IOSRSelUser createIOSRSelUser() { return new IOSRSelUser(); }
    public EdiCodeName createEdiCodeName() { return new EdiCodeName(); }
    public ArrayOfIOSRPointReservation createArrayOfIOSRPointReservation() { return new ArrayOfIOSRPointReservation(); }
    public ArrayOfEdiCodeName createArrayOfEdiCodeName() { return new ArrayOfEdiCodeName(); }
    public IOSRIdArea createIOSRIdArea() { return new IOSRIdArea(); }
    public IOSRPayer createIOSRPayer() { return new IOSRPayer(); }
    /**
     * The last method completes the registry. Any type the service adds later needs a matching
     * factory method in this class to be known to a context built from the package name alone.
     */
    public IOSRIdentifier createIOSRIdentifier() { return new IOSRIdentifier(); }
}
