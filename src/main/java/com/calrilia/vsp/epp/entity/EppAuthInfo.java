/*
 * Holds a password and an optional roid and maps them to and from an authInfo element whose pw
 * child carries the roid as an attribute.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Auth-Code
 */
public class EppAuthInfo extends EppEntity {
	
	private String roid;
	private String pw;
	public EppAuthInfo() {
		super();
	}
	public EppAuthInfo(String pw) {
		super();
		this.pw = pw;
	}
	public EppAuthInfo(String roid, String pw) {
		super();
		this.roid = roid;
		this.pw = pw;
	}
	@Override
	public Element toXML(Document doc, String spName) {
		Element body = doc.createElement(spName + ":authInfo");
		
		// The pw element is always written, empty when pw is null; the value is trimmed on output
		// only.
		Element elm = doc.createElement(spName + ":pw");
		body.appendChild(elm);
		if(this.pw != null){
			elm.appendChild(doc.createTextNode(this.pw.trim()));
		}
		if(roid != null && roid.length()>0) {
			elm.setAttribute("roid", roid);
		}
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList childNodes = root.getChildNodes();
		for (int i=0;i<childNodes.getLength();i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			if(!StringUtils.isBlank(itemName)) {
				// Only pw children are read; with several, the last wins.
				if("pw".equals(itemName)) {
					this.pw = EppEntityUtil.getText(item);
					// When roid is absent getAttribute gives an empty string, which toXML then
					// omits, so an absent roid survives a round trip.
					this.roid = ((Element)item).getAttribute("roid");
				}
			}
		}
		return this;
	}

	public String getRoid() {
		return roid;
	}

	public void setRoid(String roid) {
		this.roid = roid;
	}

	public String getPw() {
		return pw;
	}

	public void setPw(String pw) {
		this.pw = pw;
	}

	@Override
	public String toString() {
		return toString("pw");
	}
}
