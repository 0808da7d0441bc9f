/*
 * Checks the XML each EppSessionImpl command method writes, with no server involved. The anonymous
 * subclass stores the outgoing message in sent and then throws, so no reply is ever awaited.
 * received parses that message with EppParser and reads it through the generic EppCommand.fromXML,
 * which yields the specific command class each test casts to. Only the last message is kept, so
 * each test reads one command back before sending the next.
 */
package com.calrilia.vsp.client.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrilia.vsp.epp.command.EppCommand;
import com.calrilia.vsp.epp.command.EppCommandCheckVsp;
import com.calrilia.vsp.epp.command.EppCommandCreateVsp;
import com.calrilia.vsp.epp.command.EppCommandHello;
import com.calrilia.vsp.epp.command.EppCommandInfoVsp;
import com.calrilia.vsp.epp.command.EppCommandLogin;
import com.calrilia.vsp.epp.command.EppCommandLogout;
import com.calrilia.vsp.epp.command.EppCommandPoll;
import com.calrilia.vsp.epp.command.EppCommandUpdateVsp;
import com.calrilia.vsp.epp.entity.EppRnv;
import com.calrilia.vsp.epp.entity.EppRnvDocument;
import com.calrilia.vsp.epp.entity.KeyReference;
import com.calrilia.vsp.epp.entity.PollOpType;
import com.calrilia.vsp.epp.util.EppParser;

import java.io.IOException;
import java.util.Arrays;

import org.junit.Test;

/**
 * Each command as EppSessionImpl builds and writes it, read back the way the registry reads it.
 */
public class EppSessionCommandTest {

	/** Keeps what the session sends instead of sending it, so no reply is read. */
	private final EppSessionImpl session = new EppSessionImpl() {
		// Storing and then throwing makes each command method end as it would on a broken
		// connection; the tests expect login and hello to return null in that case.
		@Override
		protected void sendMessage(String message) throws IOException {
			sent = message;
			throw new IOException("not connected");
		}
	};
	/**
	 * Written by the anonymous subclass through the enclosing instance; holds only the latest
	 * message.
	 */
	private String sent;

	private EppCommand received() {
		EppParser parser = new EppParser();
		parser.parse(sent);
		// A parse failure shows the parser's messages as the assertion text.
		assertFalse(parser.getResultv().toString(), parser.hasError());
		return (EppCommand) new EppCommand().fromXML(parser.getDocument(), parser.getRootNode());
	}

	@Test
	public void login() {
		// Null comes from the thrown IOException, yet the login was already written to sent.
		assertNull(session.login("registrar1", "pw1", "c1"));
		EppCommandLogin login = (EppCommandLogin) received();
		assertEquals("registrar1", login.getClID());
		assertEquals("pw1", login.getPw());
		// The three-argument login sends no new password.
		assertNull(login.getNewPW());
		assertEquals("1.0", login.getOptions().getVersion());
		// The version and service URI are filled in by the session, not passed by the caller.
		assertEquals(KeyReference.objURI, login.getSvcs().getObjURI());
		assertEquals("c1", login.getClTRID());

		// With a null clTRID the session makes its own, which must be "vsp-client-" followed by
		// eight letters or digits.
		session.login("registrar1", "pw1", "pw2", null);
		login = (EppCommandLogin) received();
		assertEquals("pw2", login.getNewPW());
		assertTrue(login.getClTRID(), login.getClTRID().matches("vsp-client-[A-Za-z0-9]{8}"));
	}

	@Test
	public void logoutAndHello() {
		session.logout("c2");
		EppCommand logout = received();
		assertTrue(logout instanceof EppCommandLogout);
		assertEquals("c2", logout.getClTRID());
		// hello also returns null here, and its message still reads back as a hello command.
		assertNull(session.hello());
		assertTrue(received() instanceof EppCommandHello);
	}

	@Test
	public void check() {
		// Both names must come back in the order sent, along with the caller's clTRID.
		session.checkDomain(Arrays.asList("a.example", "b.example"), "c3");
		EppCommandCheckVsp check = (EppCommandCheckVsp) received();
		assertEquals(Arrays.asList("a.example", "b.example"), check.getNames());
		assertEquals("c3", check.getClTRID());
	}

	@Test
	public void createDomainVerification() {
		session.createDomainNV("a.example", "auth1", "c4");
		EppCommandCreateVsp create = (EppCommandCreateVsp) received();
		assertEquals("a.example", create.getDnv().getName());
		// A domain create carries dnv and no rnv; the real-name create below is the reverse.
		assertNull(create.getRnv());
		assertEquals("auth1", create.getAuthInfo().getPw());
		assertEquals("c4", create.getClTRID());
	}

	@Test
	public void createRealNameVerification() {
		// Two documents check that count and order survive the round trip; the second one is read
		// back at index 1.
		session.createRealNameNV(EppRnv.RNV_ROLE_PERSON, "Li Lei", "110101", "poi",
				Arrays.asList(new EppRnvDocument("jpg", "AAEC"), new EppRnvDocument("pdf", "JVBE")), "auth2", "c5");
		EppCommandCreateVsp create = (EppCommandCreateVsp) received();
		EppRnv rnv = create.getRnv();
		assertEquals("person", rnv.getRole());
		assertEquals("Li Lei", rnv.getName());
		assertEquals("110101", rnv.getNum());
		assertEquals("poi", rnv.getProofType());
		assertEquals(2, rnv.getDocument().size());
		assertEquals("pdf", rnv.getDocument().get(1).getFileType());
		assertEquals("JVBE", rnv.getDocument().get(1).getFileContent());
		assertNull(create.getDnv());
		assertEquals("auth2", create.getAuthInfo().getPw());
	}

	@Test
	public void infoBySignedCodeAndByInput() {
		// The two info methods differ only in the type attribute: "signedCode" for the first and
		// "input" for the second.
		session.infoNVBySignCode("NV1", "c6");
		EppCommandInfoVsp info = (EppCommandInfoVsp) received();
		assertEquals("NV1", info.getCode());
		assertEquals("signedCode", info.getType());
		assertEquals("c6", info.getClTRID());
		session.infoNVByInput("NV2", "c7");
		info = (EppCommandInfoVsp) received();
		assertEquals("NV2", info.getCode());
		assertEquals("input", info.getType());
	}

	@Test
	public void updateAuthInfo() {
		// The new auth info travels inside the chg part of the update.
		session.upDateAuthInfo("NV1", "auth3", "c8");
		EppCommandUpdateVsp update = (EppCommandUpdateVsp) received();
		assertEquals("NV1", update.getCode());
		assertEquals("auth3", update.getChg().getAuthInfo().getPw());
		assertEquals("c8", update.getClTRID());
	}

	@Test
	public void pollRequestAndAck() {
		session.pollRequest("c9");
		EppCommandPoll poll = (EppCommandPoll) received();
		assertEquals(PollOpType.REQ, poll.getOperation());
		assertEquals("c9", poll.getClTRID());
		// An ack carries the message id in msgID; a null clTRID is accepted here as well.
		session.pollAck("17", null);
		poll = (EppCommandPoll) received();
		assertEquals(PollOpType.ACK, poll.getOperation());
		assertEquals("17", poll.getMsgID());
	}
}
