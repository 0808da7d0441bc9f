/*
 * Holds a message text with a language, defaulting to en, for elements such as reason. fromXML
 * reads the lang attribute and the text of an element, and toXML writes them back, leaving out
 * blank parts.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * The message of build in several elements
 */
public class EppMessage extends EppEntity {

	private String lang = "en";

	private String msg;

	public EppMessage() {
		super();
	}

	public EppMessage(String message) {
		this.msg = message;
	}

	public String getLang() {
		return lang;
	}

	public void setLang(String lang) {
		this.lang = lang;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public EppEntity fromXML(Document doc, Node node) {
		// node must be an Element or the cast fails. DOM getAttribute returns an empty string for
		// a missing attribute, so lang becomes empty rather than staying en, and toXML then omits
		// it.
		String language = ((Element) node).getAttribute("lang");
		if (language != null) {
			setLang(language);
		}
		this.setMsg(EppEntityUtil.getText(node));
		return this;
	}

    @Override
    public Element toXML(Document doc, String tag) {
        Element body = doc.createElement(tag);
        if (!StringUtils.isBlank(lang)) {
            body.setAttribute("lang", lang);
        }
        if (!StringUtils.isBlank(msg)) {
            body.appendChild(doc.createTextNode(msg));
        }
        return body;
    }

	@Override
	public String toString() {
		return null;
	}

}
