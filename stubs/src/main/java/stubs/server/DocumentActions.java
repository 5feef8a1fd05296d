// Stand-in for the document server: the operations it answers, by action id.
package stubs.server;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import com.fennorio.collab.admin.customattributes.persistence.transfer.CustomAttributeVO;
import com.fennorio.collab.admin.customattributes.persistence.transfer.InputValueVO;
import com.fennorio.collab.admin.docnaming.persistance.transfer.DocRuleErrorMsg_TO;
import com.fennorio.collab.admin.docnaming.persistance.transfer.DocRuleLableErrorMsgVO;
import com.fennorio.collab.bim.shared.BIMModelVO;
import com.fennorio.collab.common.persistence.transfer.ActionVO;
import com.fennorio.collab.common.persistence.transfer.StatusVO;
import com.fennorio.collab.common.persistence.transfer.WorkpackageVO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionGroup_VO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionListSelection_VO;
import com.fennorio.collab.distribute.persistence.transfer.DistributionPresentation_TO;
import com.fennorio.collab.distribute.persistence.transfer.RecipientSelection_VO;
import com.fennorio.collab.distribute.persistence.transfer.UserActionVO;
import com.fennorio.collab.distribute.persistence.transfer.UserGroupingType_VO;
import com.fennorio.collab.distribute.persistence.transfer.UserPrivilegeVO;
import com.fennorio.collab.dms.common.domain.DmCheckOutVO;
import com.fennorio.collab.dms.common.domain.DrawingSeriesVO;
import com.fennorio.collab.dms.common.domain.EmailPreferenceVO;
import com.fennorio.collab.dms.common.domain.ExtRecipientPresentation_VO;
import com.fennorio.collab.dms.common.domain.PublishDocDisplayVO;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.collab.dms.common.domain.SingleWPVO;
import com.fennorio.collab.dms.common.domain.UploadStatusVO;
import com.fennorio.collab.installedclient.persistence.transfer.ICPurposeDocIssueVO;
import com.fennorio.common.persistence.transfer.OrgVO;
import com.fennorio.common.persistence.transfer.RoleUserVO;
import com.fennorio.common.persistence.transfer.RoleVO;
import com.fennorio.common.persistence.transfer.UserVO;
import com.fennorio.dms.bizlogic.persist.UploadExceptionVO;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;
import jxl.write.WriteException;

import stubs.server.DocumentServer.Answer;
import stubs.server.DocumentServer.Request;

/**
 * Stand-in for the document server: the operations of DocumentServer, one per
 * action id of ICSystemActions, computed from the values sent (taken by their
 * position relative to the action id, as the client sends them) and from what
 * the stand-in holds: the parts of uploads in progress, the documents held
 * (merged or saved files in the store directory with their document reference,
 * title, revision and the values sent with them), and the template workbook
 * written from its data.
 */
class DocumentActions {
	static final List<String> CODES = Arrays.asList("30", "41", "60", "61", "62", "63", "64", "65", "66", "67", "70",
			"71", "72", "74", "79", "84", "88", "89", "90", "93", "97", "99", "103", "105", "106", "107", "108", "109",
			"110", "111", "113");

	/** A document held: its file in the store and its data. */
	static class Doc {
		String name, docRef, title, documentId;
		File file;
		int revisionId, revision;
		List<String> meta;
		List<String[]> recipients = new ArrayList<String[]>(); // each as action 72 or 99 took it
	}

	/** An upload in progress: its parts, by number, as files in the store. */
	static class Upload {
		String name, session, id;
		long length;
		TreeMap<Integer, File> parts = new TreeMap<Integer, File>();
	}

	private final DocumentServer server;
	private final Map<String, Doc> docs = new LinkedHashMap<String, Doc>();
	private final Map<String, Upload> uploads = new LinkedHashMap<String, Upload>();
	private int lastRevisionId = 1000;

	DocumentActions(DocumentServer server) {
		this.server = server;
	}

	synchronized Doc keep(File file, String docRef, String title, List<String> meta) {
		Doc doc = new Doc();
		Doc before = docs.get(file.getName());
		doc.name = file.getName();
		doc.file = file;
		String base = doc.name.contains(".") ? doc.name.substring(0, doc.name.lastIndexOf('.')) : doc.name;
		doc.docRef = docRef != null ? docRef : before != null ? before.docRef : base;
		doc.title = title != null ? title : before != null ? before.title : base;
		doc.revision = before != null ? before.revision + 1 : 1;
		doc.revisionId = ++lastRevisionId;
		doc.documentId = String.valueOf(doc.revisionId);
		doc.meta = meta;
		docs.put(doc.name, doc);
		return doc;
	}

