/*
 * Represents the poll command, whose only content is the op attribute and, for acknowledgements, a
 * msgID attribute on the poll element. toXML builds the attribute list from the operation and lets
 * EppCommand's envelope builder attach it to an empty element named by tag, then add clTRID.
 * fromXML reads both attributes back from the received poll element. The no-argument constructor
 * defaults to a request.
 */
package com.calrilia.vsp.epp.command;

import com.calrilia.vsp.epp.entity.EppEntity;
import com.calrilia.vsp.epp.entity.EppMessage;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.entity.EppTransactionId;
import com.calrilia.vsp.epp.entity.PollOpType;
import com.calrilia.vsp.epp.response.EppResponse;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Poll command; the op attribute is req or ack, ack also carries msgID.
 * 
 *
 */
public class EppCommandPoll extends EppCommand {

    private String msgID;
    private PollOpType operation;

    public EppCommandPoll(PollOpType operation, String messageId) {
        this.operation = operation;
        msgID = messageId;
        //major section
        commandType = CMD_TYPE_POLL;
        objectType = OBJ_TYPE_NULL;
        commandName = "poll";
    }

    public EppCommandPoll() {
        operation = PollOpType.REQ;
        //major section
        commandType = CMD_TYPE_POLL;
        objectType = OBJ_TYPE_NULL;
        commandName = "poll";
    }

    @Override
    public Element toXML(Document doc, String tag) {
        List<Attr> attrList = new ArrayList<Attr>();
        // operation must not be null, since a switch on a null enum throws NullPointerException.
        // For ACK both attributes are added; any other constant produces an element without
        // attributes.
        switch (operation) {
        case REQ: {
            Attr attr = doc.createAttribute("op");
            attr.setValue(operation.toString());
            attrList.add(attr);
            break;
        }		
        case ACK: {
            Attr attr = doc.createAttribute("op");
            attr.setValue(operation.toString());
            Attr msgIDAttr = doc.createAttribute("msgID");
            msgIDAttr.setValue(msgID);

            attrList.add(msgIDAttr);
            attrList.add(attr);
            break;
        }
        default:
            break;
        }

        return toXMLCommon(doc, tag, null, attrList);
    }

    @Override
    public EppEntity fromXML(Document doc, Node root) {
        // getAttribute yields an empty string when msgID is absent, as on a req poll.
        msgID = ((Element)root).getAttribute("msgID");
        String opStr = ((Element)root).getAttribute("op");
        // The op value is upper-cased before lookup, so op="ack" maps to ACK. A missing op gives
        // "", and valueOf then throws IllegalArgumentException, as it does for any unknown value.
        operation = PollOpType.valueOf(opStr.toUpperCase());
        return this;
    }
    public PollOpType getOperation() {
        return operation;
    }

    public void setOperation(PollOpType operation) {
        this.operation = operation;
    }

    public String getMsgID() {
        return msgID;
    }

    public void setMsgID(String msgID) {
        this.msgID = msgID;
    }
    
    /**
     * Construct EppResponse from result code, message and transaction ids.
     * @param code
     * @param msg
     * @param cltrid
     * @param svtrid
     * @return
     */
	private EppResponse getResponse(int code, String msg, String cltrid, String svtrid){
		EppResponse response = new EppResponse();
		EppResult eppResult = new EppResult();
		eppResult.setCode(code);
		EppMessage eppMessage = new EppMessage();
		eppMessage.setMsg(msg);
		eppResult.setMessage(eppMessage);
		response.addResult(eppResult);
		EppTransactionId trID = new EppTransactionId();
		trID.setClTRID(cltrid);
		trID.setSvTRID(svtrid);
		response.setTrID(trID);
		
		return response;
	}
}
