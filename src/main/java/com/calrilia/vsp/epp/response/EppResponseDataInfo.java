/*
 * Shared base for info responses: holds the repository object fields roid, clID, crID, crDate,
 * upID, upDate and trDate, and parses them from the children of an infData element. Subclasses
 * call fromXMLCommon first, then make their own pass over the same children and use isCommonAttr
 * to skip names already handled here. Date children go through EppEntityUtil.getDate and the rest
 * through EppEntityUtil.getText.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.Calendar;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataInfo extends EppResponseData
{
    
    /** 资源库对象标识 */
    protected String roid;
    
    /** 客户端名称 */
    protected String clID = null;
    
    /** 创建者 */
    protected String crID = null;
    
    /** 创建日期 */
    protected Calendar crDate = null;
    
    /** 更新者 */
    protected String upID = null;
    
    /** 更新日期 */
    protected Calendar upDate = null;
    
    /** 传输日期 */
    protected Calendar trDate = null;
    
    /**
     * Comma-joined list of the common element names, searched as one string by isCommonAttr.
     */
    protected static final String COMMON_ATTR = "roid,clID,crID,crDate,upID,upDate,trDate";
    
    /**
     * Tests membership by substring search in COMMON_ATTR; for example crDate is found and gives
     * true, while a subclass name such as authInfo is absent and gives false.
     */
    protected static boolean isCommonAttr(String str)
    {
        // Without this check id would be found inside roid and treated as common, so subclasses
        // would skip an id child.
        if ("id".equals(str))
        {
            return false;
        }
        return COMMON_ATTR.indexOf(str) != -1;
    }
    
    protected void fromXMLCommon(Document doc, Node root)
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
            // isCommonAttr narrows the names first; the chain below then picks the field by exact
            // name, and a name that passes isCommonAttr but equals none of the seven is ignored.
            if (isCommonAttr(itemName))
            {
                // Each field takes the last matching child, and a field with no child keeps its
                // earlier value, null on a new object.
                if ("roid".equals(itemName))
                {
                    this.roid = EppEntityUtil.getText(item);
                }
                else if ("clID".equals(itemName))
                {
                    this.clID = EppEntityUtil.getText(item);
                }
                else if ("crID".equals(itemName))
                {
                    this.crID = EppEntityUtil.getText(item);
                }
                else if ("crDate".equals(itemName))
                {
                    this.crDate = EppEntityUtil.getDate(item);
                }
                else if ("upID".equals(itemName))
                {
                    this.upID = EppEntityUtil.getText(item);
                }
                else if ("upDate".equals(itemName))
                {
                    this.upDate = EppEntityUtil.getDate(item);
                }
                else if ("trDate".equals(itemName))
                {
                    this.trDate = EppEntityUtil.getDate(item);
                }
            }
        }
    }
    
    protected void toXMLCommon(Document doc, Element body)
    {
        
    }
    
    /**
     * 获取资源库对象标识
     * 
     * @return the 资源库对象标识
     */
    public String getRoid()
    {
        return roid;
    }
    
    /**
     * 设置资源库对象标识
     * 
     * @param roid the new 资源库对象标识
     */
    public void setRoid(String roid)
    {
        this.roid = roid;
    }
    
    /**
     * 获取客户端名称
     * 
     * @return the 客户端名称
     */
    public String getClID()
    {
        return clID;
    }
    
    /**
     * 设置客户端名称
     * 
     * @param clID the new 客户端名称
     */
    public void setClID(String clID)
    {
        this.clID = clID;
    }
    
    /**
     * 获取创建者
     * 
     * @return the 创建者
     */
    public String getCrID()
    {
        return crID;
    }
    
    /**
     * 设置创建者
     * 
     * @param crID the new 创建者
     */
    public void setCrID(String crID)
    {
        this.crID = crID;
    }
    
    /**
     * 获取创建日期
     * 
     * @return the 创建日期
     */
    public Calendar getCrDate()
    {
        return crDate;
    }
    
    /**
     * 设置创建日期
     * 
     * @param crDate the new 创建日期
     */
    public void setCrDate(Calendar crDate)
    {
        this.crDate = crDate;
    }
    
    /**
     * 获取更新者
     * 
     * @return the 更新者
     */
    public String getUpID()
    {
        return upID;
    }
    
    /**
     * 设置更新者
     * 
     * @param upID the new 更新者
     */
    public void setUpID(String upID)
    {
        this.upID = upID;
    }
    
    /**
     * 获取更新日期
     * 
     * @return the 更新日期
     */
    public Calendar getUpDate()
    {
        return upDate;
    }
    
    /**
     * 设置更新日期
     * 
     * @param upDate the new 更新日期
     */
    public void setUpDate(Calendar upDate)
    {
        this.upDate = upDate;
    }
    
    /**
     * 获取传输日期
     * 
     * @return the 传输日期
     */
    public Calendar getTrDate()
    {
        return trDate;
    }
    
    /**
     * 设置传输日期
     * 
     * @param trDate the new 传输日期
     */
    public void setTrDate(Calendar trDate)
    {
        this.trDate = trDate;
    }
}
