/*
 * Base for check responses: fromXMLCommon parses each cd child of the given node into an
 * EppResponseDataCheckResult and appends it to checkResults, which subclasses fill and callers
 * read through getCheckResults.
 */
package com.calrilia.vsp.epp.response;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppResponseDataCheck extends EppResponseData
{
    
    protected List<EppResponseDataCheckResult> checkResults = new ArrayList<EppResponseDataCheckResult>();
    
    protected void toXMLCommon(Document doc, Element body)
    {
        
    }
    
    /**
     * Appends without clearing, so calling it twice on the same node yields each result twice;
     * nodes without a local name, such as whitespace text, are skipped.
     */
    protected void fromXMLCommon(Document doc, Node root)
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
            if ("cd".equals(itemName))
            {
                EppResponseDataCheckResult result = new EppResponseDataCheckResult();
                result.fromXML(doc, item);
                checkResults.add(result);
            }
        }
    }
    
    public List<EppResponseDataCheckResult> getCheckResults()
    {
        return checkResults;
    }
    
    public void setCheckResults(List<EppResponseDataCheckResult> checkResults)
    {
        this.checkResults = checkResults;
    }
    
}
