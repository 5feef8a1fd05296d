package stubs.host;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.BorderLayout;
import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.swing.JFrame;
import javax.swing.WindowConstants;

import stubs.server.DocumentServer;

/**
 * Stand-in for the browser's Java plug-in, the host of the applet
 * com.fennorio.client.upload.view.UploadApplet: a frame holding the applet, an
 * AppletStub / AppletContext whose getParameter answers from applet.properties
 * (stubs/applet.properties, on the class path), a code base and document base
 * at the server stand-in (stubs.server.DocumentServer), and init() then start()
 * called as a browser calls them. What the applet asks of the page
 * (showDocument, showStatus) is printed.
 *
 * main: starts the server stand-in on 127.0.0.1 (port from the system property
 * "server.port", default 0 = a free port), then the applet against it.
 */
public class AppletHost implements AppletStub, AppletContext {

	public static final String APPLET_CLASS = "com.fennorio.client.upload.view.UploadApplet";

	private final Applet applet;
	private final URL codeBase;
	private final Properties parameters;
	private final JFrame frame;
	private final Map<String, InputStream> streams = new HashMap<String, InputStream>();
	private boolean active;

	public AppletHost(Applet applet, URL codeBase, Properties parameters) {
		this.applet = applet;
		this.codeBase = codeBase;
		this.parameters = parameters;
		frame = new JFrame(parameters.getProperty("title", "Upload"));
		frame.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout());
	}

	/**
	 * Puts the applet into a new frame and runs it as a browser does: setStub,
	 * init(), show the page, start().
	 */
	public static AppletHost launch(Applet applet, URL codeBase, Properties parameters) {
		AppletHost host = new AppletHost(applet, codeBase, parameters);
		host.run();
		return host;
	}

	public void run() {
		applet.setStub(this);
		frame.getContentPane().add(applet, BorderLayout.CENTER);
		frame.setSize(Integer.parseInt(parameters.getProperty("width", "1000")),
				Integer.parseInt(parameters.getProperty("height", "800")));
		System.out.println("[AppletHost] init() " + applet.getClass().getName() + " code base " + codeBase);
		applet.init();
		frame.setVisible(true);
		frame.validate();
		active = true;
		System.out.println("[AppletHost] start()");
		applet.start();
		frame.validate();
		frame.repaint();
		System.out.println("[AppletHost] started");
	}

	/** Ends the page as a browser does: stop(), destroy(), then closes the frame. */
	public void close() {
		active = false;
		applet.stop();
		applet.destroy();
		frame.dispose();
	}

	public JFrame getFrame() {
		return frame;
	}

	public Applet getApplet() {
		return applet;
	}

	/**
	 * The applet parameters: applet.properties from the class path, or the file
	 * named by the system property "applet.properties".
	 */
	public static Properties loadParameters() throws IOException {
		Properties p = new Properties();
		String file = System.getProperty("applet.properties");
		InputStream in = file != null ? new FileInputStream(new File(file))
				: AppletHost.class.getResourceAsStream("/applet.properties");
		if (in == null) {
			throw new IOException("applet.properties not found on the class path");
		}
		try {
			p.load(in);
		} finally {
			in.close();
		}
		return p;
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.getInteger("server.port", 0).intValue();
		DocumentServer server = DocumentServer.start(port);
		System.out.println("[AppletHost] server stand-in at " + server.getBaseUrl() + " (store " + server.getStoreDir() + ")");
		Properties parameters = loadParameters();
		Applet applet = (Applet) Class.forName(APPLET_CLASS).getDeclaredConstructor().newInstance();
		final AppletHost host = new AppletHost(applet, new URL(server.getBaseUrl()), parameters);
		host.getFrame().addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosed(java.awt.event.WindowEvent e) {
				System.exit(0);
			}
		});
		host.run();
	}

	// AppletStub

	public boolean isActive() {
		return active;
	}

	public URL getDocumentBase() {
		return codeBase;
	}

	public URL getCodeBase() {
		return codeBase;
	}

	public String getParameter(String name) {
		return parameters.getProperty(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		frame.setSize(width, height);
	}

	// AppletContext

	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return Toolkit.getDefaultToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return name != null && name.equals(parameters.getProperty("name")) ? applet : null;
	}

	public Enumeration<Applet> getApplets() {
		return Collections.enumeration(Collections.singletonList(applet));
	}

	public void showDocument(URL url) {
		System.out.println("[AppletHost] showDocument(" + url + ")");
	}

	public void showDocument(URL url, String target) {
		System.out.println("[AppletHost] showDocument(" + url + ", " + target + ")");
	}

	public void showStatus(String status) {
		System.out.println("[AppletHost] showStatus(" + status + ")");
	}

	public void setStream(String key, InputStream stream) throws IOException {
		if (stream == null) {
			streams.remove(key);
		} else {
			streams.put(key, stream);
		}
	}

	public InputStream getStream(String key) {
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}