	private static String p(List<String> v, int i) {
		return i >= 0 && i < v.size() ? v.get(i) : "";
	}

	private synchronized Doc find(String key) {
		for (Doc doc : docs.values()) {
			if (doc.name.equals(new File(key).getName()) || doc.documentId.equals(key) || doc.docRef.equals(key)) {
				return doc;
			}
		}
		return null;
	}

	/** The held documents named (by file name or path, revision id or doc ref) among the values from index from on. */
	private List<Doc> named(List<String> v, int from) {
		List<Doc> found = new ArrayList<Doc>();
		for (int i = Math.max(from, 0); i < v.size(); i++) {
			Doc doc = find(v.get(i));
			if (doc != null && !found.contains(doc)) {
				found.add(doc);
			}
		}
		return found;
	}

	private List<String> list(String key) {
		String value = server.settings.getProperty(key, "");
		return value.isEmpty() ? new ArrayList<String>() : new ArrayList<String>(Arrays.asList(value.split(",")));
	}

	Answer answer(Request r) throws IOException {
		List<String> v = r.values;
		int at = 0;
		while (at < v.size() && !CODES.contains(v.get(at))) {
			at++;
		}
		if (at == v.size()) { // the requests of DocumentTransferClient that carry no action id, by what they send
			if (v.size() <= 3) { // getUploadStatus: session key, upload id
				return new Answer(status(find(p(v, 1))));
			}
			if (v.size() > 4) { // downloadAndStamp: file name, session key, ...; the save link asks for the template
				Doc doc = find(p(v, 0));
				return download(doc != null ? doc.file : template(), 0);
			}
			if (p(v, 0).equals(r.session)) { // submitStatus: session key, the status, folder; taken
				return new Answer(200, new byte[0], false, true);
			}
			// fetchObjectList: key, column, entity type: the held documents they name
			ArrayList<RevisionAttributeVO> objects = new ArrayList<RevisionAttributeVO>();
			for (Doc doc : named(v, 0)) {
				objects.add(revision(doc));
			}
			return new Answer(objects);
		}
		switch (Integer.parseInt(v.get(at))) {
		case 89:
			return new Answer(server.getConfigMap());
		case 84:
			return new Answer(p(v, at - 2) + "/" + p(v, at - 3));
		case 74:
			return new Answer(p(v, at - 1) + "/" + p(v, at - 2));
		case 88:
			return new Answer(String.valueOf(server.getStoreDir().getUsableSpace() > 0));
		case 103: // the access flags (access.<user id> of server.properties) of the user id sent first
			List<String> flags = list("access." + p(v, 0));
			boolean[] access = new boolean[3];
			for (int i = 0; i < access.length; i++) {
				access[i] = Boolean.parseBoolean(p(flags, i));
			}
			return new Answer(access);
		case 60:
			return new Answer(page());
		case 61:
			SingleWPVO wp = new SingleWPVO();
			wp.documentRef = p(v, at - 1);
			wp.availableWorkpackages = new ArrayList();
			for (String name : list("series")) {
				WorkpackageVO workpackage = new WorkpackageVO();
				workpackage.workpackageID = Integer.valueOf(wp.availableWorkpackages.size() + 1);
				workpackage.code = name;
				workpackage.description = name;
				workpackage.isActive = Boolean.TRUE;
				wp.availableWorkpackages.add(workpackage);
			}
			wp.assignedWorkpackages = new ArrayList();
			return new Answer(wp);
		case 65:
			ArrayList<BIMModelVO> models = new ArrayList<BIMModelVO>();
			for (String spec : list("models")) { // name:schema
				String[] m = spec.split(":");
				BIMModelVO model = new BIMModelVO();
				model.setBim_model_name(m[0]);
				model.userModelName = m[0];
				model.bimSchemaName = m[1];
				model.setBimModelId(String.valueOf(models.size() + 1));
				models.add(model);
			}
			return new Answer(models);
		case 62:
			ArrayList<UploadExceptionVO> problems = new ArrayList<UploadExceptionVO>();
			List<Doc> held = named(v, at + 2);
			if (!held.isEmpty()) {
				UploadExceptionVO vo = new UploadExceptionVO();
				ArrayList names = new ArrayList(), ids = new ArrayList(), revisions = new ArrayList();
				for (Doc doc : held) {
					names.add(doc.name);
					ids.add(String.valueOf(doc.revisionId));
					revisions.add(String.valueOf(doc.revision));
				}
				vo.setValidExistingFileList(names);
				vo.setFileNames(names);
				vo.setDocRefs(ids);
				vo.setRevNums(revisions);
				problems.add(vo);
			}
			return new Answer(problems);
		case 93:
			return new Answer(rules(v.subList(at + 2, Math.max(at + 2, v.size() - 1))));
		case 64:
		case 113:
			ArrayList<RevisionAttributeVO> revisions = new ArrayList<RevisionAttributeVO>();
			List<Doc> asked = named(v, at + 1);
			String joined = String.join("", v.subList(at + 1, v.size())); // names may come split letter by letter
			for (Doc doc : all()) {
				if (!asked.contains(doc) && joined.contains(doc.name)) {
					asked.add(doc);
				}
			}
			for (Doc doc : asked) {
				revisions.add(revision(doc));
			}
			return new Answer(revisions);
		case 30:
			StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<documents>\n");
			for (Doc doc : all()) {
				xml.append("<document name=\"").append(xmlText(doc.name)).append("\" docRef=\"").append(xmlText(doc.docRef))
						.append("\" title=\"").append(xmlText(doc.title)).append("\" revision=\"").append(doc.revision)
						.append("\" revisionId=\"").append(doc.revisionId).append("\" size=\"").append(doc.file.length())
						.append("\"/>\n");
			}
			return new Answer(200, xml.append("</documents>\n").toString().getBytes("UTF-8"), false, true);
		case 41:
			Doc wanted = null;
			for (int i = at + 1; i < v.size() && wanted == null; i++) {
				wanted = find(v.get(i));
			}
			long start = v.size() > at + 4 && p(v, v.size() - 1).matches("\\d+") ? Long.parseLong(p(v, v.size() - 1)) : 0;
			return download(wanted != null ? wanted.file : null, start);
		case 106:
			return part(r, at);
		case 109:
			return new Answer(missing(p(v, at + 1), Long.parseLong(p(v, at + 2)), Integer.parseInt(p(v, at + 3)),
					Long.parseLong(p(v, at + 4))));
		case 108:
			File part = new File(server.getStoreDir(), p(v, at + 1));
			return new Answer(Long.valueOf(part.isFile() ? part.length() : 0));
		case 66:
			return new Answer(Long.valueOf(received(p(v, at + 1), r.session)));
		case 107:
		case 97:
		case 63:
		case 67:
			return save(r, at);
		case 79:
			Doc checkedOut = find(p(v, at + 1));
			return checkedOut != null ? new Answer(new DmCheckOutVO()) : new Answer(216, new byte[0], false, true);
		case 111:
			Doc done = find(p(v, at - 7));
			return new Answer(done != null ? result(Arrays.asList(done)) : new HashMap());
		case 110:
			HashMap<String, Object> pending = new HashMap<String, Object>();
			pending.put("", distribution(p(v, at - 2))); // under the key the client reads (hidden, empty)
			return new Answer(pending);
		case 90:
			EmailPreferenceVO preference = new EmailPreferenceVO();
			preference.userId = r.session;
			preference.preferenceName = p(v, at + 1);
			preference.preferenceValue = server.settings.getProperty("email.preference", "0");
			return new Answer(new ArrayList<Object>(Arrays.asList(preference)));
		case 70:
			return new Answer(200, new ArrayList<Object>(Arrays.asList(presentation())), true, false);
		case 71:
			ArrayList<String> granted = new ArrayList<String>();
			for (String id : p(v, at + 2).split("[^0-9A-Za-z]+")) {
				if (list("folder.access").contains(id)) {
					granted.add(id);
				}
			}
			return new Answer(granted);
		case 72:
		case 99:
			List<String[]> sent = recipients(v, at);
			for (Doc doc : named(v, at + 1)) {
				doc.recipients.addAll(sent);
			}
			ArrayList<ExtRecipientPresentation_VO> recipients = new ArrayList<ExtRecipientPresentation_VO>();
			for (String[] recipient : sent) {
				recipients.add(recipient(recipient));
			}
			HashMap<String, Object> answer = new HashMap<String, Object>();
			answer.put("", recipients); // under the key the client reads (hidden, empty)
			return new Answer(answer);
		case 105:
			ArrayList<DistributionListSelection_VO> rows = new ArrayList<DistributionListSelection_VO>();
			Doc distributed = find(p(v, at - 2));
			for (String[] recipient : distributed != null ? distributed.recipients : new ArrayList<String[]>()) {
				String[] u = entry("users", recipient[0]), action = entry("actions", recipient[1]);
				if (u == null || action == null) { // a row of a previous distribution is a user with an action
					continue;
				}
				DistributionListSelection_VO row = new DistributionListSelection_VO();
				row.setUserID(Integer.valueOf(u[0]));
				row.setFname(u[1]);
				row.setLname(u[2]);
				row.setUserOrgName(u[3]);
				row.setUserOrgId(orgs().indexOf(u[3]) + 1);
				row.setHashedUserID("h" + u[0]);
				row.setActionId(Integer.valueOf(action[0]));
				row.setActionRequired(action[1]);
				row.setNoOfDaysForAction(Integer.parseInt(action[2]));
				row.setActionDue_by_date(recipient[2]);
				rows.add(row);
			}
			return new Answer(rows);
		default:
			return new Answer(404, "no such action " + v.get(at), false, false);
		}
	}

