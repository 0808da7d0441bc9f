/*
 * Represents an info request for a VSP object named by a code with a type attribute, plus optional
 * auth info. toXML writes the code and auth info into an nv element and hands it to EppCommand's
 * envelope builder, which adds the command wrapper and clTRID. fromXML reads the same children
 * back into this instance. The two argument-taking constructors also set the command type, the VSP
 * object type and the "info:nv" command name.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppMessage;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.entity.EppTransactionId;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Info command for a VSP object, identified by code and type.
 * 
 *
 */
public class EppCommandInfoVsp extends EppCommandInfo {

	private String code;
	private String type;
	private EppAuthInfo authInfo;

	/**
	 * Unlike the other constructors, this leaves objectType and commandName unset; commandType is
	 * set by EppCommandInfo.
	 */
	public EppCommandInfoVsp() {
	}

	public EppCommandInfoVsp(String code, String type) {
		this.code = code;
		this.type = type;
		//major section
		commandType = CMD_TYPE_INFO;
		objectType = OBJ_TYPE_VSP;
		commandName = "info:nv";
	}

	public EppCommandInfoVsp(String code, String type, EppAuthInfo authInfo) {
		this.code = code;
		this.type = type;
		this.authInfo = authInfo;
		//major section
		commandType = CMD_TYPE_INFO;
		objectType = OBJ_TYPE_VSP;
		commandName = "info:nv";
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			// Null or blank local names, such as those of whitespace text nodes, are skipped; a
			// later code or authInfo child replaces an earlier one.
			if (!StringUtils.isBlank(name)) {
				if (name.equals("code")) { // code
					setCode(EppEntityUtil.getText(node));
					// getAttribute returns an empty string, not null, when the code element
					// carries no type attribute.
					setType(((Element)node).getAttribute("type"));
				} 
				if (name.equals("authInfo")) { // authInfo
					EppAuthInfo info = new EppAuthInfo();
					setAuthInfo((EppAuthInfo)info.fromXML(doc, node));
				} 

			}
		}

		return this;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = EppEntityUtil.createElementNS(doc, "nv", tag);	
		// write out: code
		if (!StringUtils.isBlank(code)) {
			Element elm = doc.createElement("nv:code");
			elm.appendChild(doc.createTextNode(code));
			Attr attr = doc.createAttribute("type");
			attr.setValue(type);
			elm.setAttributeNode(attr);
			body.appendChild(elm);
		}
		if (authInfo != null) {
			Element elm = authInfo.toXML(doc, "nv");
			body.appendChild(elm);
		}
		// body ends up nested under an element named by tag inside command, followed by clTRID
		// when it is set.
		return toXMLCommon(doc, tag, body);
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public EppAuthInfo getAuthInfo() {
		return authInfo;
	}

	public void setAuthInfo(EppAuthInfo authInfo) {
		this.authInfo = authInfo;
	}
	
	/**
	 * Construct EppResponse from result code, message and transaction ids.
	 * @param code
	 * @param msg
	 * @param cltrid
	 * @param svtrid
	 * @return
	 */
	private EppResponse getResponse(int code, String msg, String cltrid, String svtrid){
		EppResponse response = new EppResponse();
		EppResult eppResult = new EppResult();
		eppResult.setCode(code);
		EppMessage eppMessage = new EppMessage();
		eppMessage.setMsg(msg);
		eppResult.setMessage(eppMessage);
		response.addResult(eppResult);
		EppTransactionId trID = new EppTransactionId();
		trID.setClTRID(cltrid);
		trID.setSvTRID(svtrid);
		response.setTrID(trID);

		return response;
	}
}
