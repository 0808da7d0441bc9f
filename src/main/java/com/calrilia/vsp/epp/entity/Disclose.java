/*
 * Models a disclose block: a flag attribute, the name, org and addr variants keyed by postal info
 * type, and whether voice, fax and email are flagged. toXML writes an element only for entries
 * marked true. fromXML marks each element it sees as true, so false and absent entries look the
 * same after a round trip. fromXML adds to the current maps and fields instead of replacing them.
 */
package com.calrilia.vsp.epp.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class Disclose extends EppEntity {

	private boolean flag; //是否隐藏
	
	/**位置类型：包含localized type="loc" 本地  OR Internationalized  type="int" 国际化，可多种*/
	private Map<PostalInfoType, Boolean> name = new HashMap<PostalInfoType, Boolean>();
	private Map<PostalInfoType, Boolean> org = new HashMap<PostalInfoType, Boolean>();
	private Map<PostalInfoType, Boolean> addr = new HashMap<PostalInfoType, Boolean>();
	
	/**电话号码*/
	private Boolean voice = false;
	
	/**传真号码*/
	private Boolean fax = false;
	
	/**
	 * Like voice and fax, starts false; null and false both suppress the element in toXML.
	 */
	private Boolean email = false;
	
	public boolean isFlag() {
		return flag;
	}
	public void setFlag(boolean flag) {
		this.flag = flag;
	}

	public Map<PostalInfoType, Boolean> getName() {
		return name;
	}
	public void setName(Map<PostalInfoType, Boolean> name) {
		this.name = name;
	}
	public Map<PostalInfoType, Boolean> getOrg() {
		return org;
	}
	public void setOrg(Map<PostalInfoType, Boolean> org) {
		this.org = org;
	}
	public Map<PostalInfoType, Boolean> getAddr() {
		return addr;
	}
	public void setAddr(Map<PostalInfoType, Boolean> addr) {
		this.addr = addr;
	}
	public Boolean getVoice() {
		return voice;
	}
	public void setVoice(Boolean voice) {
		this.voice = voice;
	}
	public Boolean getFax() {
		return fax;
	}
	public void setFax(Boolean fax) {
		this.fax = fax;
	}
	public Boolean getEmail() {
		return email;
	}
	public void setEmail(Boolean email) {
		this.email = email;
	}
	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement(tag + ":disclose");
		String attrValue = "0";
		if(flag){
			attrValue = "1";
		}
		// The flag attribute is always written, even when no child element follows.
		body.setAttribute("flag", attrValue);
		
		if(this.name != null){
			// Iteration follows HashMap order, so when both loc and int are true their relative
			// order in the output is not fixed.
			Iterator<PostalInfoType> iteratorName = this.name.keySet().iterator();
			while(iteratorName.hasNext()) {
				Element elm = doc.createElement(tag + ":name");
                switch (iteratorName.next()){
                case LOC:
                    // Only keys mapped to true produce an element; for example {LOC=true,
                    // INT=false} yields a single name element with type loc.
                    if(this.name.get(PostalInfoType.LOC)){
                    	elm.setAttribute("type", "loc");
                    	body.appendChild(elm);
                    }
                    break;
                case INT:
                	if(this.name.get(PostalInfoType.INT)){
                		elm.setAttribute("type", "int");
                    	body.appendChild(elm);
                	}
                    break;
                }
            }
		}
		// Same rule as name: one org element per key mapped to true.
		if(this.org != null){
			Iterator<PostalInfoType> iteratorOrg = this.org.keySet().iterator();
			while(iteratorOrg.hasNext()) {
				Element elm = doc.createElement(tag + ":org");
                switch (iteratorOrg.next()){
                case LOC:
                	if(this.org.get(PostalInfoType.LOC)){
                		elm.setAttribute("type", "loc");
                		body.appendChild(elm);
                	}
                    break;
                case INT:
                	if(this.org.get(PostalInfoType.INT)){
                		elm.setAttribute("type", "int");
                		body.appendChild(elm);
                	}
                    break;
                }
            }
		}
		// Same rule again: one addr element per true key.
		if(this.addr != null){
			Iterator<PostalInfoType> iteratorAddr = this.addr.keySet().iterator();
			while(iteratorAddr.hasNext()) {
				Element elm = doc.createElement(tag + ":addr");
                switch (iteratorAddr.next()){
                case LOC:
                	if(this.addr.get(PostalInfoType.LOC)){
                		elm.setAttribute("type", "loc");
                    	body.appendChild(elm);
                	}
                    break;
                case INT:
                	if(this.addr.get(PostalInfoType.INT)){
                		elm.setAttribute("type", "int");
                    	body.appendChild(elm);
                	}
                    break;
                }
            }
		}
		// A null voice is treated like false and writes nothing.
		if(this.voice != null){
			if(this.voice){
				Element elm = doc.createElement(tag + ":voice");
				body.appendChild(elm);
			}
		}
		if(this.fax != null){
			if(this.fax){
				Element elm = doc.createElement(tag + ":fax");
				body.appendChild(elm);
			}
		}
		if(this.email != null){
			if(this.email){
				Element elm = doc.createElement(tag + ":email");
				body.appendChild(elm);
			}
		}
		
		return body;
	}
	@Override
	public EppEntity fromXML(Document doc, Node root) {
		// A missing flag attribute reads as an empty string, so flag ends false; besides 1, true
		// in any letter case also sets it.
		String flagStr = ((Element)root).getAttribute("flag");
		// toXML writes "1"/"0"
		this.flag = "1".equals(flagStr) || Boolean.valueOf(flagStr);
		NodeList childNodes = root.getChildNodes();
		for (int i=0;i<childNodes.getLength();i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			if(!StringUtils.isBlank(itemName)){
				if("name".equals(itemName)) {
					String type = ((Element)item).getAttribute("type");
					// The type attribute is upper-cased to match the enum, so loc maps to LOC; a
					// missing or unknown type makes valueOf throw IllegalArgumentException.
					PostalInfoType pit = PostalInfoType.valueOf(type.toUpperCase());
					// Entries are only added as true; keys already in the map stay, so parsing
					// into a reused object merges with what was there.
					this.name.put(pit, true);
				} else if("org".equals(itemName)) {
					String type = ((Element)item).getAttribute("type");
					PostalInfoType pit = PostalInfoType.valueOf(type.toUpperCase());
					this.org.put(pit, true);
				} else if("addr".equals(itemName)) {
					String type = ((Element)item).getAttribute("type");
					PostalInfoType pit = PostalInfoType.valueOf(type.toUpperCase());
					this.addr.put(pit, true);
				} else if("voice".equals(itemName)) {
					// Presence alone sets voice, fax and email; fromXML never resets them to
					// false.
					this.voice = true;
				} else if("fax".equals(itemName)) {
					this.fax = true;
				} else if("email".equals(itemName)) {
					this.email = true;
				} 
			}
		}			
		return this;
	}
	@Override
	public String toString() {
		return null;
	}

}
