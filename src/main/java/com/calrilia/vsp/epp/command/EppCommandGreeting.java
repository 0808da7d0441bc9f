/*
 * Writes the same epp/hello document as the Hello command, ignoring tag, and parses by deferring
 * to EppCommand.fromXML, so a received hello yields a new EppCommandHello rather than this
 * instance.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Greeting command. Its XML is the same as the Hello command's.
 * 
 *
 */
public class EppCommandGreeting extends EppCommand {

	public EppCommandGreeting() {
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element epp = EppEntityUtil.createElementNS(doc, "epp", null);
		Element body = doc.createElement("hello");
		epp.appendChild(body);
		return epp;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		return super.fromXML(doc, root);
	}

	@Override
	public String toString() {
		return "greeting";
	}

}
