/*
 * Runs each session operation over TLS against a StubRegistry built to accept registrar1 with
 * secret1. Before each test a new registry starts on its own thread, and a fresh session connects
 * using stubs/session.properties and keeps the greeting. After each test both are closed, session
 * first. Most tests log in through the login helper first. The helpers code and success reduce a
 * response to its first result code or its create data.
 */
package com.calrilia.vsp.client.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppRnv;
import com.calrilia.vsp.epp.entity.EppRnvDocument;
import com.calrilia.vsp.epp.entity.EppVspCreateSuccess;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.response.EppResponseDataCheckResult;
import com.calrilia.vsp.epp.response.EppResponseDataCheckVsp;
import com.calrilia.vsp.epp.response.EppResponseDataCreateVsp;
import com.calrilia.vsp.epp.response.EppResponseDataInfoVsp;
import com.calrilia.vsp.epp.response.EppResponseDataPan;

import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import registry.StubRegistry;

/**
 * Every EppSession job through EppSessionImpl against the stand-in registry, with the TLS settings
 * of stubs/session.properties.
 */
public class EppSessionImplTest {

	private StubRegistry registry;
	private EppSessionImpl session;
	/**
	 * Kept from connect so the greeting test can inspect it without sending hello.
	 */
	private EppGreeting greeting;

	@Before
	public void connect() throws Exception {
		registry = new StubRegistry(0, "registrar1", "secret1");
		new Thread(registry::serve).start();
		session = new EppSessionImpl();
		session.init("stubs/session.properties");
		greeting = session.connect("localhost", registry.getPort());
	}

	@After
	public void close() throws Exception {
		session.close();
		registry.close();
	}

	/**
	 * Reads the first result's code only; the tests below expect 1000 for success, 2200 for a
	 * refused login, 2303 for an unknown code, 1301 and 1300 for a poll with and without a
	 * message, and 1500 for logout.
	 */
	private static int code(EppResponse response) {
		return response.getResults().get(0).getCode();
	}

	private void login() {
		assertEquals(1000, code(session.login("registrar1", "secret1", null)));
	}

	/**
	 * The code is asserted before resData is cast, so a failed create shows as an assertion
	 * failure rather than a ClassCastException.
	 */
	private static EppVspCreateSuccess success(EppResponse create) {
		assertEquals(1000, code(create));
		return ((EppResponseDataCreateVsp) create.getResData()).getSuccess();
	}

	/**
	 * Creates a person verification with one document and returns the code the registry assigned.
	 */
	private String createRealName() {
		return success(session.createRealNameNV(EppRnv.RNV_ROLE_PERSON, "Li Lei", "110101", "poi",
				Arrays.asList(new EppRnvDocument("jpg", "AAEC")), "auth2", null)).getCode();
	}

	@Test
	public void connectGivesTheGreeting() {
		assertEquals("xxxx", greeting.getSvId());
		assertNotNull(greeting.getSvDate());
		assertEquals(Arrays.asList("urn:ietf:params:xml:ns:vsp1.0"), greeting.getSvcMenu().getObjURI());
		assertEquals(Arrays.asList("1.0"), greeting.getSvcMenu().getVersion());
	}

	@Test
	public void helloGivesTheGreetingAgain() {
		// hello works before login, and the login that follows shows the session is still usable.
		assertEquals("xxxx", session.hello().getSvId());
		login();
	}

	@Test
	public void loginRightWrongAndWithNewPassword() throws Exception {
		// A wrong password gives 2200 and leaves the connection open for the next login.
		assertEquals(2200, code(session.login("registrar1", "wrong", null)));
		// Logging in with a new password changes it on the registry, so a second session on the
		// same registry is refused with the old password and accepted with the new one.
		EppResponse response = session.login("registrar1", "secret1", "secret2", "l1");
		assertEquals(1000, code(response));
		assertEquals("Command completed successfully", response.getResults().get(0).getMessage().getMsg());
		assertEquals("l1", response.getTrID().getClTRID());
		assertNotNull(response.getTrID().getSvTRID());

		EppSessionImpl other = new EppSessionImpl();
		other.init("stubs/session.properties");
		other.connect("localhost", registry.getPort());
		assertEquals(2200, code(other.login("registrar1", "secret1", null)));
		assertEquals(1000, code(other.login("registrar1", "secret2", null)));
		other.close();
	}

	@Test
	public void checkDomainTellsTakenFromAvailable() {
		login();
		// Creating a verification for taken.example makes that name unavailable; results come back
		// in the order of the names sent, and the taken one carries a reason.
		success(session.createDomainNV("taken.example", "auth1", null));
		EppResponse response = session.checkDomain(Arrays.asList("taken.example", "free.example"), null);
		List<EppResponseDataCheckResult> results = ((EppResponseDataCheckVsp) response.getResData()).getCheckResults();
		assertEquals(2, results.size());
		assertEquals("taken.example", results.get(0).getName());
		assertFalse(results.get(0).getAvail());
		assertNotNull(results.get(0).getReason().getMsg());
		assertEquals("free.example", results.get(1).getName());
		assertTrue(results.get(1).getAvail());
	}

