/*
 * Integration tests that drive DocumentExchangeService against a DocumentServer started once in
 * connect and stopped in disconnect, using one ClientSession shared by every test. Each test gets
 * a new service from service(), so only the server and the session carry state between tests.
 * Documents added with hold stay on the server across tests. The distribution test sends records
 * with fetchDocumentMap and then reads them back with fetchDocumentRecords. The read-back depends
 * on the send having reached the same server first.
 */
package com.fennorio.client.docexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.collab.distribute.persistence.transfer.DistributionListSelection_VO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionPresentation_TO;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.collab.dms.common.domain.ExtRecipientPresentation_VO;
import com.fennorio.collab.dms.common.domain.UploadDocVO;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.common.persistence.transfer.UserVO;
import com.fennorio.data.remote.api.model.RecordData;
import com.fennorio.i18n.domain.LocaleVO;
import com.fennorio.net.FormField;

import stubs.host.AppletHost;
import stubs.server.DocumentServer;

/**
 * The document exchange calls against the server stand-in: the e-mail
 * preference (op 90), the distribution presentation (70), the previous
 * distribution rows of a document (105), the check of entered users (71), the
 * document list sent with the selected records (72 / 99), and the same fields
 * written into a multipart upload.
 */
public class DocumentExchangeServiceTest {

	/**
	 * Shared by all tests. Any document added by hold stays on it until disconnect, so a test must
	 * not assume the server starts empty.
	 */
	private static DocumentServer server;
	private static ClientSession session;

	@BeforeClass
	public static void connect() throws Exception {
		server = DocumentServer.start(0);
		// the session as UploadApplet.init/start sets it up
		session = ClientSession.getInstance();
		// The last key is also what the server returns as the preference's user id, which the
		// first test checks against getLastKey.
		session.setLastKey("sess-h9");
		LocaleVO locale = new LocaleVO();
		locale.setLocale(Locale.UK);
		locale.setTimezone(TimeZone.getTimeZone("UTC"));
		session.setLocaleInfo(locale);
		session.setFilterText(server.getBaseUrl());
		ClientSession.serverRoot = server.getBaseUrl();
		// Runs after the session and serverRoot point at the base URL, so the settings are read
		// from the same server the service calls go to.
		SettingsReader.loadResources(new URL(server.getBaseUrl()));
	}

	@AfterClass
	public static void disconnect() {
		server.stop();
	}

	/**
	 * A fresh UploadHelper and service per call mean no service state leaks between tests; only
	 * the static session is shared.
	 */
	private DocumentExchangeService service() {
		return new DocumentExchangeService(session, new UploadHelper());
	}

	@Test
	public void emailPreferenceIsLoadedAtStart() throws Exception {
		// UploadApplet.start → UploadFilePanel.submitUpload → loadEmailPreferences → getEmailPreference (op 90)
		server.getSettings().setProperty("email.preference", "");
		UploadApplet applet = new UploadApplet();
		AppletHost host = AppletHost.launch(applet, new URL(server.getBaseUrl()), AppletHost.loadParameters());
		try {
			// the panel's flag from the value the server holds (isSupportedMode compares with hidden
			// literals: the empty value is the one that allows several)
			assertTrue(applet.getUploadPanel().allowMultiple);
			assertFalse(applet.getAppData().isReadOnly());
		} finally {
			// Disposing in finally closes the applet frame even when an assertion above fails, so
			// no window stays open for the next tests.
			host.getFrame().dispose();
		}

		// The setting is changed after the applet has started, and the direct call returns "3".
		// This shows getEmailPreference reads the server's current value and not the one loaded at
		// start.
		server.getSettings().setProperty("email.preference", "3");
		EmailPreferenceVO preference = service().getEmailPreference();
		assertEquals("3", preference.getPreferenceValue());
		assertEquals("15", preference.getPreferenceName()); // UserPreferenceConstants.PID_DOC_forDistribution
		assertEquals(session.getLastKey(), preference.getUserId());
	}

	@Test
	public void distributionPresentationListsTheWorkspaceUsers() throws Exception {
		// One presentation is expected. Its users come back in the server's order, so the list
		// comparison below also checks that order.
		ArrayList presentations = service().fetchDocumentList(session);
		assertEquals(1, presentations.size());
		DistributionPresentation_TO to = (DistributionPresentation_TO) presentations.get(0);
		List<String> names = new ArrayList<String>();
		for (Object user : to.getUserList()) {
			names.add(((UserVO) user).username);
		}
		assertEquals(Arrays.asList("Ann Archer", "Ben Baker", "Cal Cole"), names);
		assertEquals(2, to.getOrgList().size());
	}

	@Test
	public void enteredUsersAreCheckedAgainstTheFolderAccess() throws Exception {
		// With 1,2,3 only id 2 comes back; without 2 the result is an empty list, not null.
		assertEquals(Arrays.asList("2"), service().searchDocuments("1,2,3", session));
		assertEquals(new ArrayList<String>(), service().searchDocuments("1,3", session));
	}

