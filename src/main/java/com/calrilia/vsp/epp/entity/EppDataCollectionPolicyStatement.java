/*
 * Maps a statement's purpose, recipient and retention choices to and from this object, keeping the
 * optional recDesc text of the ours recipient on the statement itself. fromXML walks every
 * descendant element and classifies each by its parent's name, so placement under a wrapper
 * decides meaning. toXML writes the three groups in fixed order, each a wrapper of empty elements
 * named by lowercase enum names.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.traversal.DocumentTraversal;
import org.w3c.dom.traversal.NodeFilter;
import org.w3c.dom.traversal.NodeIterator;

/**
 * 包含元素purpose、recipient和retention
 */
public class EppDataCollectionPolicyStatement extends EppEntity {
	/**数据收集的目的*/
	private Set<DcpPurpose> purpose = new LinkedHashSet<DcpPurpose>();
	
	/**数据收集的接收方*/
	private Set<DcpRecipient> recipient = new LinkedHashSet<DcpRecipient>();
	
	/**数据保存期限*/
	private DcpRetention retention;

	/**接收方ours的描述recDesc，每个声明各有一份*/
	private String recDesc;

	public Set<DcpPurpose> getPurpose() {
		return purpose;
	}
	public Set<DcpRecipient> getRecipient() {
		return recipient;
	}
	public DcpRetention getRetention() {
		return retention;
	}
	public void setPurpose(Set<DcpPurpose> purpose) {
		this.purpose = purpose;
	}

	public void setRecipient(Set<DcpRecipient> recipient) {
		this.recipient = recipient;
	}

	public void setRetention(DcpRetention retention) {
		this.retention = retention;
	}

	public String getRecDesc() {
		return recDesc;
	}

	public void setRecDesc(String recDesc) {
		this.recDesc = recDesc;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// The cast requires a DOM implementation that supports the traversal module.
		DocumentTraversal traversal = (DocumentTraversal) doc;
		// The root itself is visited too; it is classified by its own parent's name like any other
		// element.
		NodeIterator iterator = traversal.createNodeIterator(root, NodeFilter.SHOW_ELEMENT, null, true);
		for (Node n = iterator.nextNode(); n != null; n = iterator.nextNode()) {
			Element elm = (Element) n;
			String elmTagName = elm.getTagName();
			Node elmParent = elm.getParentNode();
			// getNodeName keeps any prefix, so only unprefixed purpose, recipient and retention
			// parents match, in any letter case.
			String elmParentTagName = elmParent.getNodeName();
			if (elmParentTagName.equalsIgnoreCase("purpose")) {
				// The set drops repeats and keeps first-seen order; an unknown child name makes
				// valueOf throw IllegalArgumentException.
				purpose.add(DcpPurpose.valueOf(elmTagName.toUpperCase()));
			} else if (elmParentTagName.equalsIgnoreCase("recipient")) {
				DcpRecipient dcpr = DcpRecipient.valueOf(elmTagName.toUpperCase());
				switch (dcpr) {
					case OURS:
						// The recDesc element is also visited later, but its parent is ours, so it
						// matches no branch.
						// The first element child of ours, if any, is the recDesc element; its text is
						// kept on this statement.
						Node childNode = EppEntityUtil.getFirstElement(elm);
						if(childNode != null){
							this.setRecDesc(childNode.getTextContent());
						}
						recipient.add(dcpr);
						break;
					default:
						recipient.add(dcpr);
						break;
				}
			} else if (elmParentTagName.equalsIgnoreCase("retention")) {
				// With several retention children, the last one read wins.
				this.retention = DcpRetention.valueOf(elmTagName.toUpperCase());
			}
		}
		return this;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		// purpose and recipient wrappers are written even when their sets are empty.
		Element body = doc.createElement(tag);
		Element elmPurpose = doc.createElement("purpose");
		Iterator<DcpPurpose> purposeIter = this.purpose.iterator();
		while(purposeIter.hasNext()){
			DcpPurpose dcpp = purposeIter.next();
			// For example a purpose set of ADMIN then PROV yields purpose containing admin and
			// prov, in that order.
			elmPurpose.appendChild(doc.createElement(dcpp.toString()));
		}
		body.appendChild(elmPurpose);
		Element elmRecipient = doc.createElement("recipient");
		Iterator<DcpRecipient> recipientIter = this.recipient.iterator();
		while(recipientIter.hasNext()){
			DcpRecipient dcpr = recipientIter.next();
			switch(dcpr){
				case OURS:
					Element elmOurs = doc.createElement(dcpr.toString());
					// recDesc is written only under ours and only when non-blank; other recipients
					// are always empty elements.
					if(StringUtils.isNotBlank(this.recDesc)){
						Element recDescElm = doc.createElement("recDesc");
						recDescElm.appendChild(doc.createTextNode(this.recDesc));
						elmOurs.appendChild(recDescElm);
					}
					elmRecipient.appendChild(elmOurs);
					break;
				default:
					elmRecipient.appendChild(doc.createElement(dcpr.toString()));
					break;
			}
		}
		body.appendChild(elmRecipient);
		Element elmRetention = doc.createElement("retention");
		// retention must be set before toXML; a null value throws NullPointerException here.
		elmRetention.appendChild(doc.createElement(this.retention.toString()));
		body.appendChild(elmRetention);
		return body;
	}
	
	@Override 
	public String toString() { 
	return toString("statement"); 
	}
}