	private synchronized List<Doc> all() {
		return new ArrayList<Doc>(docs.values());
	}

	private static String xmlText(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace("\"", "&quot;");
	}

	/**
	 * Actions 72 and 99: the recipients sent, each as [hashed user id, action, due
	 * date]. After the document id come the workspace id, seven fields per
	 * document and the documents' revision ids, 19 fixed (hidden, empty) values,
	 * the record indexes joined, a fixed value and the mode; then one record per
	 * recipient, all of the same fields (DocumentExchangeService.writeDocumentRequest):
	 * the hashed user id (only for a mode that is not empty), the action (its
	 * hashed id), the comment, the due date (or empty), the user type and the
	 * selected flag, where the client holds the action, comment and flag.
	 */
	private static List<String[]> recipients(List<String> v, int at) {
		int from = at + 3;
		while (from < v.size() && !String.join("", v.subList(from, Math.min(from + 19, v.size()))).isEmpty()) {
			from++;
		}
		int count = 0;
		for (int length = 0; length < p(v, from + 19).length(); count++) {
			length += String.valueOf(count).length();
		}
		List<String[]> sent = new ArrayList<String[]>();
		int first = p(v, from + 21).isEmpty() ? 0 : 1, start = from + 22;
		for (int i = 0; i < count; i++) {
			int size = (v.size() - start) / count;
			List<String> record = v.subList(start + i * size, start + i * size + size);
			int due = size - (record.get(size - 1).matches("true|false") ? 3 : 2);
			sent.add(new String[] { first == 1 ? record.get(0) : "", first < due ? record.get(first) : "", record.get(due) });
		}
		return sent;
	}

