package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Info command. A received &lt;info&gt; element is handed on to the object command of its nv: child.
 */
public class EppCommandInfo extends EppCommand {

	public EppCommandInfo() {
		commandType = CMD_TYPE_INFO;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		return fromXMLObject(doc, root, new EppCommandInfoVsp());
	}
}
