/*
 * Parses an infData element for the signed-code info response. fromXML fills the shared fields
 * through fromXMLCommon and then walks the same children again, skipping the common names. It
 * hands signedCode, input and authInfo children to new EppInfoSignCode, EppResponseInput and
 * EppAuthInfo objects, storing what their fromXML returns.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppInfoSignCode;
import com.calrilia.vsp.epp.entity.EppResponseInput;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataInfoVsp extends EppResponseDataInfo
{
    
    /** 签名信息 */
    private EppInfoSignCode signCode;
    
    /** 原始输入信息 */
    private EppResponseInput input;
    
    /** 权限信息 */
    private EppAuthInfo authInfo;
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        // Runs before the second loop, so the inherited fields are set even when no other children
        // exist.
        fromXMLCommon(doc, root);
        
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++)
        {
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            // Skips names fromXMLCommon already consumed; an id child is not skipped but matches
            // none of the checks below, so it is ignored.
            if (isCommonAttr(itemName))
            {
                continue;
            }
            // Matching is by local name only, and a repeated signedCode, input or authInfo child
            // overwrites the earlier one.
            if ("signedCode".equals(itemName))
            {
                EppInfoSignCode signCode = new EppInfoSignCode();
                this.signCode = (EppInfoSignCode)signCode.fromXML(doc, item);
            }
            else if ("input".equals(itemName))
            {
                EppResponseInput input = new EppResponseInput();
                this.input = (EppResponseInput)input.fromXML(doc, item);
            }
            
            // A separate if rather than an else-if; because the names differ, an authInfo child
            // still reaches only this branch.
            if ("authInfo".equals(itemName))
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
    
    public EppInfoSignCode getSignCode()
    {
        return signCode;
    }
    
    public void setSignCode(EppInfoSignCode signCode)
    {
        this.signCode = signCode;
    }
    
    /**
     * 获取权限信息
     * 
     * @return the 权限信息
     */
    public EppAuthInfo getAuthInfo()
    {
        return authInfo;
    }
    
    /**
     * 设置权限信息
     * 
     * @param authInfo the new 权限信息
     */
    public void setAuthInfo(EppAuthInfo authInfo)
    {
        this.authInfo = authInfo;
    }
    
    /**
     * 获取原始输入信息
     * 
     * @return the 原始输入信息
     */
    public EppResponseInput getInput()
    {
        return input;
    }
    
    /**
     * 设置原始输入信息
     * 
     * @param input the new 原始输入信息
     */
    public void setInput(EppResponseInput input)
    {
        this.input = input;
    }
    
}
