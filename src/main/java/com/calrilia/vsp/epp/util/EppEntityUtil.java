/*
 * Helpers for building and reading EPP XML with Xerces DOM. The factory methods create namespaced
 * elements, taking the URI either from a prefix plus a version suffix or from fixed extension
 * constants, and set the prefix so the element is named prefix:tag. Date text is written in GMT by
 * two FastDateFormat patterns and read back by getDate, which relies on getText, and the literal
 * ".0" fraction in the full pattern is what getDate expects. Two toString variants turn a finished
 * Document into a string, one through EppWriter and one through a DOM Level 3 LSSerializer.
 */
package com.calrilia.vsp.epp.util;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;
import java.util.TimeZone;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.apache.commons.lang.time.DateUtils;
import org.apache.commons.lang.time.FastDateFormat;
import org.apache.xerces.dom.ElementNSImpl;
import org.apache.xerces.dom.TextImpl;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.w3c.dom.DOMConfiguration;
import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSOutput;
import org.w3c.dom.ls.LSSerializer;

public class EppEntityUtil {

    private static final Logger logger = LoggerFactory.getLogger(EppEntityUtil.class);

    /**
     * Each constant holds three whitespace-separated tokens (prefix, namespace URI and schema
     * file), which is the layout createElementNSExt(Document, String, String) requires.
     */
    private static final String EXT_CNTLD = "cnTLD urn:ietf:params:xml:ns:cntld:cntld-1.0 cntld-1.0.xsd";
    private static final String EXT_CONTACT = "cnContact urn:ietf:params:xml:ns:cntld:contact-1.0 contactext-1.0.xsd";

    /**
     * FastDateFormat is thread-safe, so one shared instance serves all callers; the pattern prints
     * the time in GMT with a constant ".0" fraction and a literal Z, so milliseconds are dropped.
     */
    private static FastDateFormat xmlDateFormat = FastDateFormat.getInstance(
            "yyyy-MM-dd'T'HH:mm:ss.0'Z'", TimeZone.getTimeZone("GMT"));

    private static FastDateFormat xmlShortDateFormat = FastDateFormat.getInstance("yyyy-MM-dd",
            TimeZone.getTimeZone("GMT"));

    /**
     * Appended to the prefix in createElementNS, so ns "domain" gives the namespace
     * urn:ietf:params:xml:ns:domain-1.0.
     */
    private static String version = "-1.0";
    
    public static final String DOMAIN_XSD = "cdn-1.0.xsd";
    public static final String CONTACT_XSD = "contactExt-1.0.xsd";
    public static final String DOMAIN_EXT = "urn:ietf:params:xml:ns:cdn-1.0";
    public static final String CONTACT_EXT = "urn:ietf:params:xml:ns:contactext-1.0";

    /**
     * The namespace is built from ns plus version. With a tag the element gets prefix ns, so tag
     * "create" with ns "domain" becomes domain:create. With a null tag the element is named ns
     * itself and no prefix is set, which places it in the default namespace.
     */
    public static ElementNSImpl createElementNS(Document doc, String ns, String tag) {
        ElementNSImpl elm;
        if (tag == null) {
            elm = (ElementNSImpl) doc
                    .createElementNS("urn:ietf:params:xml:ns:" + ns + version, ns);
        } else {
            elm = (ElementNSImpl) doc.createElementNS("urn:ietf:params:xml:ns:" + ns + version,
                    tag);
            elm.setPrefix(ns);
        }

        return elm;
    }
    
    /**
     * Any obj other than "domain", null included, selects CONTACT_EXT; ns only sets the prefix and
     * plays no part in the URI.
     */
    public static ElementNSImpl createElementNSExt(Document doc, String ns, String tag, String obj) {
        String nameSpace = "domain".equals(obj)?DOMAIN_EXT:CONTACT_EXT;
        
        ElementNSImpl elm = (ElementNSImpl) doc.createElementNS(nameSpace, tag);
        elm.setPrefix(ns);
        return elm;
    }

