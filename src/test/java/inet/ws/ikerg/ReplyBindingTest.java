/*
 * Checks JAXB binding of two reply types through a context built on ObjectFactory. roundTrip reads
 * a document as the given type, writes it again and reads the written copy back. The asserts
 * therefore see only values that survived both directions.
 */
package inet.ws.ikerg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.namespace.QName;
import javax.xml.transform.stream.StreamSource;

import org.junit.Test;

/**
 * Odczyt dokumentu odpowiedzi przez kontekst JAXB nad ObjectFactory, zapis i ponowny odczyt:
 * wartości (także elementów o nazwach innych niż pola) wracają te same.
 */
public class ReplyBindingTest {

	private static <T> T roundTrip(String xml, Class<T> type) throws Exception {
		JAXBContext context = JAXBContext.newInstance(ObjectFactory.class);
		// Unmarshalling with a declared type reads the root as that type whatever the root's name,
		// and getValue unwraps the JAXBElement.
		T read = context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(xml)), type).getValue();
		StringWriter written = new StringWriter();
		// The JAXBElement gives the written document its root element, here reply in namespace
		// ikerg. The reread ignores that name.
		context.createMarshaller().marshal(new JAXBElement<T>(new QName("ikerg", "reply"), type, read), written);
		return context.createUnmarshaller().unmarshal(new StreamSource(new StringReader(written.toString())), type).getValue();
	}

	@Test
	public void kerg2Data() throws Exception {
		// Elements present but empty, such as POPArr, Message and Pers4MapNameArr, come back as
		// objects. POWArr and Pers4InvoiceNameArr are absent and stay null.
		IOSRKerg2Data data = roundTrip("<IOSRKerg2Data xmlns=\"ikerg\"><csRefers>K-1/2024</csRefers>"
				+ "<iSendElectronic>1</iSendElectronic><POPArr/><dfWorkArea>12.5</dfWorkArea><csStage>B</csStage>"
				+ "<Message/><Pers4MapNameArr/></IOSRKerg2Data>", IOSRKerg2Data.class);
		assertEquals("K-1/2024", data.getCsRefers());
		assertEquals(1, data.getISendElectronic());
		// A delta of 0 works because 12.5 is exact as a double.
		assertEquals(12.5, data.getDfWorkArea(), 0);
		assertEquals("B", data.getCsStage());
		assertNotNull(data.getPOPArr());
		assertNull(data.getPOWArr());
		assertNotNull(data.getMessage());
		assertNotNull(data.getPers4MapNameArr());
		assertNull(data.getPers4InvoiceNameArr());
	}

	@Test
	public void getInvoiceResponse() throws Exception {
		IOSRGetInvoiceResponse response = roundTrip("<IOSRGetInvoiceResponse xmlns=\"ikerg\"><IOSRGetInvoiceResult>"
				+ "<iErrorCode>3</iErrorCode><csErrorMessage>brak faktury</csErrorMessage></IOSRGetInvoiceResult>"
				+ "<Invoice/></IOSRGetInvoiceResponse>", IOSRGetInvoiceResponse.class);
		// The error code and message sit in the nested IOSRGetInvoiceResult element.
		assertEquals(3, response.getIOSRGetInvoiceResult().getIErrorCode());
		assertEquals("brak faktury", response.getIOSRGetInvoiceResult().getCsErrorMessage());
		assertNotNull(response.getInvoice());
	}
}
