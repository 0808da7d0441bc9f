/*
 * Models the session login command, which carries a client id, a password, an optional new
 * password, login options and service URIs. toXML requires clID, pw, options and svcs, writes them
 * in a fixed order into an element named by tag, and places that element directly under command,
 * followed by clTRID when it is set. fromXML reads the same children from a received login element
 * into this instance, and EppCommand.fromXML then sets clTRID from the enclosing command. Every
 * constructor sets the login command type, the null object type and the "command:login" name.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppLoginOptions;
import com.calrilia.vsp.epp.entity.EppLoginSvcs;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * login command: this login is associated with an client registrar. 
 * 
 *                login credential: registrar's clid / password
 *
 */
public class EppCommandLogin extends EppCommand {

    private String clID;
    private String pw;
    private String newPW;
    private EppLoginOptions options;
    private EppLoginSvcs svcs;
    
    /**
     * options and svcs stay null here, so toXML throws until they have been set, for example by
     * fromXML.
     */
    public EppCommandLogin() {
        //major section
        commandType = CMD_TYPE_LOGIN;
        objectType = OBJ_TYPE_NULL;
        commandName = "command:login";
    }
        
    public EppCommandLogin(String clID, String pw, String newPW, List<String> objURI, List<String> extURI) {
        this.clID = clID;
        this.pw = pw;
        this.newPW = newPW;
        // Options default to version "1.0" and language "en"; the seven-argument constructor takes
        // both explicitly.
        this.options = new EppLoginOptions("1.0", "en");
        this.svcs = new EppLoginSvcs(objURI, extURI);
        //major section
        commandType = CMD_TYPE_LOGIN;
        objectType = OBJ_TYPE_NULL;
        commandName = "command:login";
    }
    
    public EppCommandLogin(String clID, String pw, String newPW, String version, String lang, List<String> objURI, List<String> extURI) {
        this.clID = clID;
        this.pw = pw;
        this.newPW = newPW;
        this.options = new EppLoginOptions(version, lang);
        this.svcs = new EppLoginSvcs(objURI, extURI);
        //major section
        commandType = CMD_TYPE_LOGIN;
        objectType = OBJ_TYPE_NULL;
        commandName = "command:login";
    }
    
    public EppCommandLogin(String clID, String pw, String newPW, EppLoginOptions options, EppLoginSvcs svcs) {
        this.clID = clID;
        this.pw = pw;
        this.newPW = newPW;
        this.options = options;
        this.svcs = svcs;
        //major section
        commandType = CMD_TYPE_LOGIN;
        objectType = OBJ_TYPE_NULL;
        commandName = "command:login";
    }    

    @Override
    public Element toXML(Document doc, String tag) {
        // tag names the login element itself, because toXMLCommon below is given no command name.
        Element body = doc.createElement(tag);
        // newPW is the only optional field. A missing clID, pw, options or svcs stops
        // serialization with a RuntimeException before any envelope is built.
        if (clID != null && pw != null && options != null && svcs != null) {
            // write out: clID, pw, newPW, options, svcs
            Element elm = doc.createElement("clID");
            elm.appendChild(doc.createTextNode(clID));
            body.appendChild(elm);
            elm = doc.createElement("pw");
            elm.appendChild(doc.createTextNode(pw));
            body.appendChild(elm);
            if (newPW != null) {
                elm = doc.createElement("newPW");
                elm.appendChild(doc.createTextNode(newPW));
                body.appendChild(elm);
            }
                        
            elm = options.toXML(doc, "options"); //not null
            body.appendChild(elm);
            elm = svcs.toXML(doc, "svcs");       //not null
            body.appendChild(elm);
        } else {
            throw new RuntimeException("clID/pw/options/svcs  must not be null");
        }
        
        // With a null command name, toXMLCommon appends body directly under command instead of
        // nesting it inside another element.
        return toXMLCommon(doc, null, body);
    }

    @Override
    public EppEntity fromXML(Document doc, Node root) {
    	NodeList list = root.getChildNodes();
    	for (int i=0; i<list.getLength(); i++) {
            Node node = list.item(i);
            String name = node.getLocalName();
            // Nodes without a local name are skipped, and elements with names not listed here are
            // ignored.
            if (name != null) {
                if (name.equals("clID")) {
                    setClID(EppEntityUtil.getText(node));
                } else if (name.equals("pw")) {
                    setPw(EppEntityUtil.getText(node));
                } else if (name.equals("newPW")) {
                    setNewPW(EppEntityUtil.getText(node));
                } else if (name.equals("options")) {
                    EppLoginOptions options = new EppLoginOptions();
                    // options is replaced by whatever EppLoginOptions.fromXML returns, null
                    // included, whereas svcs below keeps its previous value when parsing returns
                    // null.
                    setOptions((EppLoginOptions)options.fromXML(doc, node));
                } else if (name.equals("svcs")) {
                    EppLoginSvcs svcs = new EppLoginSvcs();
                    svcs = (EppLoginSvcs)svcs.fromXML(doc, node);
                    if (svcs != null) {
                        setSvcs(svcs);
                    }
                }
            }
        }
        return this;
    }
 

    public String getClID() {
        return clID;
    }

    public void setClID(String clID) {
        this.clID = clID;
    }

    public String getPw() {
        return pw;
    }

    public void setPw(String pw) {
        this.pw = pw;
    }

    public String getNewPW() {
        return newPW;
    }

    public void setNewPW(String newPW) {
        this.newPW = newPW;
    }

    public EppLoginOptions getOptions() {
        return options;
    }

    public void setOptions(EppLoginOptions options) {
        this.options = options;
    }

    public EppLoginSvcs getSvcs() {
        return svcs;
    }

    public void setSvcs(EppLoginSvcs svcs) {
        this.svcs = svcs;
    }

}
