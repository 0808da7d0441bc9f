/*
 * Holds the version, lang, objURI and extension URI lists of a menu element and converts them to
 * and from XML. The add methods and fromXML append to these lists, which start empty. toXML writes
 * them in a fixed order: version, lang, objURI, then an svcExtension wrapper.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppSVCMenu extends EppEntity {
	/**
	 * All four lists start empty rather than null; the setters can replace them with null, which
	 * toXML rejects for the first three and treats as empty for svcExtension.
	 */
	private List<String> version = new ArrayList<String>();
	private List<String> lang = new ArrayList<String>();
	private List<String> objURI = new ArrayList<String>();
	private List<String> svcExtension = new ArrayList<String>();

	public List<String> getVersion() {
		return version;
	}

	public void setVersion(List<String> version) {
		this.version = version;
	}

	public List<String> getLang() {
		return lang;
	}

	public void setLang(List<String> lang) {
		this.lang = lang;
	}

	public List<String> getObjURI() {
		return objURI;
	}

	public void setObjURI(List<String> objURI) {
		this.objURI = objURI;
	}

	public List<String> getSvcExtension() {
		return svcExtension;
	}

	public void setSvcExtension(List<String> svcExtension) {
		this.svcExtension = svcExtension;
	}

	public void addVersion(String version) {
		this.version.add(version);
	}

	public void addLang(String lang) {
		this.lang.add(lang);
	}

	public void addObjURI(String objURI) {
		this.objURI.add(objURI);
	}

	public void addSvcExtension(String svcExtension) {
		this.svcExtension.add(svcExtension);
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement(tag);
		// Empty lists are accepted and produce no child elements; only null lists throw.
		if (this.version == null || this.lang == null || this.objURI == null)
			throw new RuntimeException("version/lang/objURI must not be null");
		for (String ver : this.version) {
			Element element = doc.createElement("version");
			element.appendChild(doc.createTextNode(ver));
			body.appendChild(element);
		}

		for (String langValue : this.lang) {
			Element element = doc.createElement("lang");
			element.appendChild(doc.createTextNode(langValue));
			body.appendChild(element);
		}

		for (String uri : this.objURI) {
			Element element = doc.createElement("objURI");
			element.appendChild(doc.createTextNode(uri));
			body.appendChild(element);
		}

		// When there are no extension URIs, the svcExtension wrapper is left out entirely rather
		// than written empty.
		if (this.svcExtension == null || this.svcExtension.size() == 0)
			return body;
		// Each extension becomes an extURI child of a single wrapper, so two entries give one
		// svcExtension holding two extURI elements.
		Element svExt = doc.createElement("svcExtension");
		for (String extension : this.svcExtension) {
			Element element = doc.createElement("extURI");
			element.appendChild(doc.createTextNode(extension));
			svExt.appendChild(element);
		}
		body.appendChild(svExt);
		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node node) {
		NodeList list = node.getChildNodes();

		Node childNode;
		String name;
		// fromXML appends without clearing, so parsing twice into one instance duplicates every
		// entry.
		for (int i = 0; i < list.getLength(); i++) {
			childNode = list.item(i);
			name = childNode.getLocalName();
			if (name == null) {
				continue;
			}
			if (name.equals("version")) {
				this.version.add(EppEntityUtil.getText(childNode));
			} else if (name.equals("lang")) {
				this.lang.add(EppEntityUtil.getText(childNode));
			} else if (name.equals("objURI")) {
				this.objURI.add(EppEntityUtil.getText(childNode));
			} else if (name.equals("svcExtension")) {
				// Only extURI children are read; several svcExtension elements merge into one
				// list, which toXML later writes back as a single wrapper.
				NodeList svcExtList = childNode.getChildNodes();
				String nodeName;
				for (int j = 0; j < svcExtList.getLength(); j++) {
					nodeName = svcExtList.item(j).getLocalName();
					if (nodeName == null || !nodeName.equals("extURI")) {
						continue;
					} else {
						this.svcExtension.add(EppEntityUtil.getText(svcExtList.item(j)));
					}
				}
			}
		}
		return this;
	}

	@Override
	public String toString() {
		return null;
	}
}
