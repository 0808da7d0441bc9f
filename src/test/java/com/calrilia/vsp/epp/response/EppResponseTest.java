/*
 * Parses registry XML strings with EppParser and reads them through the model's fromXML methods.
 * read wraps a resData snippet in a 1301 response with msgQ and trID and checks those common parts
 * on every call, so each data test checks only its own element. Further tests cover the greeting
 * from EppGreetingFactory and data-collection statements. They also cover result text derived from
 * a code alone and parser errors.
 */
package com.calrilia.vsp.epp.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.calrilia.vsp.epp.entity.DcpAccess;
import com.calrilia.vsp.epp.entity.DcpExpiry;
import com.calrilia.vsp.epp.entity.DcpPurpose;
import com.calrilia.vsp.epp.entity.DcpRecipient;
import com.calrilia.vsp.epp.entity.DcpRetention;
import com.calrilia.vsp.epp.entity.EppDataCollectionPolicy;
import com.calrilia.vsp.epp.entity.EppDataCollectionPolicyStatement;
import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.util.EppGreetingFactory;
import com.calrilia.vsp.epp.util.EppParser;

import java.time.Instant;
import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;

import org.junit.Test;

/**
 * Registry messages read into the model: greeting, each kind of response data, result texts.
 */
public class EppResponseTest {

	/**
	 * A message that is not well-formed fails the test with the parser's messages.
	 */
	private static EppParser parse(String message) {
		EppParser parser = new EppParser();
		parser.parse(message);
		assertFalse(parser.getResultv().toString(), parser.hasError());
		return parser;
	}

	/** A 1301 reply with msgQ and trID around the given resData content. */
	private static EppResponse read(String data) {
		// The nv prefix is declared on epp so the resData snippets can use nv: without
		// declarations of their own.
		EppParser parser = parse("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"
				+ "<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\" xmlns:nv=\"urn:ietf:params:xml:ns:nv-1.0\"><response>"
				+ "<result code=\"1301\"><msg lang=\"en\">Command completed successfully; message present</msg></result>"
				+ "<msgQ count=\"2\" id=\"7\"><qDate>2026-12-01T08:30:00.0Z</qDate><msg>decided</msg></msgQ>"
				+ "<resData>" + data + "</resData>"
				+ "<trID><clTRID>c1</clTRID><svTRID>s1</svTRID></trID></response></epp>");
		EppResponse response = (EppResponse) new EppResponse().fromXML(parser.getDocument(), parser.getRootNode());
		assertEquals(1301, response.getResults().get(0).getCode());
		assertEquals("Command completed successfully; message present", response.getResults().get(0).getMessage().getMsg());
		assertEquals(2, response.getMsgQ().getCount());
		assertEquals("7", response.getMsgQ().getId());
		assertEquals("decided", response.getMsgQ().getMsg().getMsg());
		// The qDate text and Instant.parse of the same moment must give equal epoch milliseconds,
		// so the Calendar's time zone does not affect the check.
		assertEquals(Instant.parse("2026-12-01T08:30:00Z").toEpochMilli(), response.getMsgQ().getqDate().getTimeInMillis());
		assertEquals("c1", response.getTrID().getClTRID());
		assertEquals("s1", response.getTrID().getSvTRID());
		return response;
	}

	@Test
	public void greeting() {
		// The greeting date is taken when the greeting is built, so it may differ from this time
		// by at most 2000 ms.
		long now = System.currentTimeMillis();
		EppParser parser = parse(EppGreetingFactory.getGreeting());
		EppGreeting greeting = (EppGreeting) new EppGreeting().fromXML(parser.getDocument(), parser.getRootNode());
		assertEquals("xxxx", greeting.getSvId());
		assertEquals(now, greeting.getSvDate().getTimeInMillis(), 2000);
		assertEquals(Arrays.asList("1.0"), greeting.getSvcMenu().getVersion());
		assertEquals(Arrays.asList("en"), greeting.getSvcMenu().getLang());
		assertEquals(Arrays.asList("urn:ietf:params:xml:ns:vsp1.0"), greeting.getSvcMenu().getObjURI());
		assertEquals(Arrays.asList("http://registry.example/vsp1.0"), greeting.getSvcMenu().getSvcExtension());
		assertEquals(DcpAccess.ALL, greeting.getDcp().getAccess());
		EppDataCollectionPolicyStatement statement = greeting.getDcp().getDcpStatement().get(0);
		// Purposes and recipients are compared as sets, so their order in the statement does not
		// matter.
		assertEquals(EnumSet.of(DcpPurpose.ADMIN, DcpPurpose.PROV), new HashSet<DcpPurpose>(statement.getPurpose()));
		assertEquals(EnumSet.of(DcpRecipient.OURS, DcpRecipient.PUBLIC), new HashSet<DcpRecipient>(statement.getRecipient()));
		assertEquals(DcpRetention.STATED, statement.getRetention());
	}

