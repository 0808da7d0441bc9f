/*
 * Serializes a DOM document through a new identity transformer on each call. The writer is flushed
 * afterwards so the text reaches the underlying stream at once.
 */
package com.calrilia.vsp.epp.util;

import java.io.PrintWriter;

import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;

/**
 * Writes a DOM document as XML to a PrintWriter.
 */
public class EppWriter {

	private PrintWriter out;

	public EppWriter(PrintWriter out) {
		this.out = out;
	}

	public void print(Document doc) throws TransformerException {
		TransformerFactory.newInstance().newTransformer().transform(new DOMSource(doc), new StreamResult(out));
		out.flush();
	}
}
