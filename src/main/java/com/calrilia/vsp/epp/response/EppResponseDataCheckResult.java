/*
 * Holds one checked name with its availability, restricted flag and optional reason, filled from a
 * cd element. fromXML reads the name element's text together with its avail and restricted
 * attributes, and parses a reason element through EppMessage. Both children are matched by local
 * name inside one loop, so they may come in either order and a repeated child overwrites the
 * earlier value. toString lists all four fields for logging.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppMessage;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataCheckResult extends EppEntity
{
    
    /** 查询结果名称. */
    private String name;
    
    /** 不能创建原因说明. */
    private EppMessage reason;
    
    /**
     * Stays false unless a restricted attribute reads 1 or true; the three-argument constructor
     * does not set it.
     */
    private boolean restricted;
    
    /** 查询结果可用性. true代表可用. */
    private boolean avail;
    
    public EppResponseDataCheckResult()
    {
        
    }
    
    /**
     * Instantiates a new epp response data check result.
     * 
     * @param name 名称
     * @param reason 不能创建原因说明
     * @param avail 查询结果可用性
     */
    public EppResponseDataCheckResult(String name, EppMessage reason, boolean avail)
    {
        super();
        this.name = name;
        this.reason = reason;
        this.avail = avail;
    }
    
    @Override
    public Element toXML(Document doc, String tagName)
    {
        return null;
    }
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        NodeList childNodes = root.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++)
        {
            Node item = childNodes.item(i);
            String itemName = item.getLocalName();
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            // Compared by local name only, so any namespace prefix on name or reason is accepted.
            if ("name".equals(itemName))
            {
                this.name = EppEntityUtil.getText(item);
                // The DOM returns an empty string for a missing attribute, so a name element
                // without avail, or with any value other than 1, 0, true or false in any case,
                // leaves avail at its previous value, false on a new object.
                String availStr = ((Element)item).getAttribute("avail");
                if (availStr.equalsIgnoreCase("1") || availStr.equalsIgnoreCase("true"))
                {
                    this.avail = true;
                }
                else if (availStr.equalsIgnoreCase("0") || availStr.equalsIgnoreCase("false"))
                {
                    this.avail = false;
                }
                
                // Parsed like avail: for example restricted="TRUE" sets true, while
                // restricted="no" leaves the field unchanged.
                if (((Element)item).getAttribute("restricted") != null)
                {
                    String restrictedStr = ((Element)item).getAttribute("restricted");
                    if (restrictedStr.equalsIgnoreCase("1") || restrictedStr.equalsIgnoreCase("true"))
                    {
                        this.restricted = true;
                    }
                    else if (restrictedStr.equalsIgnoreCase("0") || restrictedStr.equalsIgnoreCase("false"))
                    {
                        this.restricted = false;
                    }
                }
            }
            else if ("reason".equals(itemName))
            {
                EppMessage eppMessage = new EppMessage();
                // Keeps the object EppMessage.fromXML returns, cast back to EppMessage.
                this.reason = (EppMessage)eppMessage.fromXML(doc, item);
            }
        }
        return this;
    }
    
    /**
     * Gets the name.
     * 
     * @return the name
     */
    public String getName()
    {
        return name;
    }
    
    /**
     * Sets the name.
     * 
     * @param name the new name
     */
    public void setName(String name)
    {
        this.name = name;
    }
    
    /**
     * Gets the reason.
     * 
     * @return the reason
     */
    public EppMessage getReason()
    {
        return reason;
    }
    
    /**
     * Sets the reason.
     * 
     * @param reason the new reason
     */
    public void setReason(EppMessage reason)
    {
        this.reason = reason;
    }
    
    /**
     * Gets the avail.
     * 
     * @return the avail
     */
    public boolean getAvail()
    {
        return avail;
    }
    
    /**
     * Sets the avail.
     * 
     * @param avail the new avail
     */
    public void setAvail(boolean avail)
    {
        this.avail = avail;
    }
    
    /**
     * Checks if is restricted.
     * 
     * @return true, if is restricted
     */
    public boolean isRestricted()
    {
        return restricted;
    }
    
    /**
     * Sets the restricted.
     * 
     * @param restricted the new restricted
     */
    public void setRestricted(boolean restricted)
    {
        this.restricted = restricted;
    }
    
    /**
     * A missing reason is printed as null by StringBuilder.append.
     */
    @Override
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.append("EppResponseDataCheckResult [name=");
        builder.append(name);
        builder.append(", reason=");
        builder.append(reason);
        builder.append(", restricted=");
        builder.append(restricted);
        builder.append(", avail=");
        builder.append(avail);
        builder.append("]");
        return builder.toString();
    }
    
}