	@Test
	public void policyWithoutIndentationKeepsEachStatementsDescription() {
		String ours = "<recipient><ours><recDesc>first</recDesc></ours></recipient><retention><stated/></retention></statement>";
		// The statements have no whitespace between elements, except a newline and spaces before
		// the second recDesc; each must keep its own recDesc, and the third, which has none, gives
		// null.
		EppParser parser = parse("<epp xmlns=\"urn:ietf:params:xml:ns:epp-1.0\"><greeting><svID>x</svID><dcp><access><all/></access>"
				+ "<statement><purpose><admin/></purpose>" + ours
				+ "<statement><purpose><prov/></purpose>" + ours.replace("<recDesc>first", "\n  <recDesc>second")
				+ "<statement><purpose><other/></purpose>" + ours.replace("<recDesc>first</recDesc>", "")
				+ "<expiry><relative/></expiry></dcp></greeting></epp>");
		EppDataCollectionPolicy dcp = ((EppGreeting) new EppGreeting().fromXML(parser.getDocument(), parser.getRootNode())).getDcp();
		assertEquals(DcpAccess.ALL, dcp.getAccess());
		assertEquals(DcpExpiry.RELATIVE, dcp.getExpiry());
		assertEquals("first", dcp.getDcpStatement().get(0).getRecDesc());
		assertEquals("second", dcp.getDcpStatement().get(1).getRecDesc());
		assertNull(dcp.getDcpStatement().get(2).getRecDesc());
	}

	@Test
	public void checkData() {
		// avail "1" reads as true and "0" as false; only the second entry has a reason.
		EppResponse response = read("<nv:chkData><nv:cd><nv:name avail=\"1\">a.example</nv:name></nv:cd>"
				+ "<nv:cd><nv:name avail=\"0\">b.example</nv:name><nv:reason>exists</nv:reason></nv:cd></nv:chkData>");
		EppResponseDataCheckVsp data = (EppResponseDataCheckVsp) response.getResData();
		assertEquals("a.example", data.getCheckResults().get(0).getName());
		assertTrue(data.getCheckResults().get(0).getAvail());
		assertFalse(data.getCheckResults().get(1).getAvail());
		assertEquals("exists", data.getCheckResults().get(1).getReason().getMsg());
	}

	@Test
	public void createData() {
		EppResponse response = read("<nv:creData><nv:success><nv:code>NV1</nv:code><nv:status>pending</nv:status>"
				+ "<nv:crDate>2026-12-01T08:30:00.0Z</nv:crDate></nv:success></nv:creData>");
		EppResponseDataCreateVsp data = (EppResponseDataCreateVsp) response.getResData();
		assertEquals("NV1", data.getSuccess().getCode());
		assertEquals("pending", data.getSuccess().getStatus());
		assertNotNull(data.getSuccess().getCrDate());
	}

	@Test
	public void infoData() {
		EppResponse response = read("<nv:infData><nv:clID>registrar1</nv:clID><nv:crDate>2026-12-01T08:30:00.0Z</nv:crDate>"
				+ "<nv:signedCode><nv:code>NV1</nv:code><nv:status>compliant</nv:status></nv:signedCode>"
				+ "<nv:input><nv:rnv role=\"org\"><nv:name>Acme</nv:name><nv:num>91110</nv:num></nv:rnv></nv:input></nv:infData>");
		EppResponseDataInfoVsp data = (EppResponseDataInfoVsp) response.getResData();
		assertEquals("registrar1", data.getClID());
		assertNotNull(data.getCrDate());
		assertEquals("NV1", data.getSignCode().getCode());
		assertEquals("compliant", data.getSignCode().getStatus());
		assertEquals("org", data.getInput().getRnv().getRole());
		assertEquals("91110", data.getInput().getRnv().getNum());
	}

	@Test
	public void panData() {
		EppResponse response = read("<nv:panData><nv:code>NV1</nv:code><nv:paStatus>nonCompliant</nv:paStatus>"
				+ "<nv:paDate>2026-12-01T08:30:00.0Z</nv:paDate><nv:msg>no document</nv:msg></nv:panData>");
		EppResponseDataPan data = (EppResponseDataPan) response.getResData();
		assertEquals("NV1", data.getCode());
		assertEquals("nonCompliant", data.getPaStatus());
		assertNotNull(data.getPaDate());
		assertEquals("no document", data.getMsg());
	}

	@Test
	public void resultTextComesFromTheCode() {
		// A result built from the code 2303 alone gets the text "Object does not exist".
		assertEquals("Object does not exist", new EppResult(2303).getMessage().getMsg());
	}

	@Test
	public void malformedOrMissingMessageIsAnError() {
		// An unclosed element, an empty string and null must each set hasError and leave at least
		// one message; null is reported without parsing.
		for (String message : new String[] { "<epp><response></epp>", "", null }) {
			EppParser parser = new EppParser();
			parser.parse(message);
			assertTrue(parser.hasError());
			assertFalse(parser.getResultv().isEmpty());
		}
	}
}
