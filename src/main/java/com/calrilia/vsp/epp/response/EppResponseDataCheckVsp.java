/*
 * Parses a chkData element by collecting each cd child, in document order, as an
 * EppResponseDataCheckResult into the inherited checkResults list, and returns itself so
 * EppResponseData.fromXML can hand it back.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataCheckVsp extends EppResponseDataCheck
{
    
    @Override
    public EppEntity fromXML(Document doc, Node root)
    {
        NodeList list = root.getChildNodes();
        for (int i = 0; i < list.getLength(); i++)
        {
            Node item = list.item(i);
            String itemName = item.getLocalName();
            if (itemName == null)
            {
                continue;
            }
            // Children other than cd are ignored; repeated calls keep appending to the same list.
            if ("cd".equals(itemName))
            {
                EppResponseDataCheckResult result = new EppResponseDataCheckResult();
                result.fromXML(doc, item);
                checkResults.add(result);
            }
        }
        return this;
    }
    
    @Override
    public Element toXML(Document doc, String tag)
    {
        return null;
    }
    
    @Override
    public String toString()
    {
        return null;
    }
    
}
