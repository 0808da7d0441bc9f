/*
 * Builds and reads the body of a check command for nv objects. toXML writes one nv:name element
 * per entry in names and hands the body to toXMLCommon. fromXML appends the text of each child
 * whose local name is "name" to the same list.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Check command for VSP objects: one nv:name per domain name to check.
 */
public class EppCommandCheckVsp extends EppCommandCheck {

	/**
	 * Starts as an empty list so fromXML can append without a null check; setNames may replace it
	 * with null, and toXML then writes no names.
	 */
	private List<String> names = new ArrayList<String>();

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = EppEntityUtil.createElementNS(doc, "nv", tag);
		if (names != null) {
			for (String name : names) {
				Element elm = doc.createElement("nv:name");
				elm.appendChild(doc.createTextNode(name));
				body.appendChild(elm);
			}
		}
		return toXMLCommon(doc, tag, body);
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			// Matching on the local name ignores the prefix; text nodes have a null local name and
			// never match.
			if ("name".equals(node.getLocalName())) {
				names.add(EppEntityUtil.getText(node));
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return toString("check");
	}

	public List<String> getNames() {
		return names;
	}

	public void setNames(List<String> names) {
		this.names = names;
	}
}
