/*
 * Maps a dcp element holding one access choice, any number of statements and an optional expiry to
 * and from this object. Access and expiry are each written as a wrapper around one empty child
 * named by the enum in lowercase. They are read back by upper-casing that child's name. Statements
 * delegate to EppDataCollectionPolicyStatement.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 对象数据收集策略
 * 用 dcp 元素来为每个登记对象单独指定数据收集策略。
 * 该元素包含元素：访问性(access)，一个或多个数据收集声明(statement)，可选的数据到期时间(expiry)
 */
public class EppDataCollectionPolicy extends EppEntity {
	
	private DcpAccess access;//被收集数据可供访问的情况
	private DcpExpiry expiry;//可选，到期时间
	
	/**数据收集声明(statement)，可以包含多个
	 * 包含元素purpose、recipient和retention
	 */
	private List<EppDataCollectionPolicyStatement> dcpStatement = new ArrayList<EppDataCollectionPolicyStatement>(); 
	
	public DcpAccess getAccess() {
		return access;
	}
	public void setAccess(DcpAccess access) {
		this.access = access;
	}
	public DcpExpiry getExpiry() {
		return expiry;
	}
	public void setExpiry(DcpExpiry expiry) {
		this.expiry = expiry;
	}
	public List<EppDataCollectionPolicyStatement> getDcpStatement() {
		return dcpStatement;
	}
	public void setDcpStatement(
			List<EppDataCollectionPolicyStatement> dcpStatement) {
		this.dcpStatement = dcpStatement;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList list = root.getChildNodes();
		for (int i = 0; i < list.getLength(); ++i) {
			Node node = list.item(i);
			String name = node.getLocalName();//不带命名空间的节点
			if (name != null) {
				if (name.equals("access")) {
					// For example access wrapping personalandother becomes PERSONALANDOTHER; an
					// unknown name makes valueOf throw IllegalArgumentException.
					Node subNode = EppEntityUtil.getFirstElement(node);
					// Reads the first element child, with or without indentation text before it.
					// Its name must be unprefixed.
					this.access = DcpAccess.valueOf(subNode.getNodeName().toUpperCase());
				}
				if (name.equals("statement")) {
					EppDataCollectionPolicyStatement dcps = new EppDataCollectionPolicyStatement();
					dcps.fromXML(doc, node);
					// Statements are appended to the existing list in document order, so parsing
					// twice into one object accumulates them.
					this.dcpStatement.add(dcps);
				}
				if (name.equals("expiry")) {
					Node subNode = EppEntityUtil.getFirstElement(node);
					this.expiry = DcpExpiry.valueOf(subNode.getNodeName().toUpperCase());
				}
			}
		}
		return this;
	}

	@Override
	public Element toXML(Document doc, String tag){
		// All elements here are created unprefixed and without a namespace; the caller chooses the
		// body tag.
		Element body = doc.createElement(tag);
		Element elmAccess = doc.createElement("access");
		// access must be set before toXML, since toString is called on it unconditionally; a null
		// access throws NullPointerException.
		elmAccess.appendChild(doc.createElement(this.access.toString()));
		body.appendChild(elmAccess);
		for(EppDataCollectionPolicyStatement edcp : this.dcpStatement){
			Element elmStatement = edcp.toXML(doc, "statement");
			body.appendChild(elmStatement);
		}
		if(this.expiry != null){
			Element elmExpiry = doc.createElement("expiry");
			elmExpiry.appendChild(doc.createElement(this.expiry.toString()));
			body.appendChild(elmExpiry);
		}
		return body;
	}
	@Override 
	public String toString() { 
	return toString("dcp"); 
	}
}
