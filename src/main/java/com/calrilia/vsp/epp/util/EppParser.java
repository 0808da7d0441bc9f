package com.calrilia.vsp.epp.util;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;

import org.apache.xerces.jaxp.DocumentBuilderFactoryImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Parses an EPP message into a namespace-aware Xerces DOM. A null or malformed message does not
 * throw: hasError turns true and getResultv holds the messages.
 */
public class EppParser {

	private Document document;
	private List<String> resultv = new ArrayList<String>();

	public void parse(String message) {
		document = null;
		resultv.clear();
		if (message == null) {
			resultv.add("no message to parse");
			return;
		}
		DocumentBuilderFactoryImpl factory = new DocumentBuilderFactoryImpl();
		factory.setNamespaceAware(true);
		try {
			DocumentBuilder builder = factory.newDocumentBuilder();
			// Fatal errors throw and end up in resultv, instead of being printed to standard error.
			builder.setErrorHandler(new DefaultHandler());
			document = builder.parse(new InputSource(new StringReader(message)));
		} catch (Exception e) {
			resultv.add(e.getMessage());
		}
	}

	public boolean hasError() {
		return !resultv.isEmpty();
	}

	public List<String> getResultv() {
		return resultv;
	}

	public Document getDocument() {
		return document;
	}

	/**
	 * The root element of the parsed message, the epp element.
	 */
	public Node getRootNode() {
		return document == null ? null : document.getDocumentElement();
	}
}