	/** A recipient as the summary of a distribution lists it: name and organisation (when sent), action and due date as sent. */
	private ExtRecipientPresentation_VO recipient(String[] sent) {
		ExtRecipientPresentation_VO vo = new ExtRecipientPresentation_VO();
		String[] u = entry("users", sent[0]), action = entry("actions", sent[1]);
		u = u != null ? u : new String[] { "", "", "", "" };
		vo.fname = u[1];
		vo.lname = u[2];
		vo.userOrgName = u[3];
		vo.actionName = action != null ? action[1] : sent[1];
		vo.rsVO = new RecipientSelection_VO();
		vo.rsVO.actionDueDate = sent[2];
		return vo;
	}

	/** The entry (split at ':') of the list under key in server.properties with the id, hashed ("h" and the id, as action 70 gives it) or not. */
	private String[] entry(String key, String id) {
		for (String entry : list(key)) {
			if (entry.split(":")[0].equals(id.replaceFirst("^h", ""))) {
				return entry.split(":");
			}
		}
		return null;
	}

	/** Action 41 and the save of a server document: the held file from a byte offset, gzipped; 216 when not held. */
	private Answer download(File file, long start) throws IOException {
		if (file == null) {
			return new Answer(216, new byte[0], false, true);
		}
		return new Answer(200, DocumentServer.gzip(DocumentServer.read(file, start)), false, true);
	}

	/**
	 * The template workbook that the spreadsheet tab's save link asks for
	 * (template, template.sheet and template.columns of server.properties):
	 * one sheet with its header row, written with jxl into the store when it is
	 * first asked for.
	 */
	private synchronized File template() throws IOException {
		File file = new File(server.getStoreDir(), server.settings.getProperty("template"));
		if (!file.isFile()) {
			try {
				WritableWorkbook book = Workbook.createWorkbook(file);
				WritableSheet sheet = book.createSheet("template", 0);
				sheet.setName(server.settings.getProperty("template.sheet", "")); // createSheet refuses the empty name
				List<String> columns = list("template.columns");
				for (int i = 0; i < columns.size(); i++) {
					sheet.addCell(new Label(i, 0, columns.get(i)));
				}
				book.write();
				book.close();
			} catch (WriteException e) {
				throw new IOException(e);
			}
		}
		return file;
	}

