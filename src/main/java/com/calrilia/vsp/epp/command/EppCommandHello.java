package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Hello command; its XML holds only the hello element.
 * 
 *
 */
public class EppCommandHello extends EppCommand {

	public EppCommandHello() {
		//major section
		commandType = CMD_TYPE_HELLO;
		objectType = OBJ_TYPE_NULL;	
		commandName = "hello";
	}

	@Override
	public Element toXML(Document doc, String tag) {
		// tag is ignored and the hello element is always empty.
		Element epp = EppEntityUtil.createElementNS(doc, "epp", null);
		Element body = doc.createElement("hello");
		epp.appendChild(body);
		
		return epp;
	}
	
	/**
	 * When VSP-RS received the Hello, just search "hello" in the XML file.
	 */
	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// Only direct children of root are checked, and isBlank also skips nodes with no local
		// name. Returns null when no hello is found.
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			if (!StringUtils.isBlank(name)) {
				if (name.equals("hello")) {
					return this;
				}
			}
		}
		return null;
	}

}
