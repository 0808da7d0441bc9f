/*
 * Holds a sign code, its status and a nested EppVerificationCode, read from and written to a
 * signedCode element. fromXML fills this instance from its children, and toXML writes them under a
 * fixed nv:signedCode root.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppInfoSignCode extends EppEntity {
	private String code;
	private String status;
	private EppVerificationCode encodeSignedCode;

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement("nv:signedCode");

		if (code != null) {
			// tag is used as a namespace prefix, not as an element name. With tag "nv" this writes
			// nv:code here and nv:status below.
			Element elm = doc.createElement(tag + ":code");
			body.appendChild(elm);
			// Values are trimmed on output only; fromXML stores the text as read.
			elm.appendChild(doc.createTextNode(code.trim()));
		}
		if (status != null) {
			Element elm = doc.createElement(tag + ":status");
			body.appendChild(elm);
			elm.appendChild(doc.createTextNode(status.trim()));
		}
		if (encodeSignedCode != null) {
			// Written through EppVerificationCode with the verificationCode tag. A null nested
			// code is simply left out.
			body.appendChild(encodeSignedCode.toXML(doc, "verificationCode"));
		}
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();

		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();

            // Matching uses local names, so prefixed children such as nv:code still match code.
            // Non-element children have no local name and are skipped.
            if (name != null){
            	if (name.equals("code")) 
                this.setCode(EppEntityUtil.getText(node)); 
                else if (name.equals("status")) 
                this.setStatus(EppEntityUtil.getText(node)); 
               
                else if (name.equals("encodedSignedCode")) {
                    // Only a child named encodedSignedCode is parsed into an EppVerificationCode;
                    // children with other names are ignored.
                    EppVerificationCode c = new EppVerificationCode();
                    setEncodeSignedCode((EppVerificationCode) c.fromXML(doc, node));
                }

            }
            
        }
		return this;
	}

	@Override
	public String toString() {
		return null;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public EppVerificationCode getEncodeSignedCode() {
		return encodeSignedCode;
	}

	public void setEncodeSignedCode(EppVerificationCode encodeSignedCode) {
		this.encodeSignedCode = encodeSignedCode;
	}
}
