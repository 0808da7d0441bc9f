/*
 * STAND-IN REGISTRY. This is not the registry's name-verification server, which can't be had
 * here: it is a small in-memory replacement that speaks the same EPP over TLS, so that the
 * library's tests and its README example have a server to talk to. It keeps its records and poll
 * messages for the life of the process and decides each verification at once by a plain rule.
 *
 * Run: StubRegistry <port> <registrarId> <password> (port 0 takes a free one). Its key and
 * self-signed certificate are stubs/registry.p12, whose password is in stubs/registry.p12.password.
 */
package registry;

import com.calrilia.vsp.epp.command.EppCommand;
import com.calrilia.vsp.epp.command.EppCommandCheckVsp;
import com.calrilia.vsp.epp.command.EppCommandCreateVsp;
import com.calrilia.vsp.epp.command.EppCommandHello;
import com.calrilia.vsp.epp.command.EppCommandInfoVsp;
import com.calrilia.vsp.epp.command.EppCommandLogin;
import com.calrilia.vsp.epp.command.EppCommandLogout;
import com.calrilia.vsp.epp.command.EppCommandPoll;
import com.calrilia.vsp.epp.command.EppCommandUpdateVsp;
import com.calrilia.vsp.epp.entity.EppDnv;
import com.calrilia.vsp.epp.entity.EppError;
import com.calrilia.vsp.epp.entity.EppInfoSignCode;
import com.calrilia.vsp.epp.entity.EppMessage;
import com.calrilia.vsp.epp.entity.EppMsgQ;
import com.calrilia.vsp.epp.entity.EppResponseInput;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.entity.EppRnv;
import com.calrilia.vsp.epp.entity.EppTransactionId;
import com.calrilia.vsp.epp.entity.EppVspCreateSuccess;
import com.calrilia.vsp.epp.entity.PollOpType;
import com.calrilia.vsp.epp.entity.VSPDictType;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.response.EppResponseDataPan;
import com.calrilia.vsp.epp.util.EppEntityUtil;
import com.calrilia.vsp.epp.util.EppGreetingFactory;
import com.calrilia.vsp.epp.util.EppParser;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayDeque;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;

import org.apache.xerces.dom.DocumentImpl;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Accepts TLS connections on the loopback address only and runs each session on a thread of its
 * own, but handles every parsed command while holding the instance's lock, so all sessions share
 * one set of records, one poll queue and one serial counter. That counter numbers the verification
 * codes, the poll message ids and the svTRIDs alike, so none of these repeat within a process, and
 * the numbers of any one kind have gaps. A created verification is queued for polling already
 * decided, though its create reply still reports it as pending.
 */
public class StubRegistry {
	private static final String KEYSTORE = "stubs/registry.p12";
	private static final String KEYSTORE_PASSWORD = "stubs/registry.p12.password";
	private static final Pattern DOMAIN_NAME = Pattern.compile("(?i)([a-z0-9]([a-z0-9-]{0,61}[a-z0-9])?\\.)+[a-z]{2,63}");

	private final SSLServerSocket server;
	private final String registrarId;
	private String password;
	private final Map<String, Record> records = new HashMap<String, Record>();
	private final Deque<Message> messages = new ArrayDeque<Message>();
	private int serial;

	/** One verification: its code, what was submitted, and its state. */
	private static class Record {
		String code;
		EppDnv dnv;
		EppRnv rnv;
		String pw;
		String status = EppResponseDataPan.STATUS_PENDING;
		Calendar crDate = Calendar.getInstance();
	}

	/** A poll message telling the registrar how a verification was decided. */
	private static class Message {
		String id;
		Calendar date = Calendar.getInstance();
		Record record;
	}