	/** Action 106: a part of a file, stored from the offset sent (resume); a gap before it is refused with 500. */
	private Answer part(Request r, int at) throws IOException {
		List<String> v = r.values;
		String partName = p(v, at + 1);
		long offset = Long.parseLong(p(v, at + 5));
		boolean overwrite = Boolean.parseBoolean(p(v, at + 12));
		File file = new File(server.getStoreDir(), partName);
		long held = file.isFile() ? file.length() : 0;
		if (!overwrite) {
			offset = 0;
		} else if (offset > held) {
			return new Answer(500, Long.valueOf(held), false, false);
		}
		byte[] data = r.file != null ? r.file : new byte[0];
		DocumentServer.write(file, offset, data);
		synchronized (this) {
			Upload upload = upload(p(v, at + 2), r.session, Long.parseLong(p(v, at + 8)));
			upload.parts.put(Integer.valueOf(p(v, at + 4)), file);
		}
		HashMap<String, Object> answer = new HashMap<String, Object>();
		answer.put("part", partName);
		answer.put("bytesReceived", Long.valueOf(file.length()));
		return new Answer(answer);
	}

	private Upload upload(String name, String session, long length) {
		Upload upload = uploads.get(name);
		if (upload == null) {
			upload = new Upload();
			upload.name = name;
			uploads.put(name, upload);
		}
		upload.session = session;
		upload.length = length;
		return upload;
	}

	/**
	 * Action 109: the parts of the file still missing or short, each named by two
	 * marker characters and its number ("p-3"), which the worker reads from the
	 * third character on. A part's expected size follows from the file's length,
	 * the part count and the chunk size (or, where they disagree, from the
	 * length spread over the count).
	 */
	private synchronized ArrayList<String> missing(String name, long length, int count, long chunk) {
		ArrayList<String> missing = new ArrayList<String>();
		Upload upload = uploads.get(name);
		if (count <= 0 || chunk * (count - 1) >= length || chunk * count < length) {
			chunk = count <= 0 ? length : (length + count - 1) / count;
		}
		for (int i = 1; i <= count; i++) {
			File part = upload == null ? null : upload.parts.get(Integer.valueOf(i));
			long expected = i < count ? chunk : length - chunk * (count - 1);
			if (part == null || part.length() < expected) {
				missing.add("p-" + i);
			}
		}
		return missing;
	}

	/** Action 66: bytes received of a held document, an upload in progress (by name or session) or one part. */
	private synchronized long received(String key, String session) {
		Doc doc = find(key);
		if (doc != null) {
			return doc.file.length();
		}
		long total = 0;
		for (Upload upload : uploads.values()) {
			for (File part : upload.parts.values()) {
				if (upload.name.equals(key) || part.getName().equals(key) || key.equals(upload.id)
						|| (!uploads.containsKey(key) && key.equals(upload.session))) {
					total += part.isFile() ? part.length() : 0;
				}
			}
		}
		return total;
	}

	/**
	 * Actions 107, 97 (merge and save), 63, 67 (save with the file sent in the
	 * request, from an offset): every complete upload of the session is merged
	 * into one file in the store; a sent file is stored as it is. The file is
	 * held with the values sent as its data; the entries of a zip file are held
	 * too (the documents it brought). Answers the upload result.
	 */
	private Answer save(Request r, int at) throws IOException {
		List<File> files = new ArrayList<File>();
		if (r.file != null) { // the file itself (after it: the upload id and the file's whole size)
			String name = new File(r.values.get(r.fileAt)).getName();
			File file = new File(server.getStoreDir(), name + ".part");
			String id = p(r.values, r.fileAt + 1);
			synchronized (this) {
				Upload before = uploads.get(name);
				// the same upload resumes where action 66 said; another one starts anew
				DocumentServer.write(file, before != null && id.equals(before.id) ? file.length() : 0, r.file);
				Upload upload = upload(name, r.session, Long.parseLong(p(r.values, r.fileAt + 2)));
				upload.id = id;
				upload.parts.put(Integer.valueOf(1), file);
			}
		}
		synchronized (this) {
			for (Upload upload : new ArrayList<Upload>(uploads.values())) {
				long size = 0;
				for (File part : upload.parts.values()) {
					size += part.length();
				}
				if (size == upload.length && upload.parts.lastKey() == upload.parts.size()
						&& (upload.session == null || upload.session.equals(r.session))) {
					File merged = new File(server.getStoreDir(), upload.name);
					Files.deleteIfExists(merged.toPath());
					for (File part : upload.parts.values()) {
						Files.write(merged.toPath(), Files.readAllBytes(part.toPath()), java.nio.file.StandardOpenOption.CREATE,
								java.nio.file.StandardOpenOption.APPEND);
						part.delete();
					}
					uploads.remove(upload.name);
					files.add(merged);
				}
			}
		}
		if (files.isEmpty()) {
			return new Answer(500, "nothing to merge or save", false, false);
		}
		List<Doc> saved = new ArrayList<Doc>();
		for (File file : files) {
			saved.add(keep(file, null, null, new ArrayList<String>(r.values)));
			ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
			try {
				for (ZipEntry entry; (entry = zip.getNextEntry()) != null;) {
					if (!entry.isDirectory()) {
						File doc = new File(server.getStoreDir(), new File(entry.getName()).getName());
						Files.write(doc.toPath(), zip.readAllBytes());
						saved.add(keep(doc, null, null, new ArrayList<String>(r.values)));
					}
				}
			} finally {
				zip.close();
			}
		}
		return new Answer(result(saved));
	}

