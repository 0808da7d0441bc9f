/*
 * Represents the logout command, which has no payload: toXML emits an empty element named by tag
 * under command plus clTRID, and fromXML only picks up clTRID.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * logout command
 * 
 * 
 *
 */
public class EppCommandLogout extends EppCommand {

    public EppCommandLogout() {
        //major section
        commandType = CMD_TYPE_LOGOUT;
        objectType = OBJ_TYPE_NULL;
        commandName = "logout";
    }

    @Override
    public Element toXML(Document doc, String tag) {
        return toXMLCommon(doc, tag, null, null, null);
    }

    @Override
    public EppEntity fromXML(Document doc, Node root) {
        NodeList list = root.getChildNodes();
        for (int i=0; i<list.getLength(); i++) {
            Node node = list.item(i);
            String name = node.getLocalName();
            if (name != null) {
                // Returns as soon as a logout child is met, so a clTRID placed after it is not
                // read here; in every case the result is this instance.
                if (name.equals("logout")) {
                    return this;
                } else if (name.equals("clTRID")) {
                    setClTRID(EppEntityUtil.getText(node));
                }
            }
        }
        return this;
    }

}
