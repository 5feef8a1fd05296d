/*
 * Builds the upload applet's UI from applet parameters and runs the applet lifecycle around it.
 * init reads the parameters into the shared ClientSession singleton, resolves locale and size,
 * builds an UploadFilePanel with its listeners, and leaves the applet and browse button disabled.
 * start then fetches a session map from the server, stores it in the session and enables them, or
 * publishes a failure event. removeUploadPanel swaps in a new panel with the same wiring, and
 * destroy clears session keys and detaches listeners.
 */
package com.fennorio.client.upload.view;

import com.fennorio.client.core.events.UploadEvents;
import com.fennorio.client.exception.ClientStateException;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.ClockTicker;
import com.fennorio.client.transfer.LogConfigurator;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.client.upload.transfer.FileUploader;
import com.fennorio.collab.dms.common.domain.RevisionAttributeVO;
import com.fennorio.i18n.domain.LocaleVO;
import com.fennorio.i18n.util.LocaleResolver;

import java.awt.Color;
import java.awt.Dimension;
import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import javax.swing.JApplet;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.text.html.parser.ParserDelegator;

import org.apache.log4j.Logger;
import org.bushe.swing.event.EventBus;

import unnamed.StringDecoder;

public class UploadApplet extends JApplet
{

	/**
	 * Last size passed to setSize while isFrom does not match its decoded comparison value;
	 * removeUploadPanel restores the applet to this size.
	 */
	int curWidth = 0;
	int curHeight = 0;
	/**
	 * Stays -1 unless the model-file flag is set and its id parameter is present and parses.
	 */
	public int modelID = -1;
	UploadFilePanel uploadPanel;

	ComponentListenerRegistrar uploadAppletController;
	ClientSession appData;

	private Logger log = Logger.getLogger(getClass());

	int height;
	int width;

	boolean isModelFile = false;
	/**
	 * Replaced by a parameter in showApplet; setSize compares it to decide whether to record sizes
	 * and resize the panel.
	 */
	private String isFrom = StringDecoder.decode("");

	/**
	 * Defaults used when the language or timezone parameter is absent or matches the comparison
	 * string.
	 */
	static String GUEST_LANGUAGE_ID = StringDecoder
			.decode("");
	static String USER_TIMEZONE = StringDecoder
			.decode("");