	/**
	 * The upload result: the document id, the uploaded file names, and per
	 * revision id [file name, name in the store, time, time text, doc ref,
	 * revision, title]. The client reads it under hidden (empty) keys; the entry
	 * with the empty key says the upload is done.
	 */
	private HashMap<String, Object> result(List<Doc> saved) {
		HashMap<String, Object> result = new HashMap<String, Object>();
		ArrayList<String> names = new ArrayList<String>();
		HashMap<String, ArrayList<Object>> fileMap = new HashMap<String, ArrayList<Object>>();
		for (Doc doc : saved) {
			names.add(doc.name);
			Timestamp time = new Timestamp(doc.file.lastModified());
			fileMap.put(String.valueOf(doc.revisionId), new ArrayList<Object>(Arrays.asList(doc.name, doc.file.getName(),
					time, time.toString(), doc.docRef, String.valueOf(doc.revision), doc.title)));
		}
		result.put("documentId", saved.get(0).documentId);
		result.put("uploadedFiles", names);
		result.put("fileMap", fileMap);
		result.put("", "");
		return result;
	}

	/** The status of a queued upload (by its document id): 2 when held, 5 when unknown. */
	private UploadStatusVO status(Doc doc) {
		UploadStatusVO status = new UploadStatusVO();
		status.setStatus(Integer.valueOf(doc != null ? 2 : 5));
		if (doc != null) {
			status.setUploadFileName(doc.name);
			status.setUploadFileMap((HashMap) result(Arrays.asList(doc)).get("fileMap"));
			status.setSuccessList(new HashSet<String>(Arrays.asList(doc.name)));
		} else {
			status.setErrorMessage("no such upload");
		}
		return status;
	}

	private RevisionAttributeVO revision(Doc doc) {
		RevisionAttributeVO vo = new RevisionAttributeVO();
		vo.filename = doc.name;
		vo.docRef = doc.docRef;
		vo.documentTitle = doc.title;
		vo.revision = String.valueOf(doc.revision);
		vo.revisionNum = vo.revision;
		vo.revisionId = doc.revisionId;
		vo.docId = doc.revisionId;
		vo.revisionSize = Long.valueOf(doc.file.length());
		vo.purposeOfIssue = p(list("purposes"), 0);
		vo.status = p(list("statuses"), 0);
		vo.workpackageVOs = new ArrayList();
		vo.success = true;
		vo.is_document_active = true;
		return vo;
	}

	/**
	 * Action 93: the naming rule over the rows sent (file name, doc ref): each
	 * length failure as a list [label, maximum length, file name], each label
	 * failure as a DocRuleLableErrorMsgVO.
	 */
	private DocRuleErrorMsg_TO rules(List<String> rows) {
		int max = Integer.parseInt(server.settings.getProperty("docref.maxlength", "20"));
		String label = server.settings.getProperty("docref.label", "");
		ArrayList<ArrayList<String>> tooLong = new ArrayList<ArrayList<String>>();
		ArrayList<DocRuleLableErrorMsgVO> broken = new ArrayList<DocRuleLableErrorMsgVO>();
		for (int i = 0; i + 1 < rows.size(); i += 2) {
			String name = rows.get(i), docRef = rows.get(i + 1);
			if (docRef.length() > max) {
				tooLong.add(new ArrayList<String>(Arrays.asList(label, String.valueOf(max), name)));
			}
			if (docRef.contains(" ")) {
				DocRuleLableErrorMsgVO error = new DocRuleLableErrorMsgVO();
				error.setFilename(name);
				error.setDocref(docRef);
				error.setInCorrectNamingLable(docRef);
				error.setSuggestedNamingLable(docRef.replace(" ", ""));
				error.setNamingLable(label);
				error.setNamingLableType(server.settings.getProperty("docref.type", ""));
				error.setNamingLableMaxLength(max);
				error.setPosition(i / 2 + 1);
				broken.add(error);
			}
		}
		DocRuleErrorMsg_TO to = new DocRuleErrorMsg_TO();
		to.setMaxLengthExceedList(tooLong);
		to.setLableRuleViolationList(broken);
		return to;
	}

