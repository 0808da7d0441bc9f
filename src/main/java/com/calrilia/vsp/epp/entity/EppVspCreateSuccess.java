/*
 * Models a successful create response and converts it between field values and a DOM element.
 * toXML builds a "<tag>:success" element and appends one child for each non-null field in a fixed
 * order: code, status, crDate, the verification code and the auth info. Null fields are left out.
 * fromXML walks the direct children of a node, matches them by local name and fills the matching
 * fields, so an instance can be created empty and then populated from parsed XML.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppVspCreateSuccess extends EppEntity{
    private String        code;
    private String        status;              /**<状态*/
    private Calendar      crDate;
    private EppVerificationCode  vcode;        /**<回执结构参数*/
    private EppAuthInfo  authInfo;              /**<授权认证*/
    public EppVspCreateSuccess(){}

    public EppVspCreateSuccess(String code,String status,Calendar crDate,EppVerificationCode vcode,EppAuthInfo authInfo){
        this.code = code;
        this.status=status;
        this.crDate = crDate;
        this.vcode = vcode;
        this.authInfo = authInfo;
    }
    
    @Override
    public Element toXML(Document doc, String tag) {
        // The prefix is joined with a colon, so tag "nv" gives "nv:success" with children such as
        // "nv:code"; the caller's prefix is used only for the first three children.
        Element body = doc.createElement(tag + ":success");
        if(code != null){
            Element elm = doc.createElement(tag + ":code");
            body.appendChild(elm);
            // The text is trimmed before it is written, so " 123 " is sent as "123"; the stored
            // field itself is left unchanged.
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
        if(vcode != null){
            // The verification code is serialised by its own toXML with the literal prefix
            // "verificationCode", not the caller's tag.
            body.appendChild(vcode.toXML(doc, "verificationCode"));
        }
        if(authInfo != null){
            // Auth info is always written with the "nv" prefix, whatever tag was passed in.
            Element elm = authInfo.toXML(doc, "nv");
            body.appendChild(elm);
        }
        return body;
    }

    @Override
    public EppEntity fromXML(Document doc, Node root) {
        NodeList childNodes = root.getChildNodes();
        for(int i= 0; i< childNodes.getLength(); i++){
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            // Text and comment nodes between elements have no local name and are skipped here, and
            // so are elements from a parser that is not namespace-aware, whose getLocalName
            // returns null.
            if(StringUtils.isBlank(itemName))
                continue;
            if("code".equals(itemName)){
                this.setCode(EppEntityUtil.getText(item));
                continue;
            }
            if("status".equals(itemName)){
                this.setStatus(EppEntityUtil.getText(item));
                continue;
            }
            if("crDate".equals(itemName)){
                this.setCrDate(EppEntityUtil.getDate(item));
                continue;
            }
            // On this path the verification code is read from an "encodedSignedCode" child: a
            // fresh EppVerificationCode parses it and the result is cast back. A later child with
            // the same name replaces the earlier value.
            if("encodedSignedCode".equals(itemName)){
                EppVerificationCode signedcode = new EppVerificationCode();
                this.setVcode((EppVerificationCode)signedcode.fromXML(doc, item));
                continue;
            }
            if("authInfo".equals(itemName)){
                EppAuthInfo authInfo = new EppAuthInfo();
                this.authInfo = ((EppAuthInfo)authInfo.fromXML(doc, item));continue;
            }
        }

        // Returns the same instance, so parsed values accumulate on the object fromXML was called
        // on, and fields with no matching child keep their previous values.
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

    public EppVerificationCode getVcode() {
        return vcode;
    }

    public void setVcode(EppVerificationCode vcode) {
        this.vcode = vcode;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public EppAuthInfo getAuthInfo() {
        return authInfo;
    }

    public void setAuthInfo(EppAuthInfo authInfo) {
        this.authInfo = authInfo;
    }
}
