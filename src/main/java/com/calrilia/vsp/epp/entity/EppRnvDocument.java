/*
 * Holds a file type and file content pair and converts it to and from a document element with
 * fileType and fileContent children. toXML prefixes every element name with the tag argument.
 * fromXML matches children by local name and stores their text through EppEntityUtil.getText.
 */
package com.calrilia.vsp.epp.entity;

import com.calrilia.vsp.epp.util.EppEntityUtil;

import org.apache.commons.lang.StringUtils;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class EppRnvDocument extends EppEntity {

	private String fileType;
	private String fileContent;

	public EppRnvDocument() {
	}

	public EppRnvDocument(String fileType, String fileContent) {
		super();
		this.fileType = fileType;
		this.fileContent = fileContent;
	}

	public String getFileType() {
		return fileType;
	}

	public void setFileType(String fileType) {
		this.fileType = fileType;
	}

	public String getFileContent() {
		return fileContent;
	}

	public void setFileContent(String fileContent) {
		this.fileContent = fileContent;
	}

	@Override
	public Element toXML(Document doc, String tag) {
		Element body = doc.createElement(tag + ":document");

		// Both fields must be non-null here, because each is trimmed and a null one throws
		// NullPointerException; both children are always written, fileType first.
		Element elm = doc.createElement(tag + ":fileType");
		body.appendChild(elm);
		elm.appendChild(doc.createTextNode(fileType.trim()));

		Element contentElm = doc.createElement(tag + ":fileContent");
		body.appendChild(contentElm);
		contentElm.appendChild(doc.createTextNode(fileContent.trim()));

		return body;
	}

	@Override
	public EppEntity fromXML(Document doc, Node root) {
		NodeList childNodes = root.getChildNodes();
		for (int i = 0; i < childNodes.getLength(); i++) {
			Node item = childNodes.item(i);
			String itemName = item.getLocalName();
			// Children may come in any order, and a repeated child overwrites the earlier one, so
			// the last fileContent wins.
			if (StringUtils.isBlank(itemName)) {
				continue;
			}
			if ("fileContent".equals(itemName)) {
				this.fileContent = EppEntityUtil.getText(item);
			} else if ("fileType".equals(itemName)) {
				this.fileType = EppEntityUtil.getText(item);
			}
		}
		return this;
	}

	@Override
	public String toString() {
		final StringBuilder builder = new StringBuilder();
		builder.append("EppRnvDocument [fileType=");
		builder.append(fileType);
		builder.append(", fileContent=");
		builder.append(fileContent);
		builder.append("]");
		return builder.toString();
	}

}
