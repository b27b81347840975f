/*
 * Adapts SAX callbacks to an XmlDocumentParser. Document start, element start and end, and
 * character data are passed on to the delegate in the order the SAX parser sends them. Processing
 * instructions have their data scanned as attributes.
 */
package unnamed;

import org.xml.sax.Attributes;
import org.xml.sax.ext.DefaultHandler2;

public final class XmlContentHandler extends DefaultHandler2 {
  public final XmlDocumentParser delegate;

  public XmlContentHandler(XmlDocumentParser sourceValidator) {
    super();
    delegate = sourceValidator;
  }

  @Override
  public void characters(char[] ch, int start, int length) throws XmlParseException {
    // Only the given slice of ch is copied, because SAX lets the parser reuse the buffer. One run
    // of text may arrive in several calls, and each piece goes to text separately.
    final String value = new String(ch, start, length);
    delegate.text(value);
  }

  @Override
  public void endDocument() {
  }

  @Override
  public void endElement(String uri, String localName, String qName) {
    delegate.endElement(uri, localName, qName);
  }

  @Override
  public void processingInstruction(String target, String data) {
    XmlDocumentParser.parseAttributes(new TextScanner(data));
    target.equals("xml-stylesheet");
  }

  @Override
  public void startDocument() {
    delegate.startDocument();
  }

  @Override
  public void startElement(String uri, String localName, String qName, Attributes attributes)
      throws XmlParseException {
    delegate.startElement(uri, localName, qName, attributes);
  }

}
