/*
 * Maps an element with count and id attributes and optional qDate and msg children to and from a
 * DOM tree. fromXML fills the fields in place and returns this, handing the date to
 * EppEntityUtil.getDate and the msg element to a new EppMessage. toXML builds the mirror element,
 * with EppEntityUtil.createTextNode writing the date and EppMessage.toXML writing the message.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppMsgQ extends EppEntity {
	private String id;
	private int count;
	private Calendar qDate;
	private EppMessage msg;

	public EppMsgQ() {
	}

	public EppMsgQ(String id, int count, Calendar qDate, EppMessage msg) {
		this.id = id;
		this.count = count;
		this.qDate = qDate;
		this.msg = msg;

	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// getAttribute gives an empty string for an absent attribute, so a missing or blank count
		// leaves the field as it was, 0 on a new instance; a non-numeric value throws
		// NumberFormatException.
		String countStr = ((Element) root).getAttribute("count");
		if (!StringUtils.isBlank(countStr)) {
			count = Integer.valueOf(countStr);
		}
		id = ((Element) root).getAttribute("id");
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); i++) {
			Node node = list.item(i);
			String nodeName = node.getLocalName();
			if (StringUtils.isBlank(nodeName)) {
				continue;
			}
			if ("qDate".equals(nodeName)) {
				qDate = EppEntityUtil.getDate(node);
			} else if ("msg".equals(nodeName)) {
				EppMessage eppMessage = new EppMessage();
				msg = (EppMessage) eppMessage.fromXML(doc, node);
			}

		}
		return this;
	}

	@Override
	public Element toXML(Document doc, String tagName) {
		Element body = doc.createElement(tagName);
		// count is always written, so an entry parsed without a count is written back out as
		// count="0".
		body.setAttribute("count", String.valueOf(count));
		if (!StringUtils.isBlank(id)) {
			body.setAttribute("id", id);
		}
		if (qDate != null) {
			Element elm = doc.createElement("qDate");
			elm.appendChild(EppEntityUtil.createTextNode(doc, qDate));
			body.appendChild(elm);
		}
		if (msg != null) {
			Element elm = msg.toXML(doc, "msg");
			body.appendChild(elm);
		}
		return body;
	}

	@Override
	public String toString() {
		return super.toString("msgQ");
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getCount() {
		return count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public Calendar getqDate() {
		return qDate;
	}

	public void setqDate(Calendar qDate) {
		this.qDate = qDate;
	}

	public EppMessage getMsg() {
		return msg;
	}

	public void setMsg(EppMessage eppMessage) {
		this.msg = eppMessage;
	}

}
