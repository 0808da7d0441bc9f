package com.calrilia.vsp.client.transport;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.Socket;
import java.security.KeyStore;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds one TLS socket and its framed streams. setSslContext or init must be called before
 * setupConnection, and every send or receive needs a successful setupConnection first.
 */
public class EppConnection {
	private static final Logger logger = LoggerFactory.getLogger(EppConnection.class);
	private static final int BUFSIZE = 8192;

	private Socket socket = null;
	private DataInputStream in = null;
	private DataOutputStream out = null;

	private Properties tlsArgs = null;
	private SSLContext sslContext = null;

	public void setSslContext(SSLContext sslContext) {
		this.sslContext = sslContext;
	}

	/**
	 * setup new connection and receive epp:greeting message
	 * 
	 * @return the greeting message recieved
	 */
	public String setupConnection(String host, int port) {
		logger.debug("setup new connection with server ... ");

		// Throws RuntimeException when no SSLContext was set and none can be built from the
		// settings of init. This is outside the try block, so the exception propagates instead of
		// the method returning null.
		SSLSocketFactory factory = getSslContext().getSocketFactory();
		try {

			SSLSocket sslSocket = (SSLSocket) factory.createSocket(host, port);
			// The server's certificate must name the host that was asked for.
			SSLParameters sslParameters = sslSocket.getSSLParameters();
			sslParameters.setEndpointIdentificationAlgorithm("HTTPS");
			sslSocket.setSSLParameters(sslParameters);
			socket = sslSocket;

			in = new DataInputStream(socket.getInputStream());
			out = new DataOutputStream(socket.getOutputStream());

			// The server speaks first on connect, so the greeting is read before any command can
			// be sent.
			return receiveMessage();
		} catch (Exception e) {
			logger.error("can't setup connection with [" + host + ":" + port + "]," + e.getMessage());
			return null;
		}

	}

	/**
	 * load ssl configurations from a properties file
	 * 
	 * @param fileName
	 * @throws IOException
	 */
	public void init(String fileName) throws IOException {
		tlsArgs = new Properties();

		// A null name falls back to session.properties, resolved against the working directory.
		if (fileName == null)
			fileName = "session.properties";
		logger.debug("loading ssl configurations from file : " + fileName);
		try (FileInputStream in = new FileInputStream(fileName)) {
			tlsArgs.load(in);
		}
	}

	/**
	 * The SSLContext that was set, else one built from the settings that init loaded:
	 * truststore.path and truststore.password, and for a client certificate keystore.path and
	 * keystore.password, all PKCS12.
	 */
	private SSLContext getSslContext() {
		if (sslContext != null)
			return sslContext;
		if (tlsArgs == null)
			throw new RuntimeException("can't build SSLContext");
		try {
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(loadKeyStore("truststore"));
			KeyManager[] keyManagers = null;
			if (tlsArgs.getProperty("keystore.path") != null) {
				KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
				kmf.init(loadKeyStore("keystore"), tlsArgs.getProperty("keystore.password").toCharArray());
				keyManagers = kmf.getKeyManagers();
			}
			SSLContext context = SSLContext.getInstance("TLS");
			context.init(keyManagers, tmf.getTrustManagers(), null);
			return context;
		} catch (Exception e) {
			throw new RuntimeException("can't build SSLContext: " + e.getMessage(), e);
		}
	}

	private KeyStore loadKeyStore(String prefix) throws Exception {
		KeyStore store = KeyStore.getInstance("PKCS12");
		try (FileInputStream in = new FileInputStream(tlsArgs.getProperty(prefix + ".path"))) {
			store.load(in, tlsArgs.getProperty(prefix + ".password").toCharArray());
		}
		return store;
	}

	/**
	 * kill connection and close resourses
	 */
	public boolean close() {
		logger.debug("closing connection ... ");
		// Returns false if any close throws, including when never connected (null streams). Any
		// closes after the failing one are then not attempted.
		try {
			in.close();
			out.close();
			socket.close();
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	/**
	 * send generic epp message to server<br/>
	 * the message can be epp:command or epp:hello, etc.
	 */
	protected void sendMessage(String message) throws IOException {
		logger.debug("sending message to server : " + message);
		byte[] msg = message.getBytes("UTF-8");
		// The length header counts its own 4 bytes plus the UTF-8 byte length, not the character
		// count. A 100-byte payload is sent with header value 104.
		out.writeInt(msg.length + 4);
		out.write(msg);
		out.flush();
		logger.debug("message has been sent to server");
	}
	/**
	 * Same framing as sendMessage, but public.
	 */
	public void sendMessage1(String message) throws IOException {
		logger.debug("sending message to server : " + message);
		byte[] msg = message.getBytes("UTF-8");
		out.writeInt(msg.length + 4);
		out.write(msg);
		out.flush();
		logger.debug("message has been sent to server");
	}
	
	/**
	 * receive generic epp message from server<br/>
	 * the message can be response of epp:command or epp:hello, etc.
	 */
	protected String receiveMessage() throws Exception {
		logger.debug("receiving message from server ... ");
		int len = in.readInt();
		logger.debug("received message length : " + len);
		// A zero or negative length returns "" without reading any body. Lengths 1 to 3 cannot
		// cover the header and are rejected.
		if (len > 0) {
			if (len < 4) {
				throw new IOException("invalid message length : " + len);
			}
			// Strips the header's own size: header value 104 means 100 payload bytes follow.
			int remaining = len - 4; // 第一个int len 是4个字节
			// Initial capacity is capped at BUFSIZE, so a huge declared length does not
			// preallocate that much memory.
			ByteArrayOutputStream buf = new ByteArrayOutputStream(Math.min(remaining, BUFSIZE));
			byte[] chunk = new byte[BUFSIZE];
			while (remaining > 0) {
				// read may return fewer bytes than asked, so this loops until remaining hits 0. A
				// return of -1 means the peer closed mid-message.
				int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
				if (n < 0) {
					logger.error("can't received more data from inputstream");
					throw new IOException("received data incomplete!");
				}
				buf.write(chunk, 0, n);
				remaining -= n;
			}

			// Leading and trailing whitespace in the payload is dropped.
			return new String(buf.toByteArray(), "UTF-8").trim();
		}
		return "";
	}
}
