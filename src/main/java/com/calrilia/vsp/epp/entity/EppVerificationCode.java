/*
 * Holds one signed code string and converts it to and from XML. toXML builds the outer element
 * through EppEntityUtil.createElementNS, and fromXML reads the text of a code child back.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppVerificationCode extends EppEntity {

	private String signedCode;

	public EppVerificationCode() {
	}

	public EppVerificationCode(String code) {
		this.signedCode = code;
	}

	@Override
	public Element toXML(Document doc, String tag) {

		Element body = EppEntityUtil.createElementNS(doc, "verificationCode", "encodedSignedCode");

		// signedCode must be non-null because it is trimmed; the child takes the tag argument as
		// prefix, so tag t gives t:code.
		Element elm = doc.createElement(tag + ":code");
		body.appendChild(elm);
		elm.appendChild(doc.createTextNode(signedCode.trim()));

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
			// Only children named code are read, and when there are several the last one wins.
			if ("code".equals(itemName)) {
				this.signedCode = EppEntityUtil.getText(item);
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return super.toString("code");
	}

	public String getSignedCode() {
		return signedCode;
	}

	public void setSignedCode(String signedCode) {
		this.signedCode = signedCode;
	}

}
