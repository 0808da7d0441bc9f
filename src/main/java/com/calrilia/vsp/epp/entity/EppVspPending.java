/*
 * Models a pending create response and maps it to and from a DOM element. toXML writes a
 * "<tag>:pending" element holding code, status and crDate children, each only when that field is
 * non-null. fromXML fills the same three fields from the direct children of a node, matched by
 * local name.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppVspPending extends EppEntity{
    private String        code;
    private String        status;
    private Calendar      crDate;
    
    public EppVspPending(){}
    /**
     * Leaves status null, so an instance built here writes no status element until setStatus is
     * called.
     */
    public EppVspPending(String code,Calendar crDate){
        this.code = code;
        this.crDate = crDate;
    }
    
    @Override
    public Element toXML(Document doc, String tag) {
        // Tag "nv" gives "nv:pending" with children such as "nv:code" and "nv:crDate"; the code
        // and status text is trimmed before it is written.
        Element body = doc.createElement(tag + ":pending");
        if(code != null){
            Element elm = doc.createElement(tag + ":code");
            body.appendChild(elm);
            
            elm.appendChild(doc.createTextNode(code.trim()));
        }
        if(status != null){
            Element elm = doc.createElement(tag + ":status");
            body.appendChild(elm);
            
            elm.appendChild(doc.createTextNode(status.trim()));
        }
        if(crDate != null){
            Element elm = doc.createElement(tag + ":crDate");
            body.appendChild(elm);
            
            elm.appendChild(EppEntityUtil.createTextNode(doc, crDate));
        }
        
        
        return body;
    }

    @Override
    public EppEntity fromXML(Document doc, Node root) {
        NodeList childNodes = root.getChildNodes();
        for(int i= 0; i< childNodes.getLength(); i++){
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            // Whitespace text nodes have no local name and are passed over. Element names that are
            // not matched fall through all three checks and are ignored, and a repeated name
            // overwrites the earlier value.
            if(StringUtils.isBlank(itemName))
                continue;
            if("code".equals(itemName)){ setCode(EppEntityUtil.getText(item));continue;}
            if("crDate".equals(itemName)){setCrDate(EppEntityUtil.getDate(item));continue;}
            if("status".equals(itemName)){setStatus(EppEntityUtil.getText(item));continue;}
        }
        return this;
    }

    @Override
    public String toString() {
        return null;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Calendar getCrDate() {
        return crDate;
    }

    public void setCrDate(Calendar crDate) {
        this.crDate = crDate;
    }
    public String getStatus() {
        return status;
    }
    public void setStatus(String status) {
        this.status = status;
    }
}
