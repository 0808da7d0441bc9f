package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Epp entity
 * @see org.w3c.dom.Document
 */
abstract public class EppEntity {


	/**
	 * To string with an inserted xml root tag
	 * @param tag The xml root tag
	 * @return The xml string
	 */
	protected String toString(String tag) {
		// Each call builds a new document, so the output holds only this entity's tree.
		Document doc = new DocumentImpl();
		Element elm = toXML(doc, tag);
		// Whatever toXML returns becomes the document root, so a subclass that wraps its body in
		// another element decides the root name.
		doc.appendChild(elm);
		return EppEntityUtil.toString2(doc);
	}

	/**
	 * Serialize to xml dom object
	 * @param doc The dom object
	 * @param tag The xml root tag
	 * @return The serialized xml dom element
	 */
	public abstract Element toXML(Document doc, String tag);

	/**
	 * Parse from xml dom node
	 * @param doc The xml dom object
	 * @param node The xml dom node
	 * @return The {@link EppEntity}
	 */
	public abstract EppEntity fromXML(Document doc, Node node);

	/**
	 * By default this returns null; only subclasses that override it produce an element.
	 */
	public Element toXML3(Document doc, String tag, String type){
		return null;
	}
	/**
	 * Serialize to xml string
	 * @return The xml string
	 */
	public abstract String toString();
	
}
