/*
 * Runs one pass through a VSP session from the command line. It connects with the TLS settings
 * file, logs in and checks every given name, then asks for a domain verification of the first
 * name. It reads that verification back by its signed code, then takes and acknowledges one poll
 * message if one is queued. Each step's results go through print, which returns the response it
 * was given, so a session call can be wrapped inline. Logout and close run whether or not login
 * succeeded, but only once connect has returned a greeting.
 */
package com.calrilia.vsp.example;

import com.calrilia.vsp.client.transport.EppSessionImpl;
import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppResult;
import com.calrilia.vsp.epp.response.EppResponse;
import com.calrilia.vsp.epp.response.EppResponseDataCheckResult;
import com.calrilia.vsp.epp.response.EppResponseDataCheckVsp;
import com.calrilia.vsp.epp.response.EppResponseDataCreateVsp;
import com.calrilia.vsp.epp.response.EppResponseDataInfoVsp;
import com.calrilia.vsp.epp.response.EppResponseDataPan;

import java.util.Arrays;
import java.util.List;

/**
 * Example client: checks domain names, asks for the verification of the first one, reads it back
 * and takes the poll message that tells how it was decided.
 * 
 * Arguments: host port registrarId password domain [domain ...]. The TLS settings come from
 * stubs/session.properties, which trusts the stand-in registry's certificate.
 */
public class ClientExample {

	public static void main(String[] args) throws Exception {
		// At least five arguments are required, so the name list below always has at least one
		// entry and names.get(0) is valid.
		if (args.length < 5) {
			System.err.println("usage: ClientExample host port registrarId password domain [domain ...]");
			System.exit(2);
		}
		EppSessionImpl session = new EppSessionImpl();
		session.init("stubs/session.properties");
		EppGreeting greeting = session.connect(args[0], Integer.parseInt(args[1]));
		// A null greeting means no session could be opened, so the run stops with status 1 before
		// any command is sent.
		if (greeting == null) {
			System.err.println("no connection to " + args[0] + ":" + args[1]);
			System.exit(1);
		}
		System.out.println("greeting from " + greeting.getSvId());
		if (print("login", session.login(args[2], args[3], null)).isSuccess()) {
			// The domain arguments start at index 4, e.g. "host 700 r1 pw a.example b.example"
			// gives [a.example, b.example].
			List<String> names = Arrays.asList(args).subList(4, args.length);
			EppResponse check = print("check", session.checkDomain(names, null));
			for (EppResponseDataCheckResult result : ((EppResponseDataCheckVsp) check.getResData()).getCheckResults()) {
				System.out.println("  " + result.getName() + (result.getAvail() ? " available" : " taken"));
			}
			// Only the first name is sent for verification, with a fixed auth info.
			EppResponse create = print("create " + names.get(0), session.createDomainNV(names.get(0), "example-auth", null));
			if (create.isSuccess()) {
				// The code assigned in the create reply is what the info query below looks the
				// verification up by.
				String code = ((EppResponseDataCreateVsp) create.getResData()).getSuccess().getCode();
				System.out.println("  code " + code);
				EppResponse info = print("info " + code, session.infoNVBySignCode(code, null));
				System.out.println("  status " + ((EppResponseDataInfoVsp) info.getResData()).getSignCode().getStatus());
				EppResponse poll = print("poll", session.pollRequest(null));
				// msgQ is present only when the reply carries a queued message; its id is what
				// pollAck needs to remove that message.
				if (poll.getMsgQ() != null) {
					EppResponseDataPan pan = (EppResponseDataPan) poll.getResData();
					System.out.println("  message " + poll.getMsgQ().getId() + ": " + pan.getCode() + " " + pan.getPaStatus() + ", " + pan.getMsg());
					print("ack " + poll.getMsgQ().getId(), session.pollAck(poll.getMsgQ().getId(), null));
				}
			}
		}
		print("logout", session.logout(null));
		session.close();
	}

	/**
	 * Prints one line per result as label, code and message text, and returns the same response so
	 * callers can test or read it further.
	 */
	private static EppResponse print(String what, EppResponse response) {
		for (EppResult result : response.getResults()) {
			System.out.println(what + ": " + result.getCode() + " " + result.getMessage().getMsg());
		}
		return response;
	}
}
