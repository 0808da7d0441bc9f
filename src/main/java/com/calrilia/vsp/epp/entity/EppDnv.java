/*
 * Holds the domain name of a domain-name verification and converts it to and from XML. toXML
 * prefixes both elements with the tag it is given, and fromXML keeps the text of the last child
 * named "name".
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Domain-name verification subject: the domain name whose verification is asked for.
 */
public class EppDnv extends EppEntity {
	private String name;

	@Override
	public Element toXML(Document doc, String tag) {
		// The tag is used as a prefix only, e.g. "nv" gives nv:dnv with a child nv:name, built
		// with createElement and no namespace URI.
		Element body = doc.createElement(tag + ":dnv");
		if (name != null) {
			Element elm = doc.createElement(tag + ":name");
			body.appendChild(elm);
			// Trimmed only on output: " a.example " is written as "a.example" while the field
			// keeps the spaces.
			elm.appendChild(doc.createTextNode(name.trim()));
		}
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			if ("name".equals(node.getLocalName())) {
				// Each matching child overwrites the previous value, so the last one wins.
				this.setName(EppEntityUtil.getText(node));
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return "EppDnv [name=" + name + "]";
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
