/*
 * Wraps either a dnv or an rnv entity in an nv:input element and reads both back from XML, passing
 * each child to its own class.
 */
package com.calrilia.vsp.epp.entity;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseInput extends EppEntity {
	private EppDnv dnv;
	private EppRnv rnv;

	@Override
	public Element toXML(Document doc, String tag) {
		// The tag argument is not used and the element name is fixed; when both children are set
		// only dnv is written, so rnv is dropped on output.
		Element body = doc.createElement("nv:" + "input");

		if (dnv != null) {
			body.appendChild(dnv.toXML(doc, "nv"));
		} else if (rnv != null) {
			body.appendChild(rnv.toXML(doc, "nv"));
		}
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList childNodes = root.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			if (StringUtils.isBlank(itemName)) {
				continue;
			}
			// Both children are parsed when present, so an input holding both keeps both until it
			// is serialized.
			if ("dnv".equals(itemName)) {
				EppDnv d = new EppDnv();
				setDnv((EppDnv) d.fromXML(doc, item));
			} else if ("rnv".equals(itemName)) {
				EppRnv r = new EppRnv();
				setRnv((EppRnv) r.fromXML(doc, item));
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return null;
	}

	public EppDnv getDnv() {
		return dnv;
	}

	public void setDnv(EppDnv dnv) {
		this.dnv = dnv;
	}

	public EppRnv getRnv() {
		return rnv;
	}

	public void setRnv(EppRnv rnv) {
		this.rnv = rnv;
	}

}
