/*
 * Implements the session operations on top of EppConnection's framed TLS socket. Each operation
 * builds a command object, sets its client transaction id (the caller's, or a generated one), and
 * hands it to execute. execute sends the command's text with sendMessage, then reads exactly one
 * framed reply, parses it with EppParser and builds an EppResponse from it. connect must succeed
 * first, because it opens the socket and reads the server's greeting. Failures are logged and
 * returned as null rather than thrown, and replies are matched to requests only by the order they
 * arrive.
 */
package com.calrilia.vsp.client.transport;

import com.calrilia.vsp.epp.command.EppCommand;
import com.calrilia.vsp.epp.command.EppCommandCheckVsp;
import com.calrilia.vsp.epp.command.EppCommandCreateVsp;
import com.calrilia.vsp.epp.command.EppCommandHello;
import com.calrilia.vsp.epp.command.EppCommandInfoVsp;
import com.calrilia.vsp.epp.command.EppCommandLogin;
import com.calrilia.vsp.epp.command.EppCommandLogout;
import com.calrilia.vsp.epp.command.EppCommandPoll;
import com.calrilia.vsp.epp.command.EppCommandUpdateVsp;
import com.calrilia.vsp.epp.entity.EppAuthInfo;
import com.calrilia.vsp.epp.entity.EppDnv;
import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppRnv;
import com.calrilia.vsp.epp.entity.EppRnvDocument;
import com.calrilia.vsp.epp.entity.KeyReference;
import com.calrilia.vsp.epp.entity.PollOpType;
import com.calrilia.vsp.epp.entity.VSPDictType;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.util.EppParser;

import java.util.List;