	@Test
	public void documentListSentWithRecordsBecomesTheDocumentsPreviousDistribution() throws Exception {
		// The returned revision id is used three times: as the document's revision_id, as the
		// document id of the op 72 request, and as the key of the read-back.
		int revisionId = server.hold("plan-h9.pdf", "plan".getBytes("UTF-8"), "PL-1", "Plan");
		ArrayList docs = new ArrayList(Arrays.asList(doc(revisionId, "plan-h9.pdf")));
		// The record helper stores its second argument as owner. Here that is a due date, which
		// returns as actionDueDate and getActionDue_by_date.
		RecordData ann = record("1", "31-Dec-2030"), cal = record("3", "01-Jan-2031");
		ann.location = "h1"; // the hashed ids of user and action, as the distribution dialog holds them
		ann.type = "h3";
		cal.location = "h3";
		cal.type = "h5";

		// the worker's request after an upload (op 72, the document id), in a mode that sends the user ids
		HashMap sent = service().fetchDocumentMap(docs, new ArrayList(Arrays.asList(ann, cal)), session, "M",
				String.valueOf(revisionId), false, null);
		// The recipients sent come back under the map's "" key, with Ann's row first.
		ExtRecipientPresentation_VO recipient = (ExtRecipientPresentation_VO) ((List) sent.get("")).get(0);
		assertEquals(Arrays.asList("Ann", "For Review", "31-Dec-2030"),
				Arrays.asList(recipient.fname, recipient.actionName, recipient.rsVO.actionDueDate));

		List rows = service().fetchDocumentRecords(String.valueOf(revisionId), "7");
		// The rows keep the order they were sent in, Ann then Cal. Their ids 1 and 3 come from the
		// record keys, and Cal's action id 5 goes with the h5 type set above.
		assertEquals(2, rows.size());
		DistributionListSelection_VO first = (DistributionListSelection_VO) rows.get(0);
		DistributionListSelection_VO second = (DistributionListSelection_VO) rows.get(1);
		assertEquals(Integer.valueOf(1), first.getUserID());
		assertEquals("Ann", first.getFname());
		assertEquals(Integer.valueOf(3), second.getUserID());
		assertEquals("Cole", second.getLname());
		assertEquals(Integer.valueOf(5), second.getActionId());
		assertEquals("01-Jan-2031", second.getActionDue_by_date());
	}

	@Test
	public void multipartUploadGetsTheDocumentAndRecordFields() throws Exception {
		DocumentExchangeService service = service();
		final List<FormField> fields = new ArrayList<FormField>();
		// Each field is recorded after super writes it, so the list keeps the order of the
		// multipart body.
		SessionHandle writer = new SessionHandle(server.getBaseUrl()) {
			public void writeField(String name, String value) {
				super.writeField(name, value);
				fields.add(new FormField(name, value));
			}
		};
		ArrayList docs = new ArrayList(Arrays.asList(doc(42, "a.dwg"), doc(43, "b.dwg")));
		ArrayList records = new ArrayList(Arrays.asList(record("1", "Ann"), record("2", "Ben")));
		service.writeDocumentFields(docs, records, session, "M", writer);

		List<String> values = new ArrayList<String>();
		for (FormField field : fields) {
			values.add(field.getValue());
		}
		// per document: revision, status, doc ref, file name, extension, issue, description
		assertEquals(Arrays.asList("r1", "Draft", "REF-a.dwg", "a.dwg", "dwg", "2", "desc a.dwg"), values.subList(0, 7));
		assertEquals(Arrays.asList("r1", "Draft", "REF-b.dwg", "b.dwg", "dwg", "2", "desc b.dwg"), values.subList(7, 14));
		// 18 fixed pairs, the joined record indexes, a fixed value, the mode
		assertEquals(14 + 18 + 3, values.indexOf("M") + 1);
		// per record: location, type, key, owner, size, enabled
		assertEquals(Arrays.asList("loc1", "user", "1", "Ann", "5", "true", "loc2", "user", "2", "Ben", "5", "true"),
				values.subList(35, 47));
		// Two documents at 7 values each give 14. Adding 18 and 3 puts the mode "M" at position
		// 35. Two records at 6 values each then add 12, for 47, the same count that describe
		// reports.
		assertEquals(47, values.size());
		assertTrue(writer.describe().contains("47 parts"));
	}

	/**
	 * Every text field is built from the name, so each document's values can be told apart in the
	 * written field list. The int issue number 2 is written as "2".
	 */
	private static UploadDocVO doc(int revisionId, String name) {
		UploadDocVO doc = new UploadDocVO();
		doc.revision_id = revisionId;
		doc.rev_num = "r1";
		doc.status_name = "Draft";
		doc.doc_ref = "REF-" + name;
		doc.file_name = name;
		doc.ext = "dwg";
		doc.issue_number = 2;
		doc.file_desc = "desc " + name;
		return doc;
	}

	/**
	 * Location and key come from the user id and owner from the name. Size 5 and enabled TRUE are
	 * written as "5" and "true".
	 */
	private static RecordData record(String userId, String name) {
		RecordData record = new RecordData();
		record.location = "loc" + userId;
		record.type = "user";
		record.key = userId;
		record.owner = name;
		record.size = Integer.valueOf(5);
		record.enabled = Boolean.TRUE;
		return record;
	}
}
