/*
 * Holds the version and lang of a login, read from and written to an element with version and lang
 * children. fromXML copies those children's text into this instance. toXML requires both fields
 * and writes version before lang.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Epp login options
 *   version
 *                lang
 */
public class EppLoginOptions extends  EppEntity{
	private String version;
	private String lang;

	public EppLoginOptions(){
	}
	public EppLoginOptions(String version,String lang){
		setVersion(version);
		setLang(lang);
	}
	@Override
	public Element toXML(Document doc, String tag) {
		Element body=doc.createElement(tag);
		Element elm = null;
		// Both values must be set. If either is null, nothing is built and a RuntimeException is
		// thrown, so the inner null checks always pass.
		if(this.version!=null && this.lang!=null){
			
			if (getVersion() != null) {
				elm = doc.createElement("version");
				elm.appendChild(doc.createTextNode(getVersion()));
				body.appendChild(elm);
			}
			if (getLang() != null) {
				elm = doc.createElement("lang");
				elm.appendChild(doc.createTextNode(getLang()));
				body.appendChild(elm);
			}
			return body;
		}
		else{
			throw new RuntimeException("version/lang  must not be null");
		}
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();

            if (name != null){
            	// A missing child leaves the field as it was, so a reused instance keeps its
            	// earlier value.
            	if (name.equals("version")) 
                  this.setVersion(EppEntityUtil.getText(node)); 
                else if (name.equals("lang")) 
                this.setLang(EppEntityUtil.getText(node)); 
              
            }
        }
		return this;
	}

	@Override
	public String toString() {
		return null;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getVersion() {
		return version;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getLang() {
		return lang;
	}
}
