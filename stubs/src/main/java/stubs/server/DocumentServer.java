// Stand-in for the document server (the servlet the upload client talks to): its HTTP side.
package stubs.server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

import org.apache.log4j.Logger;

import com.fennorio.collab.installedclient.persistence.transfer.ANLoginSessionVO;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Stand-in for the document server (the servlet the upload client talks to),
 * on the JDK's com.sun.net.httpserver, bound to 127.0.0.1 only.
 *
 * A GET answers what the applet loads from its code base: a blank PNG image for
 * a path ending in .gif/.png/.jpg (UploadHelper.loadIcon), else the resource
 * properties of stubs/codebase.properties (SettingsReader.loadResources,
 * loadBundle, the log configuration all load the code base URL itself, their
 * file names being hidden). A POST (form or multipart, any path) is answered by
 * its action id: the first parameter value that is one of the action codes of
 * ICSystemActions (the client's parameter names are hidden); the other
 * parameters are taken by their position as the client sends them. The few
 * requests of DocumentTransferClient without one are told apart by what they
 * send (their number of values, the session key among them). The answers are
 * computed in DocumentActions from what was sent and what the stand-in holds in
 * its store directory (uploaded parts, merged files and their data, the
 * template workbook of the spreadsheet tab).
 * A request of a session ended with endSession gets 503 and a serialized
 * ANLoginSessionVO.
 *
 * main: starts it on the port of the system property "server.port" or the first
 * argument (default 0 = a free port) and prints its base URL.
 */
public class DocumentServer {
	private Logger log = Logger.getLogger(getClass());
	private HttpServer http;
	private File storeDir;
	final Properties settings = new Properties();
	final Map<String, ANLoginSessionVO> endedSessions = new ConcurrentHashMap<String, ANLoginSessionVO>();
	final DocumentActions actions;
	private volatile int failNext;

	private DocumentServer(File storeDir) throws IOException {
		this.storeDir = storeDir;
		settings.load(new java.io.StringReader(resource("server.properties")));
		actions = new DocumentActions(this);
	}

	public static DocumentServer start(int port) throws IOException {
		DocumentServer server = new DocumentServer(Files.createTempDirectory("document-store").toFile());
		server.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.http.createContext("/", server::handle);
		server.http.setExecutor(Executors.newCachedThreadPool());
		server.http.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		String port = args.length > 0 ? args[0] : System.getProperty("server.port", "0");
		System.out.println("document server stand-in at " + start(Integer.parseInt(port)).getBaseUrl());
	}

	public String getBaseUrl() {
		return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
	}

	public File getStoreDir() {
		return storeDir;
	}

	public void stop() {
		http.stop(0);
	}

	/** The configuration map that action 89 answers (the entries of server.properties). */
	public HashMap<String, String> getConfigMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		for (String key : settings.stringPropertyNames()) {
			map.put(key, settings.getProperty(key));
		}
		return map;
	}

	/** The stand-in's data (server.properties), to be changed by a test. */
	public Properties getSettings() {
		return settings;
	}

	/**
	 * Ends a session: every later request with this session key (cookie
	 * JSESSIONID or first value) is answered 503 with an ANLoginSessionVO whose
	 * isAlreadyLoggedIn is the flag and overriddenTime the time of this call.
	 */
	public void endSession(String sessionKey, boolean alreadyLoggedIn) {
		ANLoginSessionVO vo = new ANLoginSessionVO();
		vo.setAlreadyLoggedIn(alreadyLoggedIn);
		vo.setOverriddenTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
		endedSessions.put(sessionKey, vo);
	}

	/**
	 * Makes the stand-in hold a document as if it had been uploaded: the file
	 * under fileName in the store, with its document reference and title.
	 * Returns its revision id (a new revision for a name already held).
	 */
	public int hold(String fileName, byte[] content, String docRef, String title) throws IOException {
		File file = new File(storeDir, fileName);
		Files.write(file.toPath(), content);
		return actions.keep(file, docRef, title, null).revisionId;
	}

	/** The next request (any action) is answered with this status and an empty body, once. */
	public void failNext(int status) {
		failNext = status;
	}

	private String resource(String name) throws IOException {
		InputStream in = getClass().getResourceAsStream("/" + name);
		try {
			return new String(in != null ? in.readAllBytes()
					: Files.readAllBytes(new File("stubs", name).toPath()), StandardCharsets.ISO_8859_1);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			Request request = new Request(exchange);
			String path = exchange.getRequestURI().getPath().toLowerCase();
			log.debug("stand-in: " + exchange.getRequestMethod() + " " + path + " " + request.values);
			if (request.values.isEmpty()) {
				if (path.endsWith(".gif") || path.endsWith(".png") || path.endsWith(".jpg")) {
					ByteArrayOutputStream image = new ByteArrayOutputStream();
					ImageIO.write(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB), "png", image);
					send(exchange, 200, image.toByteArray());
				} else {
					send(exchange, 200, resource("codebase.properties").getBytes(StandardCharsets.ISO_8859_1));
				}
				return;
			}
			if (failNext != 0) {
				int status = failNext;
				failNext = 0;
				send(exchange, status, new byte[0]);
				return;
			}
			ANLoginSessionVO ended = endedSessions.get(request.session);
			if (ended != null) {
				send(exchange, 503, serialize(ended));
				return;
			}
			Answer answer = actions.answer(request);
			send(exchange, answer.status, answer.gzip ? gzip(serialize(answer.body)) : answer.raw ? (byte[]) answer.body : serialize(answer.body));
		} catch (Exception e) {
			log.error("stand-in: " + e);
			e.printStackTrace();
			send(exchange, 500, serialize(e.toString()));
		}
	}

	private static void send(HttpExchange exchange, int status, byte[] body) throws IOException {
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	static byte[] serialize(Object o) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ObjectOutputStream out = new ObjectOutputStream(bytes);
		out.writeObject(o);
		out.close();
		return bytes.toByteArray();
	}

	static byte[] gzip(byte[] data) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		GZIPOutputStream out = new GZIPOutputStream(bytes);
		out.write(data);
		out.close();
		return bytes.toByteArray();
	}

	/** What the server answers: a status and a body (serialized, gzipped serialized, or raw bytes). */
	static class Answer {
		int status = 200;
		Object body;
		boolean gzip;
		boolean raw;

		Answer(Object body) {
			this.body = body;
		}

		Answer(int status, Object body, boolean gzip, boolean raw) {
			this.status = status;
			this.body = body;
			this.gzip = gzip;
			this.raw = raw;
		}
	}

	/**
	 * A request as the servlet sees it: the values of its parameters in the order
	 * sent (query, form body or multipart fields; the file part's value is its
	 * file name), the bytes of the file part, and the session key (cookie
	 * JSESSIONID, else the first value).
	 */
	static class Request {
		final List<String> values = new ArrayList<String>();
		byte[] file;
		int fileAt = -1;
		String session;

		Request(HttpExchange exchange) throws IOException {
			String query = exchange.getRequestURI().getRawQuery();
			if (query != null) {
				form(query);
			}
			byte[] body = exchange.getRequestBody().readAllBytes();
			String type = exchange.getRequestHeaders().getFirst("Content-Type");
			if (type != null && type.startsWith("multipart/")) {
				multipart(body, ("--" + type.substring(type.indexOf("boundary=") + 9)).getBytes(StandardCharsets.ISO_8859_1));
			} else if (body.length > 0) {
				form(new String(body, StandardCharsets.ISO_8859_1));
			}
			String cookie = exchange.getRequestHeaders().getFirst("Cookie");
			if (cookie != null && cookie.contains("JSESSIONID=")) {
				session = cookie.substring(cookie.indexOf("JSESSIONID=") + 11).split(";")[0].trim();
			} else if (!values.isEmpty()) {
				session = values.get(0);
			}
		}

		private void form(String text) {
			for (String pair : text.split("&")) {
				values.add(URLDecoder.decode(pair.substring(pair.indexOf('=') + 1), StandardCharsets.UTF_8));
			}
		}

		private void multipart(byte[] body, byte[] boundary) {
			int at = indexOf(body, boundary, 0);
			while (at >= 0) {
				int start = at + boundary.length + 2; // past the boundary and its CRLF
				int next = indexOf(body, boundary, start);
				if (next < 0) {
					break;
				}
				int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
				String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
				byte[] content = Arrays.copyOfRange(body, headEnd + 4, next - 2);
				int name = head.indexOf("filename=\"");
				if (name >= 0) {
					file = content;
					fileAt = values.size();
					values.add(head.substring(name + 10, head.indexOf('"', name + 10)));
				} else {
					values.add(new String(content, StandardCharsets.UTF_8));
				}
				at = next;
			}
		}

		private static int indexOf(byte[] data, byte[] pattern, int from) {
			outer: for (int i = from; i <= data.length - pattern.length; i++) {
				for (int j = 0; j < pattern.length; j++) {
					if (data[i + j] != pattern[j]) {
						continue outer;
					}
				}
				return i;
			}
			return -1;
		}
	}

	static byte[] read(File file, long from) throws IOException {
		RandomAccessFile in = new RandomAccessFile(file, "r");
		try {
			byte[] data = new byte[(int) Math.max(0, in.length() - from)];
			in.seek(Math.min(from, in.length()));
			in.readFully(data);
			return data;
		} finally {
			in.close();
		}
	}

	static void write(File file, long offset, byte[] data) throws IOException {
		RandomAccessFile out = new RandomAccessFile(file, "rw");
		try {
			out.setLength(Math.min(offset, out.length()));
			out.seek(out.length());
			out.write(data);
		} finally {
			out.close();
		}
	}
}
