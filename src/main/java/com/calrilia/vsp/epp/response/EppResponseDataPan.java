/*
 * Parses a panData element into a code, a status, a message and a date. fromXML matches each child
 * by local name and stores it through the setters, converting paDate with EppEntityUtil.getDate
 * and taking the rest as text. Other children are ignored, and a repeated child overwrites the
 * earlier one.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataPan extends EppResponseData
{
    
    /**
     * Status strings offered to callers for comparing with getPaStatus; fromXML stores paStatus as
     * raw text and does not check it against them.
     */
    public static final String STATUS_PENDING = "pending";
    
    public static final String STATUS_COMPLIANT = "compliant";
    
    public static final String STATUS_NON_COMPLIANT = "nonCompliant";
    
    protected String code;
    
    /**
     * Raw paStatus text, null until a paStatus child is parsed.
     */
    protected String paStatus;
    
    protected String msg;
    
    /** 认证日期. */
    protected Calendar paDate;
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++)
        {
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            // Text nodes between elements have no local name and are skipped.
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            // Values pass through the setters, so a subclass overriding setCode, setPaStatus,
            // setPaDate or setMsg also sees parsed data.
            if ("code".equals(itemName))
            {
                setCode(EppEntityUtil.getText(item));
            }
            else if ("paStatus".equals(itemName))
            {
                setPaStatus(EppEntityUtil.getText(item));
            }
            else if ("paDate".equals(itemName))
            {
                setPaDate(EppEntityUtil.getDate(item));
            }
            else if ("msg".equals(itemName))
            {
                setMsg(EppEntityUtil.getText(item));
            }
            
        }
        return this;
    }
    
    @Override
    public Element toXML(Document doc, String tag)
    {
        return null;
    }
    
    /**
     * Gets the code.
     * 
     * @return the code
     */
    public String getCode()
    {
        return code;
    }
    
    /**
     * Sets the code.
     * 
     * @param code the new code
     */
    public void setCode(String code)
    {
        this.code = code;
    }
    
    public String getPaStatus()
    {
        return paStatus;
    }
    
    public void setPaStatus(String paStatus)
    {
        this.paStatus = paStatus;
    }
    
    public String getMsg()
    {
        return msg;
    }
    
    public void setMsg(String msg)
    {
        this.msg = msg;
    }
    
    /**
     * Gets the 认证日期.
     * 
     * @return the 认证日期
     */
    public Calendar getPaDate()
    {
        return paDate;
    }
    
    /**
     * Sets the 认证日期.
     * 
     * @param paDate the new 认证日期
     */
    public void setPaDate(Calendar paDate)
    {
        this.paDate = paDate;
    }
    
}
