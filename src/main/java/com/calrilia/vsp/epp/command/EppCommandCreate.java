package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Create command. A received &lt;create&gt; element is handed on to the object command of its nv: child.
 */
public class EppCommandCreate extends EppCommand {

	public EppCommandCreate() {
		commandType = CMD_TYPE_CREATE;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		return fromXMLObject(doc, root, new EppCommandCreateVsp());
	}
}
