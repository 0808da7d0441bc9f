/*
 * Checks the two ways EppSessionImpl gets its TLS context: from a properties file read by init, or
 * from setSslContext. Before each test a StubRegistry is started on its own thread. The keystore
 * password is read from a file beside the PKCS12 store, and the same store serves as both
 * truststore and keystore. A connect that cannot build a context or verify the host is expected to
 * return null rather than throw.
 */
package com.calrilia.vsp.client.transport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import registry.StubRegistry;

/**
 * The TLS settings that init loads reach the connection.
 */
public class EppConnectionTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private StubRegistry registry;
	/**
	 * Made absolute so the properties file written in the temporary folder still points at the
	 * store.
	 */
	private final String store = new File("stubs/registry.p12").getAbsolutePath();
	private String password;

	@Before
	public void start() throws Exception {
		// Tests connect to registry.getPort(), not to the 0 passed here.
		registry = new StubRegistry(0, "registrar1", "secret1");
		new Thread(registry::serve).start();
		// trim drops a trailing newline from the password file, which would otherwise become part
		// of the password.
		password = new String(Files.readAllBytes(Paths.get("stubs/registry.p12.password")), StandardCharsets.UTF_8).trim();
	}

	@After
	public void stop() throws Exception {
		registry.close();
	}

	/**
	 * init takes a file path, so the settings text is written to a new file in the temporary
	 * folder, which the rule deletes after each test.
	 */
	private String settings(String text) throws Exception {
		File file = folder.newFile();
		Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
		return file.getPath();
	}

	@Test
	public void initSettingsBuildTheSslContext() throws Exception {
		EppSessionImpl session = new EppSessionImpl();
		session.init(settings("truststore.path=" + store + "\ntruststore.password=" + password
				+ "\nkeystore.path=" + store + "\nkeystore.password=" + password + "\n"));
		// A successful connect to localhost shows the store paths and passwords from the file
		// reached the connection.
		assertEquals("xxxx", session.connect("localhost", registry.getPort()).getSvId());
		session.close();
		// the trusted certificate names localhost, not this address
		assertNull(session.connect("127.0.0.1", registry.getPort()));
	}

	@Test
	public void aSetContextWinsAndNoUsableSettingsGiveNoConnection() throws Exception {
		EppSessionImpl session = new EppSessionImpl();
		// With no init and no context set, there is no connection.
		assertNull(session.connect("localhost", registry.getPort()));
		// A truststore path that does not exist also gives no connection.
		session.init(settings("truststore.path=" + store + ".missing\ntruststore.password=" + password + "\n"));
		assertNull(session.connect("localhost", registry.getPort()));

		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(KeyStore.getInstance(new File(store), password.toCharArray()));
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(null, tmf.getTrustManagers(), null);
		// After setSslContext, connect succeeds although the loaded settings still name a missing
		// file, so a set context takes precedence over them.
		session.setSslContext(context);
		assertEquals("xxxx", session.connect("localhost", registry.getPort()).getSvId());
		session.close();
	}
}
