/*
 * Serializes and parses an update command body under the nv prefix. The body carries an optional
 * change code and an optional chg block holding auth info. toXML builds the body from whichever
 * fields are set and passes it to the inherited toXMLCommon. fromXML fills the same fields from a
 * parsed node's children. CHG is a non-static inner class, so outside code obtains one through
 * getCHGInstanse or an existing command instance.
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
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppCommandUpdateVsp extends EppCommandUpdate {
	/**
	 * 变更标识码
	 */
	private String code;
	/**
	 * 添加或需要变更的数据信息
	 */
	private CHG chg;
	
	@Override
	public Element toXML(Document doc, String tag) {
		Element body = EppEntityUtil.createElementNS(doc, "nv", tag);
		// A null, empty or whitespace-only code is left out entirely rather than written as an
		// empty element.
		if(!StringUtils.isBlank(this.code)) {//变更标识码
			Element elm = doc.createElement("nv:code");
			elm.appendChild(doc.createTextNode(this.code));
			body.appendChild(elm);
		}
		if(this.chg != null) {
			// CHG builds its own element named from this prefix plus ":chg", so passing nv here
			// yields nv:chg.
			Element elm = chg.toXML(doc, "nv");
			body.appendChild(elm);
		}
		return toXMLCommon(doc, tag, body);
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList childNodes = root.getChildNodes();
		for (int i=0;i<childNodes.getLength();i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			// Text and whitespace nodes have no local name and are skipped; unknown elements are
			// ignored, and if code or chg repeats, the last one read wins.
			if(!StringUtils.isBlank(itemName)) {
				if("code".equals(itemName)) {
					this.code = EppEntityUtil.getText(item);
				}else if("chg".equals(itemName)) {
					CHG chg = new CHG();
					this.chg = (CHG) chg.fromXML(doc, item);
				}
			}
		}
		return this;
	}

	private EppResponse getResponse(int code, String msg, String cltrid, String svtrid) {
		EppResponse response = new EppResponse();
		EppResult eppResult = new EppResult();
		eppResult.setCode(code);
		EppMessage eppMessage = new EppMessage();
		eppMessage.setMsg(msg);
		eppResult.setMessage(eppMessage );
		response.addResult(eppResult);
		EppTransactionId trID = new EppTransactionId();
		trID.setClTRID(cltrid);
		trID.setSvTRID(svtrid);
		response.setTrID(trID );
		return response;
	}

	@Override
	public String toString() {
		return toString("update");
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}


	/**
	 * Needed because CHG is an inner class: creating one requires an enclosing command instance,
	 * which this method supplies.
	 */
	public CHG getCHGInstanse() {
		return new CHG();
	}
	
	public CHG getChg() {
		return chg;
	}

	public void setChg(CHG chg) {
		this.chg = chg;
	}




	public class CHG extends EppEntity {
		private EppAuthInfo authInfo;
        
		@Override
		public String toString() {
			return null;
		}
		
		@Override
		public Element toXML(Document doc, String spName) {
			// An absent authInfo yields an empty chg element rather than none.
			Element body = doc.createElement(spName + ":chg");
			if(this.authInfo != null) {
				Element elm = authInfo.toXML(doc, spName);
				body.appendChild(elm);
			}
			return body;
		}
		@Override
		public EppEntity fromXML(Document doc, Node node) {
			NodeList childNodes = node.getChildNodes();
			for (int i=0;i<childNodes.getLength();i++) {
				Node item = childNodes.item(i);
				String itemName = item.getLocalName();
				if(!StringUtils.isBlank(itemName)) {
					if("authInfo".equals(itemName)) {//可选
						EppAuthInfo eppAuthInfo = new EppAuthInfo();
						this.authInfo = (EppAuthInfo) eppAuthInfo.fromXML(doc, item);
					}
				}
			}
			return this;
		}

		public EppAuthInfo getAuthInfo() {
			return authInfo;
		}

		public void setAuthInfo(EppAuthInfo authInfo) {
			this.authInfo = authInfo;
		}
	}
}
