/**
 * Puts this package's JAXB types and elements in the qualified ikerg namespace.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "ikerg", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package inet.ws.ikerg;