	/**
	 * Runs from init; parameter reads with Integer.parseInt outside the try block throw
	 * NumberFormatException if a parameter is missing or not numeric, which aborts the whole
	 * setup.
	 */
	public void showApplet()
	{

		log.debug(StringDecoder.decode(""));

		width = 500;
		height = 530;
		LogConfigurator.getInstance(2);

		appData = ClientSession.getInstance();

		// the frame that holds the applet: the parent of the dialogs
		appData.setMainFrame((JFrame) SwingUtilities.getAncestorOfClass(JFrame.class, this));

		appData.openUrl(getCodeBase());

		appData.setRefreshing(false);

		appData.setNodeId(getParameter(StringDecoder.decode("")));

		appData.setLocale(getParameter(StringDecoder.decode("")));

		appData.setDisplayName(getParameter(StringDecoder.decode("")));

		appData.setRawText(getParameter(StringDecoder.decode("")));

		appData.setLastKey(getParameter(StringDecoder.decode("")));

		appData.setRetryCount(Integer.parseInt(getParameter(StringDecoder
				.decode(""))));

		appData.setSourceName(getParameter(StringDecoder.decode("")));

		appData.setUserName(getParameter(StringDecoder.decode("")));

		appData.setLastError(getParameter(StringDecoder.decode("")));

		appData.setContextName(getParameter(StringDecoder.decode("")));

		appData.setMaxRows(Integer.parseInt(getParameter(StringDecoder
				.decode(""))));

		appData.setQueryString(getParameter(StringDecoder.decode("")));

		appData.setRowLimit(Integer.parseInt(getParameter(StringDecoder
				.decode(""))));

		appData.setWindowTitle(getParameter(StringDecoder.decode("")));

		appData.setServerUrl(getParameter(StringDecoder.decode("")));

		appData.setTheme(getParameter(StringDecoder.decode("")));

		appData.setCurrentUrl(getParameter(StringDecoder.decode("")));

		appData.setTooltip(getParameter(StringDecoder.decode("")));

		appData.setLastDirectory(getParameter(StringDecoder.decode("")));

		// The parameter is read as a millisecond count and becomes the start time of the
		// ClockTicker stored as the active controller.
		Date clockTime = new Date(Long.valueOf(
				getParameter(StringDecoder.decode(""))).longValue());
		appData.setActiveController(new ClockTicker(clockTime));

		String lang_id = GUEST_LANGUAGE_ID;
		String tz_id = USER_TIMEZONE;
		// Each override applies only when the parameter is present and its trimmed value differs
		// from the decoded comparison string; otherwise the class defaults stay.
		if ((getParameter(StringDecoder.decode(""))) != null
				&& !(getParameter(StringDecoder.decode(""))).trim()
						.equals(StringDecoder.decode("")))
		{
			lang_id = getParameter(StringDecoder.decode(""));
		}
		if ((getParameter(StringDecoder.decode(""))) != null
				&& !(getParameter(StringDecoder.decode(""))).trim()
						.equals(StringDecoder.decode("")))
		{
			tz_id = getParameter(StringDecoder.decode(""));
		}

		log.debug(StringDecoder.decode("") + lang_id);
		log.debug(StringDecoder.decode("") + tz_id);

		LocaleVO localeVO = LocaleResolver.buildLocaleVO(lang_id, tz_id);

		log.debug(StringDecoder.decode("")
				+ localeVO.getLocale().getLanguage()
				+ StringDecoder.decode("")
				+ localeVO.getLocale().getCountry());
		log.debug(StringDecoder.decode("")
				+ localeVO.getTimezone().getDisplayName());

		appData.setLocaleInfo(localeVO);

		try
		{
			// If either parse fails, width and height keep 500 and 530, because they are only
			// changed after both parses succeed.
			appData.setTimeoutMs(Integer.parseInt(getParameter(
					StringDecoder.decode("")).toString()));
			appData.setDefaultWidth(Integer.parseInt(getParameter(
					StringDecoder.decode("")).toString()));
			// Each of the two parsed values is scaled to 90 percent, then trimmed; for example
			// 1000 and 800 give width 900 - 10 = 890 and height 720 - 85 = 635, or 682 when the
			// extra parameter matches and adds 47.
			width = (appData.getTimeoutMs() * 90) / 100;

			height = (appData.getDefaultWidth() * 90) / 100;
			width = width - 10;
			height = height - 85;

			if (getParameter(StringDecoder.decode("")) != null
					&& getParameter(StringDecoder.decode(""))
							.equals(StringDecoder.decode("")))
				height = height + 47;
			curWidth = width;
			curHeight = height;

			// The session values are overwritten with the computed panel size, so later reads get
			// the adjusted numbers rather than the raw parameters.
			appData.setTimeoutMs(width);
			appData.setDefaultWidth(height);

		} catch (Exception e)
		{

		}

		// Replaces the context name set earlier from a parameter; with no parameter it becomes a
		// decoded prefix plus the source name.
		if (getParameter(StringDecoder.decode("")) != null)
			appData.setContextName(getParameter(StringDecoder.decode("")));
		else
			appData.setContextName(StringDecoder.decode("")
					+ appData.getSourceName());
		// Boolean(String) is true only for "true" in any case, so a missing parameter gives false.
		isModelFile = new Boolean(getParameter(StringDecoder.decode("")))
				.booleanValue();

		File[] files = new File[0];
		SettingsReader.loadResources(getCodeBase());

		String returnURL = getParameter(StringDecoder.decode(""));
		UploadHelper.baseUrl = returnURL + StringDecoder.decode("");

		String serverUrl = getParameter(StringDecoder
				.decode(""));

		// The suffix is appended only when it occurs nowhere in the URL.
		if ((serverUrl.lastIndexOf(StringDecoder.decode("")) == -1))
			serverUrl = serverUrl + StringDecoder.decode("");
		log.debug(StringDecoder.decode("") + serverUrl);
		appData.serverRoot = serverUrl;

		// Must exist before the install calls below, which attach its key, mouse and drag
		// listeners to this applet.
		uploadAppletController = new ComponentListenerRegistrar(this);

		isFrom = getParameter(StringDecoder.decode(""));

		if (isModelFile)
		{
			String modelId = getParameter(StringDecoder.decode(""));

			if (modelId != null && !modelId.equals(StringDecoder.decode("")))
				modelID = Integer.parseInt(modelId);
		}

		uploadPanel = new UploadFilePanel(appData, isFrom, files, isModelFile,
				StringDecoder.decode(""), 2, this,
				new UploadHelper());

		// Only for one isFrom value is a revision attribute built from the document and revision
		// parameters.
		if (isFrom.equals(StringDecoder.decode("")))
			makeAndSetForPublishVO();

		getContentPane().add(uploadPanel);
		uploadAppletController.installKeyListeners(this);
		uploadAppletController.installMouseListeners(this);
		uploadAppletController.installDragListeners(this);
		uploadAppletController.getKeyListener().setView(uploadPanel);
		uploadAppletController.removeUploadPanelListeners();
		uploadPanel.setFocusable(true);
		uploadPanel.requestFocus(true);
		// In that mode the computed size is replaced by a fixed 505 by 530, which setSize turns
		// into an applet 500 wide.
		if (isFrom.equals(StringDecoder.decode("")))
		{
			width = 505;
			height = 530;
		}
		setSize(width, height);
		setVisible(true);
		// The applet and browse button stay disabled until start has fetched the session map
		// successfully.
		uploadPanel.browseButton2.setEnabled(false);
		setEnabled(false);
		appData.setHistory(new ArrayList());

		appData.setCachedMap(new HashMap());
		appData.setOrderedMap(new HashMap());

		log.debug(StringDecoder.decode(""));

	}

