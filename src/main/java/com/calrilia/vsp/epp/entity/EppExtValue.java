package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Holds a value string and an optional EppMessage reason, read from and written to an extValue
 * element. fromXML fills this instance from the value and reason children and returns it. toXML
 * writes the value inside a value/obj pair and hands the reason to EppMessage.
 */
public class EppExtValue extends EppEntity {

	/**
	 * Represent value element
	 */
	private String value;

	/**
	 * Represent reason element
	 */
	private EppMessage reason;

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	public EppMessage getReason() {
		return reason;
	}

	public void setReason(EppMessage reason) {
		this.reason = reason;
	}

	/**
	 * Children are matched by local name, which DOM gives only to element nodes created
	 * namespace-aware. Text and whitespace nodes have none and are skipped.
	 */
	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		String name = null;
		Node subNode = null;
		for (int i = 0; i < list.getLength(); i++) {
			subNode = list.item(i);
			name = subNode.getLocalName();
			if (name != null) {
				if (name.equals("value")) {
					// The text of every element child of value is joined in order. A value holding
					// one obj element, as toXML writes it, therefore yields that element's text.
					StringBuffer sb = new StringBuffer();
					NodeList valueChildren = subNode.getChildNodes();
					for (int j = 0; j < valueChildren.getLength(); j++) {
						Node child = valueChildren.item(j);
						String childName = child.getLocalName();
						if(childName!=null)
							sb.append(EppEntityUtil.getText(child));
					}
					this.value=sb.toString();
				} else if (name.equals("reason")) {
					EppMessage reason = new EppMessage();
					this.reason=(EppMessage)reason.fromXML(doc,subNode);
				}
			}
		} 
		return this;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		// The root is always named extValue; the tag argument is not used here.
		Element body = doc.createElement("extValue");
		// A null, empty or whitespace-only value writes no value element at all.
		if (!StringUtils.isBlank(value)) {
			Element value=doc.createElement("value");
			Element obj=doc.createElement("obj");
			obj.appendChild(doc.createTextNode(this.value));
			value.appendChild(obj);
			body.appendChild(value);
		}
		if (reason != null) {
			body.appendChild(reason.toXML(doc, "reason"));
		}
		return body;
	}

	@Override
	public String toString() {
		return null;
	}
}