import org.apache.commons.lang.RandomStringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EppSessionImpl extends EppConnection implements EppSession {
	/**
	 * The logger is named after the interface, so messages from this class appear under
	 * EppSession's name.
	 */
	private static final Logger logger = LoggerFactory.getLogger(EppSession.class);

	@Override
	public EppGreeting hello() {
		EppCommandHello hello = new EppCommandHello();
		// The server answers a hello with a greeting, not a response, so the reply is read through
		// receiveGreeting; when sending fails nothing is read.
		if (!sendCommand(hello)) {
			return null;
		}
		return receiveGreeting();
	}

	@Override
	public EppGreeting connect(String host, int port) {
		try {
			logger.trace("receiving greeting from server ... ");
			// setupConnection opens the TLS socket and returns the first framed message; a missing
			// SSLContext throws from it, and that exception is caught below and turned into null.
			String greetingStr = setupConnection(host, port);
			logger.debug("received message from server :" + greetingStr);

			EppParser parser = new EppParser();
			parser.parse(greetingStr);
			if (parser.hasError()) {
				logger.error("error in parsing greeting message");
				List<String> errMsg = parser.getResultv();
				for (String err : errMsg) {
					logger.error(err);
				}
				return null;
			}

			logger.debug("building greeting object from greeting message ... ");
			EppGreeting greeting = new EppGreeting();
			greeting.fromXML(parser.getDocument(), parser.getRootNode());

			return greeting;
		} catch (Exception e) {
			logger.error("can't setup connection with server [" + host + ":" + port + "]," + e.getMessage());
		}
		return null;
	}

	@Override
	public EppResponse login(String registrarId, String password, String cltrid) {
		return login(registrarId, password, null, cltrid);
	}

	@Override
	public EppResponse login(String registrarId, String password, String newPassword, String cltrid) {
		// With no registrar id nothing is sent, and the failure is logged only at debug level.
		if (registrarId == null) {
			logger.debug("Login command error. RegistrarID = null");
			return null;
		}
		EppCommandLogin cmd = new EppCommandLogin(registrarId, password, newPassword, KeyReference.objURI, KeyReference.extURI);
		if (cltrid != null) {
			cmd.setClTRID(cltrid);
		} else {
			// A generated id looks like "vsp-client-" plus 8 random letters or digits, 19
			// characters in all; every command method below uses the same pattern.
			cmd.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(cmd);
	}

	@Override
	public EppResponse logout(String cltrid) {
		EppCommandLogout cmd = new EppCommandLogout();
		if (cltrid != null) {
			cmd.setClTRID(cltrid);
		} else {
			cmd.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(cmd);
	}

	/* -------------- Basic Methods ----------- */

	/**
	 * execute command and return the receiving response from EPP server
	 */
	protected EppResponse execute(EppCommand command) {
		// A null command is the one input that throws here instead of giving null.
		if (command == null)
			throw new NullPointerException();

		// When sending fails no read is attempted, so the call does not block waiting for a reply
		// that was never requested.
		if (!sendCommand(command))
			return null;

		// The reply is simply the next message on the stream, so calls on one session must not
		// interleave.
		return receiveResponse(command);
	}

	/**
	 * send a command to EPP server
	 * 
	 * @return true is sending successfully
	 */
	private boolean sendCommand(EppCommand command) {
		// The command's toString text is what goes on the wire; sendMessage encodes it as UTF-8
		// behind a 4-byte length that counts itself, so a 100-byte body is sent with length 104.
		String cmd = command.toString();

		try {
			sendMessage(cmd);
			return true;
		} catch (Exception e) {
			logger.error("an error occured when sending request message : " + e.getMessage());
			return false;
		}
	}

	// receive message from remote EPP server and build greeting object
	private EppGreeting receiveGreeting() {
		String message;
		try {
			// receiveMessage returns an empty string for a frame whose length is zero or less, and
			// reads length minus 4 body bytes otherwise.
			message = receiveMessage();
			logger.debug("received message from server : " + message);
		} catch (Exception e) {
			logger.error("receive greeting message error : " + e.getMessage());
			return null;
		}

		EppParser parser = new EppParser();
		parser.parse(message);
		if (parser.hasError()) {
			logger.error("error in parsing greeting message");
			List<String> errMsg = parser.getResultv();
			for (String err : errMsg) {
				logger.error(err);
			}
			return null;
		}

		logger.debug("building greeting object from greeting message ... ");
		EppGreeting greeting = new EppGreeting();
		greeting.fromXML(parser.getDocument(), parser.getRootNode());

		return greeting;
	}

	/**
	 * receive message from EPP server and build response object
	 */
	private EppResponse receiveResponse(EppCommand command) {
		EppResponse response = new EppResponse();

		EppParser parser = new EppParser();

		String responseMessage = null;

		try {
			logger.debug("receiving message ... ");
			responseMessage = receiveMessage();
			logger.debug("received message from server : " + responseMessage);
		} catch (Exception e) {
			logger.error("an error occured when receiving response message : " + e.getMessage());
			return null;
		}

		logger.debug("parsing message ... ");
		parser.parse(responseMessage);
		if (parser.hasError()) {
			logger.error("error in parsing response message");
			List<String> errMsg = parser.getResultv();
			for (String err : errMsg) {
				logger.error(err);
			}
			return null;
		}

		logger.debug("building response object from message ... ");
		// The fresh instance only serves to call fromXML; the object that call returns becomes the
		// result.
		response = (EppResponse) response.fromXML(parser.getDocument(), parser.getRootNode());

		return response;
	}
	/**
	 * receive message from EPP server, build response object and log it
	 */
	public EppResponse receiveResponse1() {
		EppResponse response = new EppResponse();

		EppParser parser = new EppParser();

		String responseMessage = null;

		try {
			logger.debug("receiving message ... ");
			responseMessage = receiveMessage();
			logger.debug("received message from server : " + responseMessage);
		} catch (Exception e) {
			logger.error("an error occured when receiving response message : " + e.getMessage());
			return null;
		}

		logger.debug("parsing message ... ");
		parser.parse(responseMessage);
		if (parser.hasError()) {
			logger.error("error in parsing response message");
			List<String> errMsg = parser.getResultv();
			for (String err : errMsg) {
				logger.error(err);
			}
			return null;
		}

		logger.debug("building response object from message ... ");
		response = (EppResponse) response.fromXML(parser.getDocument(), parser.getRootNode());

		logger.info(response.toString());

		return response;
	}

	@Override
	public EppResponse checkDomain(List<String> names, String cltrid) {
		EppCommandCheckVsp cmd = new EppCommandCheckVsp();
		// The names list is passed on unchecked; a null or empty list still produces a command.
		cmd.setNames(names);
		if (cltrid != null) {
			cmd.setClTRID(cltrid);
		} else {
			cmd.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(cmd);
	}

	@Override
	public EppResponse createDomainNV(String domain, String authInfoPwd, String cltrid) {

		EppDnv dnv = new EppDnv();
		dnv.setName(domain);
		EppCommandCreateVsp cmd = new EppCommandCreateVsp();
		cmd.setDnv(dnv);
		EppAuthInfo authInfo = new EppAuthInfo();
		authInfo.setPw(authInfoPwd);
		cmd.setAuthInfo(authInfo);
		cmd.setClTRID(cltrid);

		// A null domain or password returns null before anything is sent; the id set just above is
		// set again below, so a null cltrid is still replaced by a generated one.
		if (domain == null || authInfoPwd == null) {
			return null;
		}
		if (cltrid != null) {
			cmd.setClTRID(cltrid);
		} else {
			cmd.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(cmd);
	}

	@Override
	public EppResponse createRealNameNV(String role, String name, String num, String proofType, List<EppRnvDocument> docs, String authInfoPwd,
			String cltrid) {
		// proofType and docs are optional; only these four values are required.
		if (role == null || name == null || num == null || authInfoPwd == null) {
			return null;
		}
		EppRnv rnv = new EppRnv();
		rnv.setRole(role);
		rnv.setName(name);
		rnv.setNum(num);
		rnv.setProofType(proofType);
		// Documents are attached only when there are 1 to 3 of them; an empty list or one of 4 is
		// dropped and the command goes out without documents.
		if (docs != null && docs.size() > 0 && docs.size() <= 3) {
			rnv.setDocument(docs);
		}
		EppCommandCreateVsp vsp = new EppCommandCreateVsp();
		vsp.setRnv(rnv);
		EppAuthInfo authInfo = new EppAuthInfo();
		authInfo.setPw(authInfoPwd);
		vsp.setAuthInfo(authInfo);

		if (cltrid != null) {
			vsp.setClTRID(cltrid);
		} else {
			vsp.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(vsp);
	}

	@Override
	public EppResponse infoNVBySignCode(String nvcode, String cltrid) {
		// A null or empty code returns null without contacting the server.
		if (nvcode == null || nvcode.length() < 1) {
			return null;
		}
		EppCommandInfoVsp vsp = new EppCommandInfoVsp();
		if (cltrid != null) {
			vsp.setClTRID(cltrid);
		} else {
			vsp.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		vsp.setCode(nvcode);
		// The type is the only difference from infoNVByInput.
		vsp.setType(VSPDictType.RNV_INFO_TYPE_SIGNEDCODE);

		return execute(vsp);
	}

	@Override
	public EppResponse infoNVByInput(String nvcode, String cltrid) {
		if (nvcode == null || nvcode.length() < 1) {
			return null;
		}
		EppCommandInfoVsp vsp = new EppCommandInfoVsp();
		if (cltrid != null) {
			vsp.setClTRID(cltrid);
		} else {
			vsp.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		vsp.setCode(nvcode);
		vsp.setType(VSPDictType.RNV_INFO_TYPE_INPUT);

		return execute(vsp);
	}

	@Override
	public EppResponse upDateAuthInfo(String nvcode, String authInfoPwd, String cltrid) {
		EppCommandUpdateVsp eppCommandUpdateVsp=new EppCommandUpdateVsp();
		// The change part carries the new authorization password and the code names the record;
		// unlike the info methods, nothing here is checked for null.
		EppCommandUpdateVsp.CHG chg=eppCommandUpdateVsp.getCHGInstanse();
		EppAuthInfo authInfo=new EppAuthInfo();
		authInfo.setPw(authInfoPwd);
		chg.setAuthInfo(authInfo);
		eppCommandUpdateVsp.setChg(chg);
		eppCommandUpdateVsp.setCode(nvcode);

		if (cltrid != null) {
			eppCommandUpdateVsp.setClTRID(cltrid);
		} else {
			eppCommandUpdateVsp.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(eppCommandUpdateVsp);
	}

	@Override
	public EppResponse pollRequest(String cltrid) {
		EppCommandPoll poll= new EppCommandPoll();
		// A request poll carries no message id.
		poll.setOperation(PollOpType.REQ);
		if (cltrid != null) {
			poll.setClTRID(cltrid);
		} else {
			poll.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(poll);
	}

	@Override
	public EppResponse pollAck(String msgId, String cltrid) {
		EppCommandPoll poll= new EppCommandPoll();
		// The id names the queued message being acknowledged.
		poll.setMsgID(msgId);
		poll.setOperation(PollOpType.ACK);
		if (cltrid != null) {
			poll.setClTRID(cltrid);
		} else {
			poll.setClTRID("vsp-client-" + RandomStringUtils.randomAlphanumeric(8));
		}
		return execute(poll);
	}
}