	@Test
	public void createDomainAndRealNameVerifications() {
		login();
		EppVspCreateSuccess domain = success(session.createDomainNV("a.example", "auth1", null));
		assertNotNull(domain.getCode());
		// A new verification starts as pending, and two creates get different codes.
		assertEquals("pending", domain.getStatus());
		assertNotNull(domain.getCrDate());
		assertNotEquals(domain.getCode(), createRealName());
	}

	@Test
	public void infoBySignedCodeAndByInput() {
		login();
		String domainCode = success(session.createDomainNV("a.example", "auth1", null)).getCode();
		String realNameCode = createRealName();

		// By signed code, info gives the status, owner and creation date but no input part; by
		// input it also returns the dnv or rnv that was submitted.
		EppResponseDataInfoVsp info = (EppResponseDataInfoVsp) session.infoNVBySignCode(domainCode, null).getResData();
		assertEquals(domainCode, info.getSignCode().getCode());
		assertEquals("compliant", info.getSignCode().getStatus());
		assertEquals("registrar1", info.getClID());
		assertNotNull(info.getCrDate());
		assertNull(info.getInput());

		info = (EppResponseDataInfoVsp) session.infoNVByInput(domainCode, null).getResData();
		assertEquals("a.example", info.getInput().getDnv().getName());
		info = (EppResponseDataInfoVsp) session.infoNVByInput(realNameCode, null).getResData();
		assertEquals("compliant", info.getSignCode().getStatus());
		EppRnv rnv = info.getInput().getRnv();
		assertEquals("person", rnv.getRole());
		assertEquals("Li Lei", rnv.getName());
		assertEquals("AAEC", rnv.getDocument().get(0).getFileContent());
	}

	@Test
	public void updateAuthInfoThenUnknownCode() {
		login();
		String code = createRealName();
		// Updating an existing code gives 1000; the unknown code NV999 gives 2303 with the text
		// "Object does not exist".
		assertEquals(1000, code(session.upDateAuthInfo(code, "auth9", null)));
		EppResponse unknown = session.upDateAuthInfo("NV999", "auth9", null);
		assertEquals(2303, code(unknown));
		assertEquals("Object does not exist", unknown.getResults().get(0).getMessage().getMsg());
	}

	@Test
	public void pollRequestAckAndEmptyQueue() {
		login();
		// The create for "bad_name" itself succeeds; the decision reaches the queue as one message
		// whose pan data carries the same code and the status nonCompliant.
		String code = success(session.createDomainNV("bad_name", "auth1", null)).getCode();
		EppResponse poll = session.pollRequest(null);
		assertEquals(1301, code(poll));
		assertEquals(1, poll.getMsgQ().getCount());
		assertNotNull(poll.getMsgQ().getqDate());
		assertNotNull(poll.getMsgQ().getMsg().getMsg());
		EppResponseDataPan pan = (EppResponseDataPan) poll.getResData();
		assertEquals(code, pan.getCode());
		assertEquals("nonCompliant", pan.getPaStatus());
		assertNotNull(pan.getPaDate());

		// Acknowledging by the msgQ id gives 1000 with a count of 0, and the next poll finds the
		// queue empty with 1300.
		EppResponse ack = session.pollAck(poll.getMsgQ().getId(), null);
		assertEquals(1000, code(ack));
		assertEquals(0, ack.getMsgQ().getCount());
		assertEquals(1300, code(session.pollRequest(null)));
	}

	@Test
	public void handWrittenCommand() throws Exception {
		login();
		// sendMessage1 and receiveResponse1 carry a raw XML string and its reply; the reply echoes
		// the hand-written clTRID.
		session.sendMessage1("<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\"><command><poll op=\"req\"/>"
				+ "<clTRID>hand-1</clTRID></command></epp>");
		EppResponse response = session.receiveResponse1();
		assertEquals(1300, code(response));
		assertEquals("hand-1", response.getTrID().getClTRID());
	}

	@Test
	public void logoutEndsTheSession() {
		login();
		// Logout answers 1500, and close reports true afterwards.
		assertEquals(1500, code(session.logout(null)));
		assertTrue(session.close());
	}

	@Test
	public void checksBeforeSendingSendNothing() {
		// Each call with a null or empty required argument returns null; the later login's reply
		// carries the clTRID "after", which shows it answers that login and not an earlier
		// command.
		assertNull(session.login(null, "secret1", null));
		assertNull(session.createDomainNV(null, "auth1", null));
		assertNull(session.infoNVBySignCode("", null));
		assertNull(session.infoNVByInput(null, null));
		EppResponse response = session.login("registrar1", "secret1", "after");
		assertEquals(1000, code(response));
		assertEquals("after", response.getTrID().getClTRID());
	}
}
