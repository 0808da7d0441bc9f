/*
 * Holds the object URIs and extension URIs of a login service list. toXML writes each object URI
 * as an objURI child and puts the extension URIs inside one svcExtension child. fromXML reads the
 * same layout back, using fromXMLSvcExt for the nested extURI elements. Both lists start empty, so
 * the add methods work on a new instance.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppLoginSvcs extends EppEntity {

    //  Login svc list
    private List<String> objURI = new ArrayList<String>();
    private List<String> extURI = new ArrayList<String>();

    public List<String> getObjURI() {
        return objURI;
    }

    public void setObjURI(List<String> objURI) {
        this.objURI = objURI;
    }

    public List<String> getExtURI() {
        return extURI;
    }

    public void setExtURI(List<String> extURI) {
        this.extURI = extURI;
    }

    public EppLoginSvcs() {
    }



    /**
     * The lists are stored as given, not copied. Later add calls therefore change the caller's
     * lists, and null lists are kept as null.
     */
    public EppLoginSvcs(List<String> objURI, List<String> extURI) {
        this.objURI = objURI;
        this.extURI = extURI;
    }

    public void addObjUri(String objUri) {
        this.objURI.add(objUri);
    }

    public void addExtUri(String extUri) {
        this.extURI.add(extUri);
    }

    public EppEntity fromXML(Document doc, Node root) {
        // Parsing fills a new instance and returns it, leaving this instance unchanged.
        EppLoginSvcs svcs = new EppLoginSvcs();
        NodeList list = root.getChildNodes();
        String name = null;
        Node node = null;
        for (int i = 0; i < list.getLength(); i++) {
            node = list.item(i);
            name = node.getLocalName();

            if (name != null){
            	if (name.equals("objURI")) 
            		svcs.addObjUri(EppEntityUtil.getText(node)); 
                // Extension URIs are taken only from inside svcExtension, never from the top
                // level.
                if (name.equals("svcExtension")) 
            	fromXMLSvcExt(node, svcs);
              }//end if

        }

        return svcs;
    	
      

    }

    private void fromXMLSvcExt(Node root, EppLoginSvcs svcs) {
        NodeList list = root.getChildNodes();
        String name = null;
        Node node = null;
        for (int i = 0; i < list.getLength(); i++) {
            node = list.item(i);
            name = node.getLocalName();

            if (name != null && name.equals("extURI")) {
                svcs.addExtUri(EppEntityUtil.getText(node));
            }
        }
    }

    public Element toXML(Document doc, String tag) {
        Element body = doc.createElement(tag);
        Element elm = null;
        // objURI must not be null, but an empty list is accepted and writes no objURI elements.
        if (this.objURI == null) {
            throw new RuntimeException("objURI  must not be null");
        } else {
            for (int i = 0; i < this.objURI.size(); i++) {
                String objUri = this.objURI.get(i);
                elm = doc.createElement("objURI");
                elm.appendChild(doc.createTextNode(objUri));
                body.appendChild(elm);
            }
        }


        // svcExtension is written whenever extURI is non-null, so an empty list gives an empty
        // svcExtension. For example, objURI [a, b] with extURI [] yields two objURI elements and
        // one empty svcExtension.
        if (this.extURI != null) {
            Element svcExt = doc.createElement("svcExtension");
            for (int i = 0; i < this.extURI.size(); i++) {
                String extUri = this.extURI.get(i);
                elm = doc.createElement("extURI");
                elm.appendChild(doc.createTextNode(extUri));
                svcExt.appendChild(elm);
            }

            body.appendChild(svcExt);
        }



        return body;
    }


    public String toString() {
        return null;
    }
}