	public StubRegistry(int port, String registrarId, String password) throws Exception {
		char[] storePassword = new String(Files.readAllBytes(Paths.get(KEYSTORE_PASSWORD)), StandardCharsets.UTF_8).trim().toCharArray();
		KeyStore keyStore = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(KEYSTORE)) {
			keyStore.load(in, storePassword);
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, storePassword);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), null, null);
		server = (SSLServerSocket) context.getServerSocketFactory().createServerSocket(port, 50, InetAddress.getLoopbackAddress());
		this.registrarId = registrarId;
		this.password = password;
	}

	public static void main(String[] args) throws Exception {
		StubRegistry registry = new StubRegistry(Integer.parseInt(args[0]), args[1], args[2]);
		System.out.println("stand-in registry listening on localhost:" + registry.getPort());
		registry.serve();
	}

	public int getPort() {
		return server.getLocalPort();
	}

	/** Serves each connection on a thread of its own, until close. */
	public void serve() {
		try {
			while (true) {
				Socket socket = server.accept();
				new Thread(() -> session(socket)).start();
			}
		} catch (IOException e) {
			// closed
		}
	}

	public void close() throws IOException {
		server.close();
	}

	/** Greets, then answers one framed command at a time until logout or end of stream. */
	private void session(Socket socket) {
		try (Socket s = socket) {
			DataInputStream in = new DataInputStream(s.getInputStream());
			DataOutputStream out = new DataOutputStream(s.getOutputStream());
			write(out, EppGreetingFactory.getGreeting());
			boolean loggedIn = false;
			while (true) {
				byte[] body = new byte[in.readInt() - 4];
				in.readFully(body);
				EppCommand cmd = parse(new String(body, StandardCharsets.UTF_8));
				String reply;
				synchronized (this) {
					if (cmd instanceof EppCommandHello) {
						reply = EppGreetingFactory.getGreeting();
					} else if (cmd == null) {
						reply = response(new DocumentImpl(), EppError.CODE_COMMAND_SYNTAX_ERROR, null, null, null);
					} else if (cmd instanceof EppCommandLogin) {
						EppCommandLogin login = (EppCommandLogin) cmd;
						loggedIn = registrarId.equals(login.getClID()) && password.equals(login.getPw());
						if (loggedIn && login.getNewPW() != null) {
							password = login.getNewPW();
						}
						reply = response(new DocumentImpl(), loggedIn ? EppError.CODE_NO_ERROR : EppError.CODE_AUTHENTICATION_ERROR, cmd.getClTRID(), null, null);
					} else if (!loggedIn) {
						reply = response(new DocumentImpl(), EppError.CODE_COMMAND_USE_ERROR, cmd.getClTRID(), null, null);
					} else {
						reply = answer(new DocumentImpl(), cmd);
					}
				}
				write(out, reply);
				if (cmd instanceof EppCommandLogout) {
					return;
				}
			}
		} catch (IOException e) {
			// the client went away
		}
	}

	private static EppCommand parse(String message) {
		EppParser parser = new EppParser();
		parser.parse(message);
		try {
			return parser.hasError() ? null : (EppCommand) new EppCommand().fromXML(parser.getDocument(), parser.getRootNode());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/** Answers a command of a logged-in registrar. */
	private String answer(Document doc, EppCommand cmd) {
		String clTRID = cmd.getClTRID();
		if (cmd instanceof EppCommandLogout) {
			return response(doc, EppError.CODE_NO_ERROR_ENDING_SESSION, clTRID, null, null);
		}
		if (cmd instanceof EppCommandCheckVsp) {
			Element chkData = EppEntityUtil.createElementNS(doc, "nv", "chkData");
			for (String name : ((EppCommandCheckVsp) cmd).getNames()) {
				boolean taken = findDomain(name) != null;
				Element cd = doc.createElement("nv:cd");
				Element elm = text(doc, "nv:name", name);
				elm.setAttribute("avail", taken ? "0" : "1");
				cd.appendChild(elm);
				if (taken) {
					cd.appendChild(new EppMessage("a domain name verification exists").toXML(doc, "nv:reason"));
				}
				chkData.appendChild(cd);
			}
			return response(doc, EppError.CODE_NO_ERROR, clTRID, null, chkData);
		}
		if (cmd instanceof EppCommandCreateVsp) {
			return create(doc, (EppCommandCreateVsp) cmd);
		}
		if (cmd instanceof EppCommandPoll) {
			return poll(doc, (EppCommandPoll) cmd);
		}
		String code = cmd instanceof EppCommandInfoVsp ? ((EppCommandInfoVsp) cmd).getCode() : ((EppCommandUpdateVsp) cmd).getCode();
		Record record = records.get(code);
		if (record == null) {
			return response(doc, EppError.CODE_OBJECT_DOES_NOT_EXIST, clTRID, null, null);
		}
		if (cmd instanceof EppCommandUpdateVsp) {
			record.pw = ((EppCommandUpdateVsp) cmd).getChg().getAuthInfo().getPw();
			return response(doc, EppError.CODE_NO_ERROR, clTRID, null, null);
		}
		Element infData = EppEntityUtil.createElementNS(doc, "nv", "infData");
		infData.appendChild(text(doc, "nv:clID", registrarId));
		Element crDate = doc.createElement("nv:crDate");
		crDate.appendChild(EppEntityUtil.createTextNode(doc, record.crDate));
		infData.appendChild(crDate);
		EppInfoSignCode signedCode = new EppInfoSignCode();
		signedCode.setCode(record.code);
		signedCode.setStatus(record.status);
		infData.appendChild(signedCode.toXML(doc, "nv"));
		if (VSPDictType.RNV_INFO_TYPE_INPUT.equals(((EppCommandInfoVsp) cmd).getType())) {
			EppResponseInput input = new EppResponseInput();
			input.setDnv(record.dnv);
			input.setRnv(record.rnv);
			infData.appendChild(input.toXML(doc, "nv"));
		}
		return response(doc, EppError.CODE_NO_ERROR, clTRID, null, infData);
	}

	/**
	 * Keeps a new verification as pending, answers with its code, then decides it at once: a dnv
	 * is compliant when its name is a well-formed domain name, an rnv when it carries a document.
	 */
	private String create(Document doc, EppCommandCreateVsp create) {
		EppDnv dnv = create.getDnv();
		if (dnv != null && findDomain(dnv.getName()) != null) {
			return response(doc, EppError.CODE_OBJECT_EXISTS, create.getClTRID(), null, null);
		}
		Record record = new Record();
		record.code = "NV" + (++serial);
		record.dnv = dnv;
		record.rnv = create.getRnv();
		record.pw = create.getAuthInfo() == null ? null : create.getAuthInfo().getPw();
		records.put(record.code, record);
		Element creData = EppEntityUtil.createElementNS(doc, "nv", "creData");
		creData.appendChild(new EppVspCreateSuccess(record.code, record.status, record.crDate, null, null).toXML(doc, "nv"));
		String reply = response(doc, EppError.CODE_NO_ERROR, create.getClTRID(), null, creData);

		boolean compliant = dnv != null ? DOMAIN_NAME.matcher(dnv.getName()).matches()
				: record.rnv != null && record.rnv.getDocument() != null && !record.rnv.getDocument().isEmpty();
		record.status = compliant ? EppResponseDataPan.STATUS_COMPLIANT : EppResponseDataPan.STATUS_NON_COMPLIANT;
		Message message = new Message();
		message.id = String.valueOf(++serial);
		message.record = record;
		messages.add(message);
		return reply;
	}

	private String poll(Document doc, EppCommandPoll poll) {
		Message first = messages.peek();
		if (poll.getOperation() == PollOpType.ACK) {
			if (first == null || !first.id.equals(poll.getMsgID())) {
				return response(doc, EppError.CODE_OBJECT_DOES_NOT_EXIST, poll.getClTRID(), null, null);
			}
			messages.remove();
			EppMsgQ left = new EppMsgQ();
			left.setCount(messages.size());
			return response(doc, EppError.CODE_NO_ERROR, poll.getClTRID(), left, null);
		}
		if (first == null) {
			return response(doc, EppError.CODE_NO_ERROR_NO_MESSAGE, poll.getClTRID(), null, null);
		}
		String text = "verification " + first.record.code + " is " + first.record.status;
		EppMsgQ msgQ = new EppMsgQ(first.id, messages.size(), first.date, new EppMessage(text));
		Element panData = EppEntityUtil.createElementNS(doc, "nv", "panData");
		panData.appendChild(text(doc, "nv:code", first.record.code));
		panData.appendChild(text(doc, "nv:paStatus", first.record.status));
		Element paDate = doc.createElement("nv:paDate");
		paDate.appendChild(EppEntityUtil.createTextNode(doc, first.date));
		panData.appendChild(paDate);
		panData.appendChild(text(doc, "nv:msg", text));
		return response(doc, EppError.CODE_NO_ERROR_MESSAGE_PRESENT, poll.getClTRID(), msgQ, panData);
	}

	private Record findDomain(String name) {
		for (Record record : records.values()) {
			if (record.dnv != null && record.dnv.getName().equalsIgnoreCase(name)) {
				return record;
			}
		}
		return null;
	}

	private static Element text(Document doc, String tag, String value) {
		Element elm = doc.createElement(tag);
		elm.appendChild(doc.createTextNode(value));
		return elm;
	}

	/** epp/response: result, optional msgQ and resData, then trID with an svTRID of its own. */
	private String response(Document doc, int code, String clTRID, EppMsgQ msgQ, Element data) {
		EppResponse response = new EppResponse();
		response.addResult(new EppResult(code));
		response.setMsgQ(msgQ);
		response.setTrID(new EppTransactionId(clTRID, "SV" + (++serial)));
		Element epp = response.toXML(doc, "response");
		doc.appendChild(epp);
		if (data != null) {
			Element resData = doc.createElement("resData");
			resData.appendChild(data);
			epp.getFirstChild().insertBefore(resData, epp.getFirstChild().getLastChild());
		}
		return EppEntityUtil.toString2(doc);
	}

	private static void write(DataOutputStream out, String message) throws IOException {
		byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();
	}
}
