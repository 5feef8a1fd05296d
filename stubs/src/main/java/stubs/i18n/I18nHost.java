package stubs.i18n;

import com.fennorio.i18n.client.LocaleRemoteClient;
import com.fennorio.i18n.locale.facade.UserTimezoneFacade;
import com.fennorio.i18n.tags.MessageTag;
import com.fennorio.i18n.util.LocaleResolver;
import com.fennorio.i18n.util.MessageTranslator;

import java.util.Arrays;
import java.util.Locale;
import java.util.concurrent.Callable;

import javax.naming.Context;

import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.mock.web.MockPageContext;
import org.springframework.mock.web.MockServletContext;

import stubs.jndi.StandInContextFactory;

/**
 * STAND-IN / EXAMPLE host for the server-side i18n part (com.fennorio.i18n), whose containers (EJB and JSP)
 * are not to be had. It selects the naming stand-in stubs.jndi.StandInContextFactory, makes the calls
 * a host's pages and beans make, and prints one line per call: what it gave back, or its error.
 * The part's SQL and names are hidden strings: where they stop a call, the line shows what came back.
 */
public class I18nHost {

	private static final Locale REQUEST_LOCALE = Locale.GERMANY;

	public static void main(String[] args) {
		System.setProperty(Context.INITIAL_CONTEXT_FACTORY, StandInContextFactory.class.getName());
		final String dataSource = StandInContextFactory.DATA_SOURCE_NAME;

		print("LocaleRemoteClient.getUserLocales(\"7\")", () -> new LocaleRemoteClient().getUserLocales("7", dataSource));
		print("LocaleRemoteClient.getCountryRegions(44)", () -> new LocaleRemoteClient().getCountryRegions(44, dataSource));
		print("UserTimezoneFacade.getUserTimezone(\"11,12\")", () -> new UserTimezoneFacade().getUserTimezone("11,12", dataSource));

		final MessageTranslator translator = new MessageTranslator();
		translator.setLocaleContext(LocaleResolver.buildLocaleVO(REQUEST_LOCALE.toString(), "Europe/Berlin"));
		print("MessageTranslator.translate(\"doc.name\")", () -> translator.translate("doc.name"));
		print("MessageTranslator.getCountryRegions(44)", () -> Arrays.toString(translator.getCountryRegions(44)));

		print("MessageTag key=\"upload.title\" on a " + REQUEST_LOCALE + " request", () -> {
			// The request's locale is set by overriding getLocale(): MockHttpServletRequest's own setter needs spring-web.
			MockHttpServletRequest request = new MockHttpServletRequest() {
				@Override
				public Locale getLocale() {
					return REQUEST_LOCALE;
				}
			};
			MockHttpServletResponse response = new MockHttpServletResponse();
			MockPageContext page = new MockPageContext(new MockServletContext(), request, response);
			MessageTag tag = new MessageTag();
			tag.setPageContext(page);
			tag.setKey("upload.title");
			tag.doStartTag();
			tag.doEndTag();
			page.getOut().flush();
			return "page: \"" + response.getContentAsString() + "\"";
		});
	}

	private static void print(String call, Callable<Object> job) {
		try {
			System.out.println("[I18nHost] " + call + " -> " + job.call());
		} catch (Exception e) {
			System.out.println("[I18nHost] " + call + " -> error " + e);
		}
	}
}
