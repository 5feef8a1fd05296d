package stubs.scratch;

import java.io.InputStream;
import java.io.ObjectInputStream;
import java.util.zip.GZIPInputStream;

import org.junit.Test;

import com.fennorio.common.http.HttpRequest;
import com.fennorio.net.HttpResponse;

import stubs.server.DocumentServer;

public class ScratchOpsH5Test {
	@Test
	public void run() throws Exception {
		DocumentServer server = DocumentServer.start(0);
		HttpResponse client = new HttpResponse();
		client.setValue("k");
		int rev = server.hold("plan.pdf", "hello plan".getBytes(), "PLAN-1", "Ground plan");
		String[][] reqs = {
			{ "k", "89", "s", "r" }, { "u", "f", "p", "c", "84", "true" }, { "k", "f", "p", "74", "false" }, { "u", "p", "f", "103", "0", "101" },
			{ "k", "60", "d", "r", "s", "c" }, { "p", "wp", "61" }, { "k", "r", "65" },
			{ "q", "k", "r", "62", "d", "1", "plan.pdf", "1", "false" }, { "q", "k", "r", "62", "d", "1", "other.pdf", "1", "false" },
			{ "k", "r", "93", "d", "A B", "t", "VERY-LONG-DOCUMENT-REFERENCE-1", "t", "2" },
			{ "k", "r", "d", "", "64", "" + rev }, { "k", "s", "r", "s", "113", "plan.pdf", "false", "d" },
			{ "k", "s", "30" }, { "k", "41", "" + rev, "1000", "r", "6" }, { "k", "41", "nope", "1000", "r" },
			{ "t", "k", "90", "15" }, { "t", "k", "70", "r", "d", "w" }, { "t", "k", "71", "w", "1;2;3" },
			{ "t", "u", "n", "k", "72", "1,3", "w", "1", "a", "PLAN-1", "plan.pdf", "pdf", "1", "desc", "" + rev }, { "t", "k", "r", "" + rev, "0", "105" },
			{ "u", "p", "f", "c", "110" }, { "k", "r", "plan.pdf", "f", "c", "1", "10", "d", "0", "111" }, { "k", "" + rev, "" }, { "plan.pdf", "k", "", "e", "v", "d", "r" } };
		for (String[] r : reqs) {
			HttpRequest q = new HttpRequest(server.getBaseUrl() + "y");
			for (String s : r) q.addParameter("", s);
			int st = client.execute(q);
			InputStream in = q.getResponseStream();
			Object o;
			if (r.length > 1 && (r[1].equals("41") || r[2].equals("70") || r[0].equals("plan.pdf"))) in = st == 200 ? new GZIPInputStream(in) : in;
			if (r[r.length - 1].equals("30")) o = new String(in.readAllBytes());
			else if (st == 200 && (r[1].equals("41") || r[0].equals("plan.pdf"))) o = new String(in.readAllBytes());
			else if (st == 200) { o = new ObjectInputStream(in).readObject(); }
			else o = "-";
			System.out.println("H5 " + String.join(",", r) + " -> " + st + " " + (o instanceof boolean[] ? java.util.Arrays.toString((boolean[]) o) : o) + " " + (o == null ? "" : o.getClass().getSimpleName()));
		}
	}
}
