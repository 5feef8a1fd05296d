/*
 * Builds the HTTP requests this client sends and handles the login-session replies it gets back,
 * using one shared ClientSession for all of it. Every constructor binds a session, either the
 * singleton or one passed in, and all but one call initSettings to seed the public settings
 * response. The request builders choose a URL in one of two ways: from
 * ClientSession.getServerRoot(), after possibly rewriting context.serverRoot from the session map,
 * or from a model-map lookup keyed by the current URL or by a token cut from the raw text. All
 * builders except buildSimpleRequest then copy header values from the same session state, so that
 * state must be filled in before any builder runs.
 */
package com.fennorio.client.login;

import com.fennorio.net.HttpResponse;
import com.fennorio.common.http.HttpRequest;
import com.fennorio.common.http.SessionHandle;
import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.model.ClientSession;
import com.fennorio.client.login.text.LoginMessages;
import com.fennorio.client.upload.view.UploadApplet;
import com.fennorio.collab.installedclient.persistence.transfer.ANLoginSessionVO;
import com.fennorio.date.DateUtil;

import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JButton;
import javax.swing.JOptionPane;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class LoginHelper {
	public static final String DEFAULT_URL = StringDecoder.decode("");

	public static final String DEFAULT_MESSAGE = StringDecoder.decode("");

	/**
	 * The two public codes are visible everywhere; the protected ones are visible only to
	 * subclasses and to this package.
	 */
	public static final int CODE_LOGIN_PROMPT = 213;
	protected static final int CODE_TIMEOUT = 214;
	protected static final int CODE_PENDING = 211;
	public static final int CODE_RELOAD = 216;
	protected static final int CODE_NEW_SESSION = 212;
	protected static final int CODE_OK = 200;
	protected static final int CODE_INVALID = 503;
	protected static final int CODE_GENERIC_ERROR = 500;
	protected static final int CODE_SESSION_END = 217;
	/**
	 * Every constructor sets this. The String constructor stores its argument unchanged, and the
	 * others append a fixed suffix to the server root.
	 */
	private String baseUrl;
	private Logger logger = Logger.getLogger(getClass());
	/**
	 * Shared session state that every request builder and dialog handler reads, and that some
	 * builders write back into through serverRoot.
	 */
	ClientSession context;
	/**
	 * Returns null for a helper built with the (ClientSession, String) constructor, because that
	 * one never calls initSettings.
	 */
	public HttpResponse getSettings() {
		return settings;
	}

	/**
	 * Uses the singleton session, so ClientSession.getInstance() must not be null, or initSettings
	 * throws when it reads getLastKey().
	 */
	public LoginHelper(String baseUrl) {
		logger.debug(StringDecoder.decode(""));
		this.baseUrl = baseUrl;
		this.context = ClientSession.getInstance();
		initSettings();
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * The name argument is not stored, and initSettings is skipped, so settings stays null until
	 * initSettings is called.
	 */
	public LoginHelper(ClientSession context, String name) {
		this.baseUrl = ClientSession.getServerRoot() + StringDecoder.decode("");
		this.context = context;
	}

	public LoginHelper(ClientSession context) {
		this.baseUrl = ClientSession.getServerRoot() + StringDecoder.decode("");
		this.context = context;
		initSettings();
	}

	public void onInit() {
	}

	/**
	 * A null argument only logs. A non-null one ends the JVM with status 0 unless the cast or the
	 * getter throws, in which case the exception is logged and the method returns.
	 */
	public void handleSession(Object serviceData) {
		logger.debug(StringDecoder.decode(""));
		try {
			if (serviceData != null) {
				ANLoginSessionVO session = (ANLoginSessionVO) serviceData;
				session.getEmailCode();
				System.exit(0);
			}
		} catch (Exception e) {
			logger.error(StringDecoder.decode(""));
		}
		logger.debug(StringDecoder.decode(""));
	}

	/**
	 * Returns true only for an already-logged-in session whose dialog returns something other than
	 * 0. Null data returns false, and an overridden session shows an error dialog and exits the
	 * process.
	 */
	public boolean checkLoginSession(Object data) {
		logger.debug(StringDecoder.decode(""));
		try {
			if (data != null) {
				ANLoginSessionVO session = (ANLoginSessionVO) data;
				if (session.isAlreadyLoggedIn()) {
					int res = JOptionPane.showOptionDialog(null, LoginMessages.ALREADY_LOGGED_IN,
							StringDecoder.decode(""), JOptionPane.OK_CANCEL_OPTION,
							JOptionPane.INFORMATION_MESSAGE, null,
							new String[] { StringDecoder.decode(""), StringDecoder.decode("") },
							StringDecoder.decode(""));
					// showOptionDialog returns 0 for the first option and -1 when the dialog is
					// closed, so closing the window also returns true here.
					if (0 != res) {
						return true;
					}
					return false;
				} else {
					// Every match of this pattern in the SESSION_OVERRIDDEN text is replaced with
					// the formatted override time. The time goes in as a replacement string, so a
					// $ or backslash in it is read as a group reference.
					Pattern p = Pattern.compile(StringDecoder.decode(""));
					Matcher m = p.matcher(LoginMessages.SESSION_OVERRIDDEN);

					Locale locale = null;
					TimeZone zone = null;

					// Falls back to a fixed locale when the context or its locale is null.
					// getLocaleInfo() itself must be non-null whenever context is set.
					if (context != null
							&& context.getLocaleInfo().getLocale() != null) {
						locale = context.getLocaleInfo().getLocale();
					} else {
						locale = new Locale(StringDecoder.decode(""));
					}
					if (context != null
							&& context.getLocaleInfo().getTimezone() != null) {
						zone = context.getLocaleInfo().getTimezone();
					} else {
						zone = TimeZone.getTimeZone(StringDecoder
								.decode(""));
					}

					// Here context is dereferenced without a null check. A null context throws,
					// the catch below logs it, and the method returns false.
					String dateTime = DateUtil.formatParsedTime(
							StringDecoder.decode(""),
							session.getOverriddenTime(),
							context.isInitialized(), zone, locale);

					String result = m.replaceAll(dateTime);

					// Only one option is offered and the result is ignored, so the code below runs
					// however the dialog closes.
					JOptionPane.showOptionDialog(null, result,
							StringDecoder.decode(""),
							JOptionPane.YES_NO_OPTION,
							JOptionPane.ERROR_MESSAGE, null,
							new String[] { StringDecoder.decode("") },
							StringDecoder.decode(""));
					// Triggers the toolbar action at index 6 before the client exits.
					((JButton) context.getToolBar().getComponent(6)).doClick();
					System.exit(0);
				}
			}
		} catch (Exception e) {
			logger.error(StringDecoder.decode(""));
		}
		logger.debug(StringDecoder.decode(""));
		// Reached for null data and after any caught exception.
		return false;
	}

	/**
	 * Each call replaces settings with a fresh response that holds the session's last key, so any
	 * earlier reference to settings is no longer updated.
	 */
	public void initSettings() {
		settings = new HttpResponse();
		settings.setValue(context.getLastKey());
	}

	/**
	 * Joins the root and p with no separator added, so p must supply its own leading separator if
	 * one is needed.
	 */
	public HttpRequest buildSimpleRequest(String p) {
		logger.debug(StringDecoder.decode(""));
		String url = ClientSession.getServerRoot() + p;
		HttpRequest http = new HttpRequest(url);
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * Looks up the decimal form of i; for i = 3 the key is "3". A hit overwrites
	 * context.serverRoot, and that change stays after the call. A miss keeps the previous root.
	 */
	public HttpRequest buildRequest(int i) {

		logger.debug(StringDecoder.decode(""));
		
		if(context.getSessionMap().get(String.valueOf(i)) != null)
		{
			context.serverRoot = context.getSessionMap().get(String.valueOf(i)).toString();
		}
		logger.debug(StringDecoder.decode("")+ context.serverRoot +StringDecoder.decode("")+ i);
		
		String url = ClientSession.getServerRoot() + StringDecoder.decode("");
		HttpRequest http = new HttpRequest(url);
		http.setHeader(StringDecoder.decode(""), context.getSourceName());
		http.setHeader(StringDecoder.decode(""), context.getLastError());
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getCurrentUser()));
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getPosition()));
		// A column count of exactly 2 selects one value for this header. Any other count,
		// including 0, selects the other.
		if (context.getColumnCount() == 2)
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		else
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		http.setHeader(StringDecoder.decode(""),
				StringDecoder.decode("") + context.getRowLimit());
		http.setHeader(StringDecoder.decode(""), localeTag());
		// The time zone must be non-null here; unlike checkLoginSession, this method has no
		// fallback.
		http.setHeader(StringDecoder.decode(""), context
				.getLocaleInfo().getTimezone().getID());
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * Joins the language, a fixed separator and the country. A locale with an empty country still
	 * ends with the separator.
	 */
	public String localeTag() {
		return context.getLocaleInfo().getLocale().getLanguage()
				+ StringDecoder.decode("")
				+ context.getLocaleInfo().getLocale().getCountry();
	}

	/**
	 * The owner argument is not stored; only the session is kept.
	 */
	public LoginHelper(UploadApplet owner, ClientSession context) {
		this.baseUrl = ClientSession.getServerRoot() + StringDecoder.decode("");
		this.context = context;
		initSettings();
	}

	/**
	 * Starts from the filter text. The model-map entry for the current URL replaces it first;
	 * failing that, the entry for the raw-text token does. If neither exists, the filter text is
	 * used as is.
	 */
	public HttpRequest buildDefaultRequest() {
		logger.debug(StringDecoder.decode(""));
		String url = context.getFilterText();
		if (context.getCurrentUrl() != null
				&& context.getModelMap().get(context.getCurrentUrl()) != null) {
			url = context.getModelMap().get(context.getCurrentUrl())
					.toString();
		} else if (context.getRawText() != null) {
			// The raw text must contain the separator; otherwise indexOf gives -1 and substring
			// throws StringIndexOutOfBoundsException, which nothing here catches.
			String token = context.getRawText().substring(0,
					context.getRawText().indexOf(StringDecoder.decode("")));
			if (context.getModelMap().get(token) != null) {
				url = context.getModelMap().get(token).toString();
			}
		}

		logger.debug(StringDecoder.decode("")+ context.serverRoot +StringDecoder.decode("")+ context.getCurrentUrl());

		// Two fixed suffixes are added to whichever URL was chosen above.
		url = url + StringDecoder.decode("") + StringDecoder.decode("");
		HttpRequest http = new HttpRequest(url);
		http.setHeader(StringDecoder.decode(""), context.getSourceName());
		http.setHeader(StringDecoder.decode(""), context.getLastError());
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getCurrentUser()));
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getPosition()));
		if (context.getColumnCount() == 2)
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		else
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		http.setHeader(StringDecoder.decode(""),
				StringDecoder.decode("") + context.getRowLimit());
		http.setHeader(StringDecoder.decode(""), localeTag());
		http.setHeader(StringDecoder.decode(""), context
				.getLocaleInfo().getTimezone().getID());
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * The starting URL comes from the singleton session, not from context, so it can differ when
	 * this helper was given another session.
	 */
	public SessionHandle buildLoginRequest() {
		logger.debug(StringDecoder.decode(""));
		String url = ClientSession.getInstance().getFilterText();
		if (context.getCurrentUrl() != null
				&& context.getModelMap().get(context.getCurrentUrl()) != null) {
			url = context.getModelMap().get(context.getCurrentUrl())
					.toString();
		} else if (context.getRawText() != null) {
			String token = context.getRawText().substring(0,
					context.getRawText().indexOf(StringDecoder.decode("")));
			if (context.getModelMap().get(token) != null) {
				url = context.getModelMap().get(token).toString();
			}
		}

		logger.debug(StringDecoder.decode("")+ context.serverRoot +StringDecoder.decode("")+ context.getCurrentUrl());

		url = url + StringDecoder.decode("") + StringDecoder.decode("");
		// Unlike the HttpRequest builders, this request carries no user or position headers.
		SessionHandle http = new SessionHandle(url);
		http.setHeader(StringDecoder.decode(""), context.getSourceName());
		http.setHeader(StringDecoder.decode(""), context.getLastError());
		if (context.getColumnCount() == 2)
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		else
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		// The resource value must parse as a long; otherwise Long.parseLong throws
		// NumberFormatException and no request is returned.
		http.setTimestamp(Long.parseLong(SettingsReader.getResource(StringDecoder.decode(""))));
		http.setHeader(StringDecoder.decode(""),
				StringDecoder.decode("") + context.getRowLimit());
		http.setHeader(StringDecoder.decode(""), localeTag());
		http.setHeader(StringDecoder.decode(""), context
				.getLocaleInfo().getTimezone().getID());
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * Chooses its URL the same way buildDefaultRequest does, then sets the given limit and prints
	 * the final URL to standard output.
	 */
	public HttpRequest buildTaggedRequest(int limit) {
		logger.debug(StringDecoder.decode(""));
		String url = context.getFilterText();
		if (context.getCurrentUrl() != null
				&& context.getModelMap().get(context.getCurrentUrl()) != null) {
			url = context.getModelMap().get(context.getCurrentUrl())
					.toString();
		} else if (context.getRawText() != null) {
			String token = context.getRawText().substring(0,
					context.getRawText().indexOf(StringDecoder.decode("")));
			if (context.getModelMap().get(token) != null) {
				url = context.getModelMap().get(token).toString();
			}
		}

		logger.debug(StringDecoder.decode("")+ context.serverRoot +StringDecoder.decode("")+ context.getCurrentUrl());

		url = url + StringDecoder.decode("") + StringDecoder.decode("");
		HttpRequest http = new HttpRequest(url);
		http.setLimit(limit);
		System.out.println(StringDecoder.decode("")+ http.getUrl()+ StringDecoder.decode(""));
		http.setHeader(StringDecoder.decode(""), context.getSourceName());
		http.setHeader(StringDecoder.decode(""), context.getLastError());
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getCurrentUser()));
		http.setHeader(StringDecoder.decode(""),
				String.valueOf(context.getPosition()));
		if (context.getColumnCount() == 2)
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		else
			http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		http.setHeader(StringDecoder.decode(""),
				StringDecoder.decode("") + context.getRowLimit());
		http.setHeader(StringDecoder.decode(""), localeTag());
		http.setHeader(StringDecoder.decode(""), context
				.getLocaleInfo().getTimezone().getID());
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * The parameter shadows the baseUrl field, and only the parameter is used. The request gets no
	 * user, position or column-count headers.
	 */
	public SessionHandle buildUrlRequest(String baseUrl) {
		logger.debug(StringDecoder.decode(""));
		String url = ClientSession.getServerRoot() + baseUrl;
		SessionHandle http = new SessionHandle(url);
		http.setHeader(StringDecoder.decode(""), context.getSourceName());
		http.setHeader(StringDecoder.decode(""), context.getLastError());
		http.setHeader(StringDecoder.decode(""), StringDecoder.decode("")+ context.getRowLimit());
		http.setHeader(StringDecoder.decode(""), localeTag());
		http.setHeader(StringDecoder.decode(""), context
				.getLocaleInfo().getTimezone().getID());
		logger.debug(StringDecoder.decode(""));
		return http;
	}

	/**
	 * Picks a new server root from the session map, keyed by the current URL or else by the
	 * raw-text token. The URL is then built from getServerRoot(), so the override and the URL stay
	 * consistent.
	 */
	public HttpRequest buildCurrentRequest() {
		  logger.debug(StringDecoder.decode(""));
		  if(context.getCurrentUrl() != null && context.getSessionMap().get(context.getCurrentUrl()) != null)
		  {
			  context.serverRoot = context.getSessionMap().get(context.getCurrentUrl()).toString();
		  }
		  
		  else if (context.getRawText() != null) {
				// As in the other builders, the raw text must contain the separator, or substring
				// throws.
				String token = context.getRawText().substring(0,
						context.getRawText().indexOf(StringDecoder.decode("")));
			
			  if(context.getSessionMap().get(token) != null)
			  {
				  context.serverRoot = context.getSessionMap().get(token).toString();
			  }
		  }
		  
		  logger.debug(StringDecoder.decode("")+ context.serverRoot +StringDecoder.decode("")+ context.getCurrentUrl());
		  
		  String url = ClientSession.getServerRoot() + StringDecoder.decode("");
		  HttpRequest http = new HttpRequest(url);
		 
		  http.setHeader(StringDecoder.decode(""), context.getSourceName());
		  http.setHeader(StringDecoder.decode(""), context.getLastError());
		  http.setHeader(StringDecoder.decode(""),String.valueOf(context.getCurrentUser()));
		  http.setHeader(StringDecoder.decode(""),String.valueOf(context.getPosition()));
		  if (context.getColumnCount() == 2)
		  http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		  else
		  http.setHeader(StringDecoder.decode(""),StringDecoder.decode(""));
		  http.setHeader(StringDecoder.decode(""),StringDecoder.decode("")+context.getRowLimit());
		  http.setHeader(StringDecoder.decode(""), localeTag());
		  http.setHeader(StringDecoder.decode(""), context.getLocaleInfo().getTimezone().getID()); logger.debug(StringDecoder.decode("")); return http; }

	public ClientSession getContext() {
		return context;
	}

	/**
	 * A public field, so callers can replace it at any time; initSettings overwrites it again on
	 * each call.
	 */
	public HttpResponse settings;

	/**
	 * Same as the String constructor, but the base URL is computed from the server root instead of
	 * passed in.
	 */
	public LoginHelper() {
		logger.debug(StringDecoder.decode(""));
		this.baseUrl = ClientSession.getServerRoot() + StringDecoder.decode("");
		this.context = ClientSession.getInstance();
		initSettings();
		logger.debug(StringDecoder.decode(""));
	}
}
