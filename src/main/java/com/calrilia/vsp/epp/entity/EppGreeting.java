/*
 * Models the greeting a server sends on connect: server id, server date, service menu and data
 * collection policy. toXML builds an epp element that wraps a greeting body, and toString
 * serializes that through the base class. fromXML looks up the greeting element in the whole
 * document and fills this instance from its children.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * On connect message for epp server
 */
public class EppGreeting extends EppEntity {
    String svId;
    Calendar svDate;
    EppSVCMenu svcMenu;
    EppDataCollectionPolicy dcp;

	public String getSvId() {
		return svId;
	}

	public void setSvId(String svId) {
		this.svId = svId;
	}

	public Calendar getSvDate() {
		return svDate;
	}

	public void setSvDate(Calendar svDate) {
		this.svDate = svDate;
	}

	public EppSVCMenu getSvcMenu() {
		return svcMenu;
	}

	public void setSvcMenu(EppSVCMenu svcMenu) {
		this.svcMenu = svcMenu;
	}

	public EppDataCollectionPolicy getDcp() {
		return dcp;
	}

	public void setDcp(EppDataCollectionPolicy dcp) {
		this.dcp = dcp;
	}

	@Override
    public String toString() {
        // Passes greeting as the body tag, so the resulting string is the epp element with
        // greeting inside it.
        return toString("greeting");
    }

    @Override
    public Element toXML(Document doc, String tag) {
    	// toXML returns this outer element, not the tag element, so callers get the whole epp
    	// wrapper.
    	Element epp=EppEntityUtil.createElementNS(doc, "epp", null);
    	Element body = doc.createElement(tag);
        epp.appendChild(body);
        Element elm = doc.createElement("svID");
		elm.appendChild(doc.createTextNode(this.svId));
		body.appendChild(elm);
		elm = doc.createElement("svDate");
		elm.appendChild(EppEntityUtil.createTextNodeNew(doc,svDate));
		body.appendChild(elm);
		// svcMenu and dcp are dereferenced without a null check. Both must be set before
		// serializing, or a NullPointerException follows.
		body.appendChild(this.svcMenu.toXML(doc,"svcMenu"));
		body.appendChild(this.dcp.toXML(doc,"dcp"));
        return epp;
    }

    @Override
    public EppEntity fromXML(Document doc, Node node) {
    	// The node argument is ignored. The first element named greeting anywhere in doc is used,
    	// and null is returned when there is none.
    	NodeList nl= doc.getElementsByTagName("greeting");
    	if(nl==null||nl.getLength()==0){
    		return null;
    	}
    	NodeList list=nl.item(0).getChildNodes();
    	for(int i=0;i<list.getLength();i++){
    		Node childNode=list.item(i);
    		String name=childNode.getLocalName();
    		if(name!=null){
    			// Children are matched by local name. If a name repeats, the last occurrence wins
    			// because each match overwrites the field.
    			if (name.equals("svID")) 
    				this.setSvId(EppEntityUtil.getText(childNode));
    			if (name.equals("svDate"))
    				this.setSvDate(EppEntityUtil.getDate(childNode));
    	       if (name.equals("svcMenu")) {
    	        		EppSVCMenu svcMenu= new EppSVCMenu();
    	            	this.setSvcMenu((EppSVCMenu)svcMenu.fromXML(doc, childNode));
    	            }
    	       if (name.equals("dcp")) {
    	        		EppDataCollectionPolicy edcp=new EppDataCollectionPolicy();
    	            	this.setDcp((EppDataCollectionPolicy)edcp.fromXML(doc, childNode));
    	          }
    			}
    		}
    	return this;
    }
}