	/** Action 60: the attribute page's lists and custom attributes, from server.properties. */
	private PublishDocDisplayVO page() {
		PublishDocDisplayVO page = new PublishDocDisplayVO();
		ArrayList purposes = new ArrayList(), statuses = new ArrayList(), series = new ArrayList(), attributes = new ArrayList();
		for (String name : list("purposes")) {
			ICPurposeDocIssueVO purpose = new ICPurposeDocIssueVO();
			purpose.purpose_issue_id = purposes.size() + 1;
			purpose.purpose = name;
			purpose.name = name;
			purpose.is_active = 1;
			purposes.add(purpose);
		}
		for (String name : list("statuses")) {
			StatusVO status = new StatusVO();
			status.statusName = name;
			status.statusID = status.statusTypeID = Integer.valueOf(statuses.size() + 1);
			statuses.add(status);
		}
		for (String name : list("series")) {
			DrawingSeriesVO drawingSeries = new DrawingSeriesVO();
			drawingSeries.drawingSeriesId = series.size() + 1;
			drawingSeries.drawingSeriesName = name;
			series.add(drawingSeries);
		}
		for (String spec : list("attributes")) {
			String[] a = spec.split(":");
			CustomAttributeVO attribute = new CustomAttributeVO();
			attribute.setAttributeId(attributes.size() + 1);
			attribute.setAttributeName(a[0]);
			attribute.setInputTypeId(Integer.parseInt(a[1]));
			attribute.setValueRequired(Boolean.parseBoolean(a[2]));
			ArrayList values = new ArrayList();
			for (String value : a.length > 3 ? a[3].split("\\|") : new String[0]) {
				InputValueVO input = new InputValueVO();
				for (String field : new String[] { "value", "name", "defaultName" }) { // it has no setters
					try {
						java.lang.reflect.Field f = InputValueVO.class.getDeclaredField(field);
						f.setAccessible(true);
						f.set(input, value);
					} catch (ReflectiveOperationException e) {
						throw new IllegalStateException(e);
					}
				}
				values.add(input);
			}
			attribute.setInputValueList(values);
			attributes.add(attribute);
		}
		page.setPurposeOfIssues(purposes);
		page.setStatuses(statuses);
		page.setDrawingSerieses(series);
		page.setCustomAttributeList(attributes);
		page.setCompoundAttributeMap(new HashMap());
		page.setEmptyPlaceHolders(new ArrayList());
		return page;
	}

	/**
	 * Action 110: the distribution pending for a folder (distribution.<folder id>
	 * of server.properties: user id:action id), one list per user as the client
	 * reads it: user id, organisation, first and last name, action id, action
	 * name, days, comment, (unused), enabled, user type, action editable, hashed
	 * user id.
	 */
	private ArrayList<ArrayList<String>> distribution(String folder) {
		ArrayList<ArrayList<String>> rows = new ArrayList<ArrayList<String>>();
		for (String spec : list("distribution." + folder)) {
			String[] pending = spec.split(":"); // user id, action id
			String[] u = entry("users", pending[0]), a = entry("actions", pending[1]); // id:name:days
			if (u != null && a != null) {
				rows.add(new ArrayList<String>(Arrays.asList(u[0], u[3], u[1], u[2], a[0], a[1], a[2], "", "", "true",
						"1", "true", "h" + u[0])));
			}
		}
		return rows;
	}

	private List<String> orgs() {
		List<String> orgs = new ArrayList<String>();
		for (String user : list("users")) {
			if (!orgs.contains(user.split(":")[3])) {
				orgs.add(user.split(":")[3]);
			}
		}
		return orgs;
	}

