/*
 * Holds a client transaction id and a server transaction id and converts them to and from an
 * element with clTRID and svTRID children. Either child may be absent, both when reading and when
 * writing.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppTransactionId extends EppEntity {
	private String clTRID;
	private String svTRID;

	public String getClTRID() {
		return clTRID;
	}

	public void setClTRID(String id) {
		this.clTRID = id;
	}

	public String getSvTRID() {
		return svTRID;
	}

	public void setSvTRID(String id) {
		this.svTRID = id;
	}

	public EppTransactionId(String cltrid, String svtrid) {
		this.clTRID = cltrid;
		this.svTRID = svtrid;
	}

	public EppTransactionId() {
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		Node node;
		String name;
		for (int i = 0; i < list.getLength(); i++) {
			node = list.item(i);
			name = node.getLocalName();
			// A repeated child overwrites the earlier value, and an absent child leaves the field
			// as it was.
			if (name == null)
				continue;
			else if (name.equals("clTRID"))
				this.clTRID = EppEntityUtil.getText(node);
			else if (name.equals("svTRID"))
				this.svTRID = EppEntityUtil.getText(node);
		}
		return this;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement(tag);

		// Null, empty or whitespace-only ids are left out, so an instance with neither id
		// serializes as an empty element.
		if (!StringUtils.isBlank(clTRID)) {
			Element elm = doc.createElement("clTRID");
			elm.appendChild(doc.createTextNode(this.clTRID));
			body.appendChild(elm);
		}
		if (!StringUtils.isBlank(svTRID)) {
			Element elm = doc.createElement("svTRID");
			elm.appendChild(doc.createTextNode(this.svTRID));
			body.appendChild(elm);
		}
		return body;
	}

	@Override
	public String toString() {
		return super.toString("trID");
	}
}