    /**
     * Works like the prefixed branch of createElementNS, but with a fixed -1.1 suffix instead of
     * version.
     */
    public static ElementNSImpl createElementDNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = (ElementNSImpl) doc
                .createElementNS("urn:ietf:params:xml:ns:" + ns + "-1.1", tag);
        elm.setPrefix(ns);
        return elm;
    }

    /**
     * This method and the next three build identical elements in the ns plus -1.0 namespace and
     * differ only in name.
     */
    public static ElementNSImpl createElementCDNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = (ElementNSImpl) doc
                .createElementNS("urn:ietf:params:xml:ns:" + ns + "-1.0", tag);
        elm.setPrefix(ns);
        return elm;
    }

    public static ElementNSImpl createElementRegistryNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = (ElementNSImpl) doc
                .createElementNS("urn:ietf:params:xml:ns:" + ns + "-1.0", tag);
        elm.setPrefix(ns);
        return elm;
    }

    public static ElementNSImpl createElementContactNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = (ElementNSImpl) doc
                .createElementNS("urn:ietf:params:xml:ns:" + ns + "-1.0", tag);
        elm.setPrefix(ns);
        return elm;
    }

    public static ElementNSImpl createElementRGPNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = (ElementNSImpl) doc
                .createElementNS("urn:ietf:params:xml:ns:" + ns + "-1.0", tag);
        elm.setPrefix(ns);
        return elm;
    }

    /**
     * Only "cntld" and "contact" are recognised, and any other ns returns null; a null ns throws
     * NullPointerException from equals.
     */
    public static ElementNSImpl createElementCntldNS(Document doc, String ns, String tag) {
        ElementNSImpl elm = null;
        if (ns.equals("cntld")) {
            elm = createElementNSExt(doc, EXT_CNTLD, tag);
        }
        if (ns.equals("contact")) {
            elm = createElementNSExt(doc, EXT_CONTACT, tag);
        }
        return elm;
    }

    // extNs holds "prefix uri xsd" separated by whitespace
    public static ElementNSImpl createElementNSExt(Document doc, String extNs, String tag) {
        // Any token count other than three yields null rather than a partly built element, so
        // callers must handle null.
        StringTokenizer tok = new StringTokenizer(extNs);
        if (tok.countTokens() != 3) {
            return null;
        }
        String ns = tok.nextToken();
        String uri = tok.nextToken();
        String xsd = uri + " " + tok.nextToken();
        ElementNSImpl elm;
        // The namespace declaration is written as an explicit attribute so that it appears on the
        // element itself. For example, EXT_CNTLD with tag "info" produces cnTLD:info carrying
        // xmlns:cnTLD set to the cntld URI.
        if (tag == null) {
            elm = (ElementNSImpl) doc.createElementNS(uri, ns);
            elm.setAttribute("xmlns", uri);
        } else {
            elm = (ElementNSImpl) doc.createElementNS(uri, tag);
            elm.setPrefix(ns);
            elm.setAttribute("xmlns:" + ns, uri);
        }
        return elm;
    }

    public static Text createTextNode(Document doc, Calendar cal) {
        return createTextNode(doc, cal, false);
    }

    /**
     * Only the instant of cal is used: its own time zone is ignored, and the text is rendered in
     * GMT, as a bare date when dateOnly is set.
     */
    public static Text createTextNode(Document doc, Calendar cal, boolean dateOnly) {
        if (dateOnly) {
            return doc.createTextNode(xmlShortDateFormat.format(cal.getTime()));
        } else {
            return doc.createTextNode(xmlDateFormat.format(cal.getTime()));
        }
    }

    public static Text createTextNodeNew(Document doc, Calendar cal) {
        return doc.createTextNode(xmlDateFormat.format(cal.getTime()));
    }

    /**
     * With no children, the node's own value is returned, or an empty string for null, so
     * attribute and text nodes can be passed directly. Otherwise only Xerces TextImpl children are
     * joined, so nested elements and comments contribute nothing, and an element holding only
     * child elements yields an empty string.
     */
    public static String getText(Node root) {
        NodeList list = root.getChildNodes();
        if (list == null || list.getLength() == 0) {
            String str = root.getNodeValue();
            if (str == null) {
                str = "";
            }
            return str;
        }

        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < list.getLength(); i++) {
            Node node = list.item(i);
            if (node instanceof TextImpl) {
                String val = ((TextImpl) node).getNodeValue();
                if (val != null && val.length() > 0) {
                    buf.append(val);
                }
            }
        }

        return buf.toString();
    }

    /**
     * The first child of parent that is an element, skipping text such as indentation; null when
     * there is none.
     */
    public static Node getFirstElement(Node parent) {
        Node child = parent.getFirstChild();
        while (child != null && child.getNodeType() != Node.ELEMENT_NODE) {
            child = child.getNextSibling();
        }
        return child;
    }

    /**
     * Defaults to the full timestamp form rather than date-only.
     */
    public static Calendar getDate(Node root) {
        return getDate(root, false);
    }

    /**
     * Returns null when the node text is empty. Text that does not match the pattern throws
     * RuntimeException carrying only the parse message; in full mode the fraction must be the
     * literal ".0" and the zone follows it ("Z" is UTC), so the output of createTextNode parses
     * back to the same instant.
     */
    public static Calendar getDate(Node root, boolean dateOnly) {
        Calendar cal = null;

        String s = getText(root);

        if (s != null && s.length() > 0) {
            Date date = null;

            if (dateOnly) {
                try {
                    date = DateUtils.parseDate(s, new String[] { "yyyy-MM-dd" });
                } catch (ParseException e) {
                    throw new RuntimeException(e.getMessage());
                }
            } else {
                try {
                    date = DateUtils.parseDate(s, new String[] { "yyyy-MM-dd'T'HH:mm:ss.0X" });
                } catch (ParseException e) {
                    throw new RuntimeException(e.getMessage());
                }
            }
            if (date != null) {
                // The parsed instant is placed in a Calendar that uses the default time zone and
                // locale.
                cal = Calendar.getInstance();
                cal.setTime(date);
            }
        }

        return cal;
    }

    public static String toString(Document doc) {

        // Any exception from EppWriter is swallowed and reported as null, so a null return means
        // serialization failed.
        StringWriter str = new StringWriter();
        try {
            EppWriter out = new EppWriter(new PrintWriter(str));
            out.print(doc);
        } catch (Exception e) {
            return null;
        }

        return str.toString();
    }

    public static String toString2(Document doc) {

        // A fresh factory and builder are made on each call only to reach a DOM implementation;
        // the cast to DOMImplementationLS assumes that implementation supports Load and Save.
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder = null;
        try {
            builder = factory.newDocumentBuilder();
        } catch (ParserConfigurationException e) {
            logger.error(e.getMessage());
            return null;
        }
        DOMImplementation impl = builder.getDOMImplementation();
        DOMImplementationLS implls = (DOMImplementationLS) impl;
        LSSerializer domWriter = implls.createLSSerializer();
        DOMConfiguration domConfig = domWriter.getDomConfig();
        // Pretty printing is optional: without support the document is still written, only
        // unindented, and a warning is logged.
        boolean isSupport = domConfig.canSetParameter("format-pretty-print", Boolean.TRUE);
        if (isSupport) {
            domConfig.setParameter("format-pretty-print", Boolean.TRUE);
        } else {
            logger.warn("format-pretty-print xml not supported!");
        }
        LSOutput output = implls.createLSOutput();
        StringWriter strWriter = new StringWriter();
        output.setCharacterStream(strWriter);
        // Because output goes to a character stream, this encoding mainly decides what the XML
        // declaration states.
        output.setEncoding("UTF-8");
        domWriter.write(doc, output);
        return strWriter.toString();

    }

}