	/**
	 * Action 70: the users, organisations, roles, distribution groups and
	 * actions of the workspace for the distribution dialog, from server.properties.
	 */
	private DistributionPresentation_TO presentation() {
		DistributionPresentation_TO to = new DistributionPresentation_TO();
		ArrayList users = new ArrayList(), orgs = new ArrayList(), types = new ArrayList(), actions = new ArrayList(),
				privileges = new ArrayList(), preferences = new ArrayList(), roles = new ArrayList(),
				roleUsers = new ArrayList(), groups = new ArrayList(), groupUsers = new ArrayList();
		for (String name : orgs()) {
			OrgVO org = new OrgVO();
			org.orgName = name;
			org.orgID = Integer.valueOf(orgs.size() + 1);
			orgs.add(org);
		}
		for (String spec : list("actions")) {
			String[] a = spec.split(":");
			ActionVO action = new ActionVO();
			action.setActionID(Integer.valueOf(a[0]));
			action.setActionName(a[1]);
			action.setNum_days(Integer.valueOf(a[2]));
			action.hActionID = "h" + a[0];
			actions.add(action);
		}
		String[] typeNames = { "Distribution Group", "Organisation", "Role" };
		for (int i = 0; i < typeNames.length; i++) {
			UserGroupingType_VO type = new UserGroupingType_VO();
			type.userGroupingTypeID = Integer.valueOf(i + 1);
			type.userGroupingTypeName = typeNames[i];
			types.add(type);
		}
		for (String spec : list("users")) {
			String[] u = spec.split(":");
			Integer id = Integer.valueOf(u[0]), orgId = Integer.valueOf(orgs().indexOf(u[3]) + 1);
			UserVO user = new UserVO();
			user.userID = id;
			user.fname = u[1];
			user.lname = u[2];
			user.username = u[1] + " " + u[2];
			user.orgName = u[3];
			user.orgID = orgId;
			user.user_type = Integer.valueOf(1);
			user.hUserID = "h" + u[0];
			users.add(user);
			UserPrivilegeVO privilege = new UserPrivilegeVO();
			privilege.setUserID(id);
			privilege.setPrivilegeID(Integer.valueOf(1));
			privilege.setOrgID(orgId);
			privileges.add(privilege);
			EmailPreferenceVO preference = new EmailPreferenceVO();
			preference.userId = u[0];
			preference.preferenceName = "15";
			preference.preferenceValue = server.settings.getProperty("email.preference", "0");
			preferences.add(preference);
		}
		for (String spec : list("roles")) { // id:name:user ids joined by |
			String[] r = spec.split(":");
			RoleVO role = new RoleVO();
			role.roleID = Integer.valueOf(r[0]);
			role.roleName = r[1];
			roles.add(role);
			for (String id : r[2].split("\\|")) {
				UserVO u = (UserVO) users.get(list("users").indexOf(String.join(":", entry("users", id))));
				RoleUserVO roleUser = new RoleUserVO();
				roleUser.roleID = role.roleID;
				roleUser.userID = u.userID;
				roleUser.username = u.username;
				roleUser.fname = u.fname;
				roleUser.lname = u.lname;
				roleUser.orgName = u.orgName;
				roleUser.user_type = u.user_type;
				roleUser.hUserID = u.hUserID;
				roleUsers.add(roleUser);
			}
		}
		for (String spec : list("groups")) { // id:name:user ids joined by |
			String[] g = spec.split(":");
			DistributionGroup_VO group = new DistributionGroup_VO();
			group.setDistGroupID(Integer.valueOf(g[0]));
			group.setDistGroupName(g[1]);
			groups.add(group);
			for (String id : g[2].split("\\|")) {
				UserVO u = (UserVO) users.get(list("users").indexOf(String.join(":", entry("users", id))));
				ActionVO action = (ActionVO) actions.get(0);
				UserActionVO member = new UserActionVO();
				member.distGroupId = Integer.valueOf(g[0]);
				member.userID = u.userID;
				member.username = u.username;
				member.fname = u.fname;
				member.lname = u.lname;
				member.orgName = u.orgName;
				member.orgID = u.orgID;
				member.user_type = u.user_type;
				member.hUserID = u.hUserID;
				member.actionID = action.getActionID();
				member.actionName = action.actionName;
				member.defaultDays = action.num_days;
				groupUsers.add(member);
			}
		}
		to.setUserList(users);
		to.setOrgList(orgs);
		to.setUserGroupingTypeList(types);
		to.setActionList(actions);
		to.setPrivilegeList(privileges);
		to.setEmailPreferenceList(preferences);
		to.setRolesList(roles);
		to.setRoleUserList(roleUsers);
		to.setDistributionGroupList(groups);
		to.setGroupUserList(groupUsers);
		return to;
	}
}
