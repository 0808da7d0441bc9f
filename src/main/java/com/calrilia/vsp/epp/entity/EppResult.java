/*
 * Carries a numeric result code, a message, and lists of plain values and extension values, and
 * converts them to and from a result element. When no message is given, the constructors fill it
 * from EppError.getText. toXML writes the code attribute, then msg, then one value element per
 * string and one extValue element per extension entry. fromXML reads the same layout back, passing
 * msg and extValue children to EppMessage and EppExtValue.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResult extends EppEntity {

	private int code;
	private EppMessage msg;
	private List<String> values = new ArrayList<String>();
	private List<EppExtValue> extentValues = new ArrayList<EppExtValue>();

	public EppResult() {

	}

	public EppResult(int code) {
		this(code, EppError.getText(code), null, null);
	}

	public EppResult(int code, String message) {
		this(code, message, null, null);
	}

	public EppResult(int code, String message, String value, EppExtValue extValue) {
		this.code = code;
		// A null message, as from EppResult(code, null), falls back to EppError.getText(code);
		// every constructor except the no-argument one therefore leaves msg set.
		if (message == null) {
			message = EppError.getText(code);
		}
		this.msg = new EppMessage(message);
		if (value != null)
			values.add(value);
		if (extValue != null)
			extentValues.add(extValue);

	}

	/**
	 * Each string is wrapped as a value element holding a msg text element; fromXML reads it back
	 * by taking the text of every named child of value.
	 */
	private Element toXMLValue(Document doc, String value) {
		Element body = doc.createElement("value");
		Element elm = doc.createElement("msg");
		elm.appendChild(doc.createTextNode(value));
		body.appendChild(elm);
		return body;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement(tag);
		body.setAttribute("code", String.valueOf(code));
		if (msg != null)
			body.appendChild(msg.toXML(doc, "msg"));

		if (values.size() > 0) {
			for (int i = 0; i < values.size(); i++) {
				String value = values.get(i);
				body.appendChild(toXMLValue(doc, value));
			}
		}
		if (extentValues != null && extentValues.size() > 0) {
			for (int i = 0; i < extentValues.size(); i++) {
				EppExtValue extValue = extentValues.get(i);
				Element elm = extValue.toXML(doc, "extValue");
				body.appendChild(elm);
			}
		}
		return body;

	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// The code attribute must be present and numeric; getAttribute returns an empty string
		// when it is absent, and parseInt then throws NumberFormatException.
		String code = ((Element) root).getAttribute("code");
		this.setCode(Integer.parseInt(code));

		// Parsed values and extension values are appended to the existing lists, so parsing into
		// an instance that already holds entries keeps those entries first.
		NodeList list = root.getChildNodes();
		Node subNode;
		String name;
		for (int i = 0; i < list.getLength(); i++) {
			subNode = list.item(i);
			name = subNode.getLocalName();
			if (name == null) {
				continue;
			}
			if (name.equals("msg")) {
				EppMessage eppMessage = new EppMessage();
				this.setMessage((EppMessage) eppMessage.fromXML(doc, subNode));
			} else if (name.equals("value")) {
				NodeList valueChildren = subNode.getChildNodes();
				Node child;
				// Every named child adds one string, so a value element with two children yields
				// two entries.
				for (int j = 0; j < valueChildren.getLength(); j++) {
					child = valueChildren.item(j);
					String childName = child.getLocalName();
					if (childName == null)
						continue;
					else {
						this.values.add(EppEntityUtil.getText(child));
					}
				}
			} else if (name.equals("extValue")) {
				EppExtValue extValue = new EppExtValue();
				this.extentValues.add((EppExtValue) extValue.fromXML(doc, subNode));
			}
		}
		return this;
	}

	public void addValue(String value) {
		this.values.add(value);
	}

	public void addExtValue(EppExtValue extValue) {
		this.extentValues.add(extValue);
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public List<String> getValues() {
		return values;
	}

	public void setValues(List<String> values) {
		this.values = values;
	}

	public List<EppExtValue> getExtentValues() {
		return extentValues;
	}

	public void setExtentValues(List<EppExtValue> extentValues) {
		this.extentValues = extentValues;
	}

	public EppMessage getMessage() {
		return msg;
	}

	public void setMessage(EppMessage message) {
		this.msg = message;
	}

	@Override
	public String toString() {
		return super.toString("result");
	}
}
