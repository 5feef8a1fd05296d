package netscape.javascript;

import java.applet.Applet;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the browser's LiveConnect object (the Java plug-in's
 * netscape.javascript.JSObject; JDK 17's jdk.jsobject has no getWindow(Applet)).
 * There is no page script behind it: every call made on the window, or on a
 * member taken from it, is recorded and printed to System.out.
 */
public class JSObject {

	private static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());

	private final String name;

	protected JSObject(String name) {
		this.name = name;
	}

	/** The window of the page holding the applet. */
	public static JSObject getWindow(Applet applet) {
		record("getWindow(" + (applet == null ? "null" : applet.getClass().getName()) + ")");
		return new JSObject("window");
	}

	public Object call(String methodName, Object[] args) {
		StringBuilder sb = new StringBuilder(name).append(".call(").append(methodName);
		if (args != null) {
			for (int i = 0; i < args.length; i++) {
				sb.append(", ").append(args[i]);
			}
		}
		record(sb.append(")").toString());
		return null;
	}

	public Object getMember(String member) {
		record(name + ".getMember(" + member + ")");
		return new JSObject(name + "." + member);
	}

	/** The calls recorded so far, oldest first. */
	public static List<String> getCalls() {
		synchronized (CALLS) {
			return new ArrayList<String>(CALLS);
		}
	}

	private static void record(String call) {
		CALLS.add(call);
		System.out.println("[JSObject] " + call);
	}

	public String toString() {
		return name;
	}
}
