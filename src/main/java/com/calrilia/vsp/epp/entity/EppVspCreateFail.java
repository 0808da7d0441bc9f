/*
 * Holds name, codeID and status texts and converts them to and from a failed element. toXML
 * prefixes every element with the tag argument and writes only non-null fields, trimmed, in the
 * order name, codeID, status. fromXML reads them back by local name in any order.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppVspCreateFail extends EppEntity {
	private String name;
	private String codeID;
	private String status;

	public EppVspCreateFail() {
	}

	public EppVspCreateFail(String name, String codeID, String status) {
		super();
		this.name = name;
		this.codeID = codeID;
		this.status = status;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		// With tag "nv", the root is nv:failed and its children are nv:name, nv:codeID and
		// nv:status.
		Element body = doc.createElement(tag + ":failed");

		if (name != null) {
			Element elm = doc.createElement(tag + ":name");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(name.trim()));
		}

		if (codeID != null) {
			Element elm = doc.createElement(tag + ":codeID");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(codeID.trim()));
		}

		if (status != null) {
			Element elm = doc.createElement(tag + ":status");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(status.trim()));
		}

		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList childNodes = root.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			// Nodes with no local name, such as whitespace text between elements, are skipped; a
			// repeated child overwrites the earlier value, and an absent one leaves the field
			// unchanged.
			if (StringUtils.isBlank(itemName)) {
				continue;
			}
			if ("name".equals(itemName)) {
				this.setName(EppEntityUtil.getText(item));
			} else if ("codeID".equals(itemName)) {
				this.setCodeID(EppEntityUtil.getText(item));
			} else if ("status".equals(itemName)) {
				this.setStatus(EppEntityUtil.getText(item));
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return null;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCodeID() {
		return codeID;
	}

	public void setCodeID(String codeID) {
		this.codeID = codeID;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
