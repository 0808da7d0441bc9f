/*
 * Picks the concrete response-data type from the children of a resData element and returns that
 * type's parsed instance in place of itself. Only child elements with the nv prefix are examined,
 * and the first one named infData, creData, chkData or panData decides the type; that subclass's
 * fromXML then parses the element. If no such child exists the method returns this, which carries
 * no data of its own.
 */
package com.calrilia.vsp.epp.response;

import com.calrilia.vsp.epp.entity.EppEntity;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Response回应包装
 *
 */
public class EppResponseData extends EppResponse
{
    
    public EppEntity fromXML(Document doc, Node root)
    {
        NodeList list = root.getChildNodes();
        for (int i = 0; i < list.getLength(); i++)
        {
            Node node = list.item(i);
            String prefix = node.getPrefix();
            String name = node.getLocalName();
            // Matching is on the literal prefix nv, not on the namespace URI, so an element in the
            // default namespace or under another prefix is skipped.
            if (prefix == null || name == null)
            {
                continue;
            }
            if (prefix.equals("nv"))
            {
                if (name.equals("infData"))
                {
                    EppResponseDataInfo dataInfo = new EppResponseDataInfoVsp();
                    return dataInfo.fromXML(doc, node);
                }
                else if (name.equals("creData"))
                {
                    EppResponseDataCreate createData = new EppResponseDataCreateVsp();
                    return createData.fromXML(doc, node);
                }
                else if (name.equals("chkData"))
                {
                    EppResponseDataCheckVsp checkvsp = new EppResponseDataCheckVsp();
                    return checkvsp.fromXML(doc, node);
                }
                else if (name.equals("panData"))
                {
                    EppResponseDataPan pan = new EppResponseDataPan();
                    return pan.fromXML(doc, node);
                }
            }
        }
        return this;
    }
    
    public Element toXML(Document doc, String tag)
    {
        return null;
    }
    
    public String toString()
    {
        return null;
    }
    
}
