/*
 * SAXException subclass for XML parse failures, built with a message alone or with a message and a
 * cause.
 */
package unnamed;

import org.xml.sax.SAXException;

public final class XmlParseException extends SAXException {
    public XmlParseException(String str) {
        super(str);
    }

    public XmlParseException(String str, Exception exception) {
        super(str, exception);
    }
}
