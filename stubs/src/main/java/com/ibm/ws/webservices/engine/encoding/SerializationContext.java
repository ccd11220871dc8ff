// Stand-in for the application server's web services engine: the writer that serializers write
// elements to. Document/literal without xsi:type, as every stub of the project sets it.
package com.ibm.ws.webservices.engine.encoding;

import java.io.IOException;
import java.io.Writer;
import java.util.LinkedList;

import javax.xml.namespace.QName;

import org.xml.sax.Attributes;

/**
 * Writes XML text straight to the writer, putting each non-empty namespace as a default xmlns and
 * escaping text and attribute values; shouldSendXSIType is fixed at false, and endElement closes
 * the latest startElement.
 */
public class SerializationContext {

    private final Writer writer;
    private final LinkedList openElements = new LinkedList();

    public SerializationContext(Writer writer) {
        this.writer = writer;
    }

    public boolean shouldSendXSIType() {
        return false;
    }

    public void startElement(QName name, Attributes attributes) throws IOException {
        writeStart(name, attributes);
        writer.write(">");
        openElements.addFirst(name);
    }

    public void endElement() throws IOException {
        QName name = (QName) openElements.removeFirst();
        writer.write("</" + name.getLocalPart() + ">");
    }

    /** Writes a whole element with the given text; a null text gives an empty element. */
    public void simpleElement(QName name, Attributes attributes, String text) throws IOException {
        writeStart(name, attributes);
        if (text == null) {
            writer.write("/>");
            return;
        }
        writer.write(">" + escape(text) + "</" + name.getLocalPart() + ">");
    }

    private void writeStart(QName name, Attributes attributes) throws IOException {
        writer.write("<" + name.getLocalPart());
        if (name.getNamespaceURI().length() > 0) {
            writer.write(" xmlns=\"" + escape(name.getNamespaceURI()) + "\"");
        }
        for (int i = 0; attributes != null && i < attributes.getLength(); i++) {
            writer.write(" " + attributes.getLocalName(i) + "=\"" + escape(attributes.getValue(i)) + "\"");
        }
    }

    private static String escape(String text) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == '<') sb.append("&lt;");
            else if (c == '>') sb.append("&gt;");
            else if (c == '&') sb.append("&amp;");
            else if (c == '"') sb.append("&quot;");
            else sb.append(c);
        }
        return sb.toString();
    }
}
