/*
 * Builds and parses the VSP create command, which carries either a dnv or an rnv entity plus
 * optional auth info inside one nv element. toXML serializes whichever entity is set, giving rnv
 * precedence, and wraps the result in the shared epp/command envelope from EppCommand, which also
 * appends clTRID when it is set. fromXML fills the same fields from the children of a received
 * create element and returns this instance.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppDnv;
import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppMessage;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.entity.EppRnv;
import com.calrilia.vsp.epp.entity.EppTransactionId;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Create VSP command from VSP CA to VSP-RS. 
 * 
 *
 */
public class EppCommandCreateVsp extends EppCommandCreate {

	//major section
	private EppDnv dnv;
	private EppRnv rnv;
	private EppAuthInfo authInfo;

	public EppCommandCreateVsp() {
	}

	public EppCommandCreateVsp(EppDnv dnv, EppRnv rnv, EppAuthInfo authInfo) {
		this.dnv = dnv;
		this.rnv = rnv;
		this.authInfo = authInfo;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = EppEntityUtil.createElementNS(doc, "nv", tag);
		//nv 只能上传 dnv 或者 rnv中的一个
		if (rnv != null) {
			// When both entities are set, only rnv is written and dnv is left out of the output,
			// whereas fromXML accepts and stores both.
			body.appendChild(rnv.toXML(doc, "nv"));
		}else if (dnv != null){
			body.appendChild(dnv.toXML(doc, "nv"));
		}
		
		if (authInfo != null) {
			Element elm = authInfo.toXML(doc, "nv");
			body.appendChild(elm);
		}
		
		// body is passed as an Element, so toXMLCommon nests it inside an element named by tag
		// under command; with a null tag it is appended directly under command instead.
		return toXMLCommon(doc, tag, body);
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// Text nodes have no local name and match nothing; a repeated dnv, rnv or authInfo child
		// overwrites the earlier one, and this instance is returned even when no child matches.
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			if ("dnv".equals(name)) {
				setDnv((EppDnv) new EppDnv().fromXML(doc, node));
			} else if ("rnv".equals(name)) {
				setRnv((EppRnv) new EppRnv().fromXML(doc, node));
			} else if ("authInfo".equals(name)) {
				setAuthInfo((EppAuthInfo) new EppAuthInfo().fromXML(doc, node));
			}
		}
		return this;
	}

	public EppDnv getDnv() {
		return dnv;
	}
	public void setDnv(EppDnv dnv) {
		this.dnv = dnv;
	}
	public EppRnv getRnv() {
		return rnv;
	}
	public void setRnv(EppRnv rnv) {
		this.rnv = rnv;
	}
	public EppAuthInfo getAuthInfo() {
		return authInfo;
	}
	public void setAuthInfo(EppAuthInfo authInfo) {
		this.authInfo = authInfo;
	}
	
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
