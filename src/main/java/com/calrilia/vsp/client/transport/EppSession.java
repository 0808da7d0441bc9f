/*
 * Declares the client operations of one session: supplying a TLS context, connecting and greeting,
 * logging in and out, checking names, creating and querying records, updating authorization and
 * polling. In EppSessionImpl, connect opens the socket, so it has to succeed before any other
 * call.
 */
package com.calrilia.vsp.client.transport;

import com.calrilia.vsp.epp.entity.EppGreeting;
import com.calrilia.vsp.epp.entity.EppRnvDocument;
import com.calrilia.vsp.epp.response.EppResponse;

import java.util.List;

import javax.net.ssl.SSLContext;

public interface EppSession {

	public void setSslContext(SSLContext sslContext);
	public EppGreeting hello();
	/**
	 * Returns the server's greeting that arrives as soon as the connection opens, and returns null
	 * in EppSessionImpl when connecting or parsing fails.
	 */
	public EppGreeting connect(String host, int port);
	public EppResponse login(String registrarId, String password, String cltrid);
	public EppResponse login(String registrarId, String password, String newPassword, String cltrid);
	public EppResponse logout(String cltrid);
	public EppResponse checkDomain(List<String> names, String cltrid);
	public EppResponse createDomainNV(String domain, String authInfoPwd, String cltrid);
	public EppResponse createRealNameNV(String role, String name, String num, String proofType, List<EppRnvDocument> docs, String authInfoPwd, String cltrid);
	public EppResponse infoNVBySignCode(String nvcode, String cltrid);
	public EppResponse infoNVByInput(String nvcode, String cltrid);
	public EppResponse upDateAuthInfo(String nvcode, String authInfoPwd, String cltrid);
	public EppResponse pollRequest(String cltrid);
	public EppResponse pollAck(String msgId, String cltrid);
}
