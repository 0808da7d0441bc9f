/*
 * Parses an infData element for the info response keyed by a code. After fromXMLCommon fills the
 * shared fields, fromXML makes a second pass over the same children. It takes the text of code,
 * parses encodedSignedCode through EppVerificationCode and authInfo through EppAuthInfo, and
 * ignores the common names and any other child.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppVerificationCode;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataInfoVspFromCode extends EppResponseDataInfo
{
    
    /** 标识符. */
    private String code;
    
    /** 编码. */
    private EppVerificationCode signedcode;
    
    /** 信息类型. */
    private String infoType;
    
    /** 权限信息. */
    private EppAuthInfo authInfo;
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        // Must run first, because the loop below skips the common names and leaves those fields to
        // be filled only here.
        fromXMLCommon(doc, root);
        
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++)
        {
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            
            // Prints each child's local name to standard output, including null for text nodes,
            // because it runs before the blank check.
            System.out.println("vspinfo---------" + itemName);
            
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            if (isCommonAttr(itemName))
            {
                continue;
            }
            // The three branches are exclusive; a repeated child overwrites the field, and code is
            // kept as plain text rather than parsed.
            if ("code".equals(itemName))
            {
                this.code = EppEntityUtil.getText(item);
            }
            else if ("encodedSignedCode".equals(itemName))
            {
                EppVerificationCode signedcode = new EppVerificationCode();
                // The object returned by EppVerificationCode.fromXML replaces the fresh instance.
                this.signedcode = (EppVerificationCode)signedcode.fromXML(doc, item);
            }
            else if ("authInfo".equals(itemName))
            {
                EppAuthInfo authInfo = new EppAuthInfo();
                this.authInfo = (EppAuthInfo)authInfo.fromXML(doc, item);
            }
        }
        
        return this;
    }
    
    @Override
    public Element toXML(Document doc, String tagName)
    {
        return null;
    }
    
    /**
     * 获取权限信息.
     * 
     * @return the authInfo
     */
    public EppAuthInfo getAuthInfo()
    {
        return authInfo;
    }
    
    /**
     * 设置权限信息.
     * 
     * @param authInfo the new 权限信息
     */
    public void setAuthInfo(EppAuthInfo authInfo)
    {
        this.authInfo = authInfo;
    }
    
    /**
     * 获取标识符.
     * 
     * @return the 标识符
     */
    public String getCode()
    {
        return code;
    }
    
    /**
     * 设置标识符.
     * 
     * @param code the new 标识符
     */
    public void setCode(String code)
    {
        this.code = code;
    }
    
    /**
     * 获取编码.
     * 
     * @return the 编码
     */
    public EppVerificationCode getSignedcode()
    {
        return signedcode;
    }
    
    /**
     * 设置编码.
     * 
     * @param signedcode the new 编码
     */
    public void setSignedcode(EppVerificationCode signedcode)
    {
        this.signedcode = signedcode;
    }
    
    /**
     * 获取信息类型.
     * 
     * @return the 信息类型
     */
    public String getInfoType()
    {
        return infoType;
    }
    
    /**
     * 设置信息类型.
     * 
     * @param infoType the new 信息类型
     */
    public void setInfoType(String infoType)
    {
        this.infoType = infoType;
    }
    
}