	@Override
	public void init()
	{

		log.debug(StringDecoder.decode(""));

		// Constructing a ParserDelegator loads Swing's default HTML DTD before any HTML-rendering
		// component is built.
		new ParserDelegator();

		this.showApplet();

		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Sets up the same panel with fixed session values instead of applet parameters; unlike
	 * showApplet it neither detaches panel listeners nor disables the applet or browse button.
	 */
	public void showLocalApplet()
	{
		log.debug(StringDecoder.decode(""));

		width = 500;
		height = 530;
		appData = ClientSession.getInstance();

		appData.setNodeId(StringDecoder.decode(""));
		appData.setLocale(StringDecoder.decode(""));
		appData.setLastKey(StringDecoder.decode(""));
		appData.setRowCount(21);

		appData.setRetryCount(2);
		appData.setMaxRows(1);
		appData.setRowLimit(1);

		String from = StringDecoder.decode("");
		boolean isModelFile = false;
		File[] files = new File[0];

		SettingsReader.loadResources(getCodeBase());

		uploadAppletController = new ComponentListenerRegistrar(this);

		from = StringDecoder.decode("");

		uploadPanel = new UploadFilePanel(appData, from, files, isModelFile,
				StringDecoder.decode(""), 2, this,
				new UploadHelper());
		if (from.equals(StringDecoder.decode("")))
			makeAndSetForPublishVO();

		getContentPane().add(uploadPanel);
		uploadAppletController.installKeyListeners(this);
		uploadAppletController.installMouseListeners(this);
		uploadAppletController.installDragListeners(this);
		uploadAppletController.getKeyListener().setView(uploadPanel);
		uploadPanel.setFocusable(true);
		uploadPanel.requestFocus(true);
		setSize(width, height);
		setVisible(true);
		log.debug(StringDecoder.decode(""));
	}

	public UploadFilePanel getUploadPanel()
	{
		return uploadPanel;
	}

	/**
	 * Replaces the current panel with a new one, passing isPublish where showApplet passes the
	 * model-file flag, then re-runs submitUpload and restores the last recorded size.
	 */
	public void removeUploadPanel(ClientSession appData, boolean isPublish,
			String isFrom)
	{

		log.debug(StringDecoder.decode(""));
		File[] files = new File[0];
		try
		{
			getContentPane().remove(getUploadPanel());
			uploadPanel = new UploadFilePanel(appData, isFrom, files,
					isPublish, StringDecoder.decode(""), 2,
					this, new UploadHelper());
			uploadPanel.submitUpload();

			if (isFrom.equals(StringDecoder.decode("")))
				makeAndSetForPublishVO();
			setUploadPanel();
			setSize(curWidth, curHeight);
		} catch (Exception e)
		{

			// A message equal to one of the two decoded strings is reported as an authentication
			// failure; any other exception is reported as a wrong URL.
			if (e != null && e.getMessage() != null
					&& (e.getMessage().equals(StringDecoder.decode(""))
							|| e.getMessage().equals(
									StringDecoder.decode(""))))
				EventBus
						.publish(UploadEvents.USER_AUTHENTICATION_FAILED,
								appData.getMainFrame());
			else
				EventBus.publish(UploadEvents.WRONG_URL_PASSED, appData.getMainFrame());
		}
		log.debug(StringDecoder.decode(""));
	}

	@Override
	public void setSize(int w, int h)
	{
		// The applet is always made 5 pixels narrower than requested, for example 505 becomes 500.
		super.setSize(w - 5, h);
		// Only in modes other than the matching isFrom value are the size fields recorded and the
		// panel and its scroll pane resized to match.
		if (!isFrom.equals(StringDecoder.decode("")))
		{
			curWidth = w;
			curHeight = h;
			if (uploadPanel != null)
			{
				uploadPanel.setSize(w - 5, h);
				uploadPanel.filesScrollPane.setPreferredSize(new Dimension(w - 5, h));
			}
		}
		validate();
	}

	@Override
	public void destroy()
	{
		log.debug(StringDecoder.decode(""));

		try
		{
			// Keys and base URL are cleared only when the session is not busy; listeners are
			// removed either way, and the finally block still requests garbage collection if
			// removal throws.
			if (!appData.isBusy())
			{
				appData.setSearchKey(null);
				appData.setSessionKey(null);
				appData.setBaseUrl(null);
			}
			removeListeners();
		} finally
		{
			System.gc();
		}

		log.debug(StringDecoder.decode(""));
	}

	public UploadApplet()
	{

	}

	public ClientSession getAppData()
	{
		return appData;
	}

	public ComponentListenerRegistrar getUploadAppletController()
	{
		return uploadAppletController;
	}

	public String isAllOK()
	{
		 return StringDecoder.decode("");
	}

	/**
	 * Runs after init, so appData and uploadPanel are already set.
	 */
	@Override
	public void start()
	{
		HashMap sessionDetails = null;
		try
		{
			SettingsReader.initBaseUri(new URI(getCodeBase().toString()));
			// The fetched map is stored whole in the session; the two values read from it are only
			// logged here.
			FileUploader fupload = new FileUploader(appData);
			sessionDetails = fupload.fetchSessionMap();
			String folderContentType = (String) sessionDetails
					.get(StringDecoder.decode(""));
			String revisionBasedViewUrl = (String) sessionDetails
					.get(StringDecoder.decode(""));
			log.debug(StringDecoder.decode("")
					+ folderContentType);
			log.debug(StringDecoder.decode("")
					+ revisionBasedViewUrl);

			appData.setConfigMap(sessionDetails);
			appData.setPendingTitle(isFrom);
			uploadPanel.submitUpload();
			// Reached only when fetching and submitUpload succeed; on a URI or client state error
			// the applet stays disabled and an event goes to the bus.
			this.setEnabled(true);
			uploadPanel.browseButton2.setEnabled(true);

		} catch (URISyntaxException e)
		{
			log.error(StringDecoder.decode("") + e.getMessage());
			EventBus.publish(UploadEvents.WRONG_URL_PASSED, this);
		} catch (ClientStateException e)
		{
			// Same message check as removeUploadPanel, but the event carries this applet rather
			// than the main frame.
			if (e.getMessage() != null && (e.getMessage().equals(StringDecoder.decode(""))
					|| e.getMessage().equals(StringDecoder.decode(""))))
				EventBus.publish(UploadEvents.USER_AUTHENTICATION_FAILED, this);
			else
				EventBus.publish(UploadEvents.WRONG_URL_PASSED, this);
		}

	}

	public String getFileDetails()
	{
		return this.appData.getStatusText();
	}

	private void makeAndSetForPublishVO()
	{
		RevisionAttributeVO vo = new RevisionAttributeVO();
		// Both parameters must be present integers, or parseInt throws and setup stops.
		vo.docId = Integer.parseInt(getParameter(StringDecoder
				.decode("")));
		vo.revisionId = Integer.parseInt(getParameter(StringDecoder
				.decode("")));
		uploadPanel.setRevisionAttribute(vo);

	}

	public void removeListeners()
	{

		log.debug(StringDecoder.decode(""));
		uploadAppletController.removeKeyListeners(this);
		uploadAppletController.removeMouseListeners(this);
		uploadAppletController.removeDragListeners(this);
		log.debug(StringDecoder.decode(""));
	}

	/**
	 * Repeats the panel wiring from showApplet for a replacement panel: it links the panel back to
	 * this applet, re-targets the key listener and reinstalls the applet listeners.
	 */
	private void setUploadPanel()
	{

		log.debug(StringDecoder.decode(""));
		uploadPanel.setApplet(this);
		uploadPanel.detachListeners();
		uploadPanel.setBackground(Color.WHITE);
		uploadAppletController.getKeyListener().setView(uploadPanel);
		getContentPane().add(uploadPanel);
		uploadAppletController.installKeyListeners(this);
		uploadAppletController.installMouseListeners(this);
		uploadAppletController.installDragListeners(this);
		uploadAppletController.removeUploadPanelListeners();
		log.debug(StringDecoder.decode(""));
	}

}
