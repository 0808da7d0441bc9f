/*
 * Parses a creData element into create outcomes: success, fail and pending children are each
 * handed to a new entity of the matching type, and the returned object is stored. The outcomes are
 * independent fields, so a response carrying several of them keeps all, and a repeated child
 * overwrites the earlier one.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppVspCreateFail;
import com.calrilia.vsp.epp.entity.EppVspCreateSuccess;
import com.calrilia.vsp.epp.entity.EppVspPending;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataCreateVsp extends EppResponseDataCreate
{
    
    /** Response Create Success. */
    private EppVspCreateSuccess success;
    
    /** Response Create Fail. */
    private EppVspCreateFail fail;
    
    /** A authInfo.EppAuthInfo authInfo entity. */
    private EppAuthInfo authInfo;
    
    /** A pending.EppVspPending pending entity. */
    private EppVspPending pending;
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++)
        {
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            // Whitespace text and comment nodes have no local name and are skipped before the name
            // checks.
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            // Compared by local name only, so any prefix on success, fail or pending is accepted;
            // unknown children are ignored.
            if ("success".equals(itemName))
            {
                
                EppVspCreateSuccess success = new EppVspCreateSuccess();
                // The result of fromXML replaces the throwaway instance, and the cast expects
                // EppVspCreateSuccess.fromXML to return its own type.
                this.success = (EppVspCreateSuccess)success.fromXML(doc, item);
            }
            else if ("fail".equals(itemName))
            {
                EppVspCreateFail fail = new EppVspCreateFail();
                this.fail = (EppVspCreateFail)fail.fromXML(doc, item);
            }
            else if ("pending".equals(itemName))
            {
                EppVspPending pending = new EppVspPending();
                this.pending = (EppVspPending)pending.fromXML(doc, item);
            }
        }
        return this;
    }
    
    @Override
    public Element toXML(Document doc, String tagName)
    {
        return null;
    }
    
    public EppVspCreateSuccess getSuccess()
    {
        return success;
    }
    
    public void setSuccess(EppVspCreateSuccess success)
    {
        this.success = success;
    }
    
    public EppVspCreateFail getFail()
    {
        return fail;
    }
    
    public void setFail(EppVspCreateFail fail)
    {
        this.fail = fail;
    }
    
    public EppVspPending getPending()
    {
        return pending;
    }
    
    public void setPending(EppVspPending pending)
    {
        this.pending = pending;
    }
    
    public EppAuthInfo getAuthInfo()
    {
        return authInfo;
    }
    
    public void setAuthInfo(EppAuthInfo authInfo)
    {
        this.authInfo = authInfo;
    }
}
