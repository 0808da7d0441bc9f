package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * EPP command and sub classes present all of EPP's command elements in XML file. 
 * 
 * This is main class of EPP command, just provide basic framework for all of sub classes.
 *
 */
public class EppCommand extends EppEntity {
	//major section
	protected String clTRID;
	protected String commandType;
	protected String objectType;
	protected String commandName;

	public static final String CMD_TYPE_UNKNOWM = "unknown";
	public static final String CMD_TYPE_HELLO = "hello";
	public static final String CMD_TYPE_LOGIN = "login";
	public static final String CMD_TYPE_LOGOUT = "logout";
	public static final String CMD_TYPE_POLL = "poll";
	public static final String CMD_TYPE_CREATE = "create";
	public static final String CMD_TYPE_INFO = "info";
	public static final String OBJ_TYPE_VSP = "vsp";
	public static final String OBJ_TYPE_UNKNOWM = "unknown";
	public static final String OBJ_TYPE_NULL = "null";

	/**
	 * Convert all of sub JAVA object to the major XML file element.
	 * 
	 * @param command major command name in XML element
	 * @param object sub class object
	 * @param attrList all of attributes under major command element
	 * @return major EPP XML element
	 */
	public Element toXMLCommon(Document doc, String command, Object object, List<Attr>attrList) { 
		// The command name doubles as the tag handed to a nested entity's toXML, so a payload
		// entity is serialized under the same name as its wrapping element.
		return toXMLCommon(doc, command, object, command, attrList);
	}
	protected Element toXMLCommon(Document doc, String command, Object object) { 
		return toXMLCommon(doc, command, object, command, null);
	}
	
	/**
	 * Builds epp > command > <command> > payload, then clTRID as the last child of command. With a
	 * null command, only an Element payload is kept and placed straight under command, and an
	 * entity payload is dropped.
	 */
	protected Element toXMLCommon(Document doc, String command, Object object, String tag, List<Attr>attrList) { 
		Element epp = EppEntityUtil.createElementNS(doc, "epp", null);
		Element body = doc.createElement("command");
		epp.appendChild(body);
		if (command != null) {
			Element elm = doc.createElement(command);
			body.appendChild(elm);
			if (attrList != null) {
				// Non-Attr entries are skipped. An Attr whose name is already set replaces the
				// earlier one, so the last duplicate wins.
				for (int i=0; i<attrList.size(); i++) {
					Object obj = attrList.get(i);
					if (obj instanceof Attr) {
						elm.setAttributeNode((Attr)obj);
					}
				}
			}
			if (object != null) {
				if (object instanceof EppEntity) {
					elm.appendChild(((EppEntity)object).toXML(doc, tag));
				} else if (object instanceof Element) {
					elm.appendChild((Element)object);
				}
			}
		} else if (object != null && object instanceof Element) {
			body.appendChild((Element)object);
		}
		if (clTRID != null) {
			Element elm = doc.createElement("clTRID");
			elm.appendChild(doc.createTextNode(clTRID));
			body.appendChild(elm);
		}

		return epp;
	}
	@Override
	public Element toXML(Document doc, String tag) {
		return null;
	}
	/**
	 * Convert EPP XML file to all of sub JAVA object.
	 * 
	 * @param doc
	 * @param root
	 * @return
	 */
	@Override
	public EppEntity fromXML(Document doc, Node root) {
		//command
		Node command = null;
		EppCommand cmd = null;
		// Only direct children of root are scanned, matched by local name so any prefix is
		// ignored. Nodes without a local name, such as text, are skipped. A hello seen before any
		// command returns a fresh EppCommandHello at once.
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			if (name != null) {
				if (name.equals("command")) {
					command = node;
					break;
				} else if (name.equals("hello")) {
					return new EppCommandHello();
				}
			}
		}
		if (command == null) {
			return null;
		}
		//command sub command
		list = command.getChildNodes();
		// There is no break here, so if several known subcommands are present the last one decides
		// the result.
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			if (name != null) {
				if (name.equals("login")) { //login
					EppCommandLogin eppCommandLogin = new EppCommandLogin();
					eppCommandLogin.fromXML(doc, node);
					cmd = eppCommandLogin;
				} else if (name.equals("logout")) { //logout
					EppCommandLogout logout = new EppCommandLogout();
					logout.fromXML(doc, node);
					cmd = logout;
				} else if (name.equals("info")) { //info
					EppCommandInfo info = new EppCommandInfo();
					info = (EppCommandInfo)info.fromXML(doc, node);
					cmd = info;
				} else if (name.equals("create")) { //create
					EppCommandCreate create = new EppCommandCreate();
					create = (EppCommandCreate)create.fromXML(doc, node);
					cmd = create;
				} else if (name.equals("check")) {
					EppCommandCheck check = new EppCommandCheck();
					check = (EppCommandCheck)check.fromXML(doc, node);
					cmd = check;
				} else if (name.equals("update")) {
					EppCommandUpdate update = new EppCommandUpdate();
					update = (EppCommandUpdate)update.fromXML(doc, node);
					cmd = update;
				} else if (name.equals("poll")) {
					EppCommandPoll poll = new EppCommandPoll();
					poll = (EppCommandPoll)poll.fromXML(doc, node);
					cmd = poll;
				} else if (name.equals("transfer")) {
					cmd = null;
				} else if (name.equals("renew")) {
					cmd = null;
				} 
			}
		}
		if (cmd == null) {
			return null;
		}
		//clTRID
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			String name = node.getLocalName();
			if (name != null) {
				if (name.equals("clTRID")) {
					cmd.setClTRID(EppEntityUtil.getText(node));

				} 
			}
		}
		return cmd;
	}

	/**
	 * Hands a received command element on to the object command that parses its first child
	 * with prefix "nv", and returns what that gives back; null when there is no such child.
	 */
	protected EppEntity fromXMLObject(Document doc, Node root, EppCommand objectCommand) {
		NodeList list = root.getChildNodes();
		for (int i=0; i<list.getLength(); i++) {
			Node node = list.item(i);
			if ("nv".equals(node.getPrefix()) && node.getLocalName() != null) {
				return objectCommand.fromXML(doc, node);
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return toString(commandType);
	}

	public String getClTRID() {
		return clTRID;
	}

	public void setClTRID(String clTRID) {
		this.clTRID = clTRID;
	}

	public String getCommandType() {
		return commandType;
	}

	public void setCommandType(String commandType) {
		this.commandType = commandType;
	}

	public String getObjectType() {
		return objectType;
	}

	public void setObjectType(String objectType) {
		this.objectType = objectType;
	}

	public String getCommandName() {
		return commandName;
	}

	public void setCommandName(String commandName) {
		this.commandName = commandName;
	}


}
