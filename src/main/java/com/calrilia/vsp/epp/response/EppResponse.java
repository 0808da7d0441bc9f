/*
 * Models a parsed EPP response and can write part of it back into DOM. fromXML finds the first
 * response element in the document and walks its children by local name. It passes each result,
 * msgQ, resData and trID element to a fresh entity's fromXML and keeps what that returns. Results
 * with equal codes are merged by addResult, and isSuccess reads the merged list.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppExtValue;
import com.calrilia.vsp.epp.entity.EppMsgQ;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.entity.EppTransactionId;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponse extends EppEntity
{
    
    /**
     * Kept in arrival order, with one entry per distinct code when filled through addResult;
     * setResults replaces the list wholesale, and addResult and toXML need it to be non-null.
     */
    private List<EppResult> results = new ArrayList<EppResult>();
    
    /* 消息队列 msgQ */
    private EppMsgQ msgQ;
    
    /**
     * Holds what EppResponseData.fromXML returned: a check, create, info or pan subclass for a
     * recognised nv element, or the plain EppResponseData when none matched.
     */
    private EppResponseData resData;
    
    /* 事务标识 trID */
    private EppTransactionId trID;
    
    public EppEntity fromXML(Document doc, Node node)
    {
        // Searches the whole document rather than the node argument, so the first response element
        // anywhere wins; with no response element the method returns null instead of this.
        NodeList list = doc.getElementsByTagName("response");
        if (null == list || 0 == list.getLength())
        {
            return null;
        }
        
        Node response = list.item(0);
        list = response.getChildNodes();
        // Text and comment nodes have no local name and are skipped; a repeated msgQ, resData or
        // trID element overwrites the earlier one.
        for (int i = 0; i < list.getLength(); i++)
        {
            Node item = list.item(i);
            String itemName = item.getLocalName();
            if (StringUtils.isBlank(itemName))
            {
                continue;
            }
            
            if (itemName.equals("result"))
            {
                EppResult eppResult = new EppResult();
                addResult((EppResult)eppResult.fromXML(doc, item));
            }
            else if (itemName.equals("msgQ"))
            {
                EppMsgQ msgQ = new EppMsgQ();
                this.msgQ = (EppMsgQ)msgQ.fromXML(doc, item);
            }
            else if (itemName.equals("resData"))
            {
                EppResponseData responseData = new EppResponseData();
                resData = (EppResponseData)responseData.fromXML(doc, item);
            }
            else if (itemName.equals("trID"))
            {
                EppTransactionId trID = new EppTransactionId();
                this.trID = (EppTransactionId)trID.fromXML(doc, item);
            }
        }
        
        return this;
    }
    
    /**
     * Writes epp > tag with the results, msgQ and trID, the way EppGreeting wraps its body. resData
     * is left out: the response data classes write no XML.
     */
    public Element toXML(Document doc, String tag)
    {
        Element epp = EppEntityUtil.createElementNS(doc, "epp", null);
        Element body = doc.createElement(tag);
        epp.appendChild(body);
        for (EppResult result : results)
        {
            body.appendChild(result.toXML(doc, "result"));
        }
        if (msgQ != null)
        {
            body.appendChild(msgQ.toXML(doc, "msgQ"));
        }
        if (trID != null)
        {
            body.appendChild(trID.toXML(doc, "trID"));
        }
        return epp;
    }
    
    /**
     * Null is ignored. If a stored result has the same code, the new result's values and extension
     * values are appended to it and the new object is dropped; otherwise it goes at the end. For
     * example, code 1000 with value a, then code 1000 with value b, leaves one result holding a
     * and b.
     */
    public void addResult(EppResult newResult)
    {
        if (newResult == null)
        {
            return;
        }
        
        int newCode = newResult.getCode();
        for (int i = 0; i < results.size(); i++)
        {
            EppResult oneResult = results.get(i);
            int oneCode = oneResult.getCode();
            if (newCode == oneCode)
            {
                List<String> newValues = newResult.getValues();
                for (int j = 0; j < newValues.size(); j++)
                {
                    oneResult.addValue(newValues.get(j));
                }
                List<EppExtValue> newExtValues = newResult.getExtentValues();
                for (int j = 0; j < newExtValues.size(); j++)
                {
                    oneResult.addExtValue(newExtValues.get(j));
                }
                return;
            }
        }
        results.add(newResult);
    }
    
    /**
     * Returns true as soon as any code is below 2000, so codes 1000 and 2303 together count as
     * success; a null or empty list gives false.
     */
    public boolean isSuccess()
    {
        if (results == null || results.size() <= 0)
        {
            return false;
        }
        for (int i = 0; i < results.size(); i++)
        {
            EppResult result = results.get(i);
            if (result.getCode() < 2000)
            {
                return true;
            }
        }
        return false;
    }
    
    public String toString()
    {
        return toString("response");
    }
    
    public List<EppResult> getResults()
    {
        return results;
    }
    
    public void setResults(List<EppResult> results)
    {
        this.results = results;
    }
    
    public EppMsgQ getMsgQ()
    {
        return msgQ;
    }
    
    public void setMsgQ(EppMsgQ msgQ)
    {
        this.msgQ = msgQ;
    }
    
    public EppResponseData getResData()
    {
        return resData;
    }
    
    public void setResData(EppResponseData resData)
    {
        this.resData = resData;
    }
    
    public EppTransactionId getTrID()
    {
        return trID;
    }
    
    public void setTrID(EppTransactionId trID)
    {
        this.trID = trID;
    }
    
    /**
     * 设置trID
     */
    public void setTransactionId(EppTransactionId eppTransactionId)
    {
        trID = eppTransactionId;
    }
    
}
