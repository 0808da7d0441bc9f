/*
 * Carries a role attribute, optional name, num and proofType texts, and a list of EppRnvDocument
 * entries, and converts them to and from an nv:rnv element. toXML writes the role, then each
 * non-null text field trimmed, then each document through EppRnvDocument.toXML. fromXML reads the
 * same children back by local name, ignoring prefixes.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppRnv extends EppEntity {
	private String role;
	private String name;
	private String num;
	private String proofType;
	private List<EppRnvDocument> document;

	/**
	 * These are role values for the role attribute; nothing in this class checks that role holds
	 * one of them.
	 */
	public final static String RNV_ROLE_PERSON = "person";
	public final static String RNV_ROLE_ORG = "org";

	public EppRnv() {
	}

	/**
	 * proofType is not set here and stays null unless setProofType is called.
	 */
	public EppRnv(String role, String personName, String nationalID, List<EppRnvDocument> document) {
		super();
		this.role = role;
		this.name = personName;
		this.num = nationalID;
		this.document = document;
	}

	@Override
	public Element toXML(Document doc, String tag) {

		// The root name is fixed at nv:rnv, the text children take the tag argument as prefix, and
		// documents always use nv; calling with tag "nv" gives nv:name, nv:num and nv:proofType.
		Element body = doc.createElement("nv:" + "rnv");
		body.setAttribute("role", role);

		if (name != null) {
			Element elm = doc.createElement(tag + ":name");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(name.trim()));
		}
		if (num != null) {
			Element elm = doc.createElement(tag + ":num");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(num.trim()));
		}
		if (proofType != null) {
			Element elm = doc.createElement(tag + ":proofType");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(proofType.trim()));
		}

		if (document != null) {
			for (int i = 0; i < document.size(); i++) {
				body.appendChild(document.get(i).toXML(doc, "nv"));
			}
		}
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// The list is created only when a document child appears, so a payload with no documents
		// leaves any existing document list in place rather than clearing it.
		List<EppRnvDocument> docs = null;
		this.setRole(((Element) root).getAttribute("role"));
		NodeList list = root.getChildNodes();
		Node node;
		String name;
		for (int i = 0; i < list.getLength(); i++) {
			node = list.item(i);
			// Nodes without a local name, such as whitespace text, are skipped, and matched
			// elements are compared by local name only.
			name = node.getLocalName();
			if (name == null) {
				continue;
			}
			if (name.equals("document")) {
				if (docs == null) {
					docs = new ArrayList<EppRnvDocument>();
				}
				EppRnvDocument d = new EppRnvDocument();
				docs.add((EppRnvDocument) d.fromXML(doc, node));
			} else if (name.equals("name")) {
				this.setName(EppEntityUtil.getText(node));
			} else if (name.equals("num")) {
				this.setNum(EppEntityUtil.getText(node));
			} else if (name.equals("proofType")) {
				this.setProofType(EppEntityUtil.getText(node));
			}
		}

		if (docs != null) {
			this.setDocument(docs);
		}
		return this;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("EppRnv [role=");
		builder.append(role);
		builder.append(", name=");
		builder.append(name);
		builder.append(", num=");
		builder.append(num);
		builder.append(", proofType=");
		builder.append(proofType);
		builder.append(", document=");
		builder.append(document);
		builder.append("]");
		return builder.toString();
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getNum() {
		return num;
	}

	public void setNum(String num) {
		this.num = num;
	}

	public List<EppRnvDocument> getDocument() {
		return document;
	}

	public void setDocument(List<EppRnvDocument> document) {
		this.document = document;
	}

	public String getProofType() {
		return proofType;
	}

	public void setProofType(String proofType) {
		this.proofType = proofType;
	}

}
