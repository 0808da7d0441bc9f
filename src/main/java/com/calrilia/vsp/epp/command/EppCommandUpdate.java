package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Update command. A received &lt;update&gt; element is handed on to the object command of its nv: child.
 */
public class EppCommandUpdate extends EppCommand {

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		return fromXMLObject(doc, root, new EppCommandUpdateVsp());
	}
}
