package stubs.jndi;

import com.fennorio.i18n.locale.bean.LocaleBean;
import com.fennorio.i18n.locale.bean.UserTimezoneBean;
import com.fennorio.i18n.locale.ejb.LocaleHome;
import com.fennorio.i18n.locale.ejb.LocaleRemote;
import com.fennorio.i18n.locale.ejb.UserTimezoneHome;
import com.fennorio.i18n.locale.ejb.UserTimezoneRemote;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;

import javax.ejb.EJBObject;
import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;
import javax.sql.DataSource;

import org.h2.jdbcx.JdbcDataSource;

/**
 * STAND-IN for the naming service of the EJB container that hosts the i18n part (com.fennorio.i18n), which is not to be had.
 * Selected with the JNDI property java.naming.factory.initial = stubs.jndi.StandInContextFactory.
 * Its context answers lookup(String) from these bindings:
 * - the homes of LocaleBean and UserTimezoneBean: create() hands back a new bean behind its remote
 *   interface (each remote method runs the bean's method of the same name);
 * - a DataSource of an H2 in-memory database.
 * The names that 004 looks up are hidden strings, which read "" at run time: the two home names
 * (LocaleRemoteClient, UserTimezoneFacade) and the data-source name that MessageTranslator passes.
 * So the one object bound under "" answers as both homes and as the data source.
 * The data source is also bound under DATA_SOURCE_NAME for callers that name their own.
 */
public class StandInContextFactory implements InitialContextFactory {

	public static final String DATA_SOURCE_NAME = "java:/i18nDS";

	private static final String HIDDEN_NAME = "";

	private static final Map<String, Object> BINDINGS = new HashMap<String, Object>();

	static {
		JdbcDataSource h2 = new JdbcDataSource();
		h2.setURL("jdbc:h2:mem:i18n;DB_CLOSE_DELAY=-1");
		BINDINGS.put(DATA_SOURCE_NAME, h2);
		BINDINGS.put(HIDDEN_NAME, serve(new Class[] { LocaleHome.class, UserTimezoneHome.class, DataSource.class },
				new Homes(), h2));
	}

	public Context getInitialContext(Hashtable<?, ?> environment) {
		return (Context) serve(new Class[] { Context.class }, new Naming());
	}

	public static class Naming {
		public Object lookup(String name) throws NameNotFoundException {
			if (!BINDINGS.containsKey(name)) {
				throw new NameNotFoundException(name);
			}
			return BINDINGS.get(name);
		}

		public void close() {
		}
	}

	public static class Homes {
		public EJBObject create() {
			return (EJBObject) serve(new Class[] { LocaleRemote.class, UserTimezoneRemote.class },
					new LocaleBean(), new UserTimezoneBean());
		}
	}

	/** An object of the given interfaces whose calls run the first target's public method of the same signature. */
	private static Object serve(Class[] interfaces, final Object... targets) {
		return Proxy.newProxyInstance(StandInContextFactory.class.getClassLoader(), interfaces, (proxy, method, args) -> {
			for (Object target : targets) {
				Method m;
				try {
					m = target.getClass().getMethod(method.getName(), method.getParameterTypes());
				} catch (NoSuchMethodException e) {
					continue;
				}
				try {
					return m.invoke(target, args);
				} catch (InvocationTargetException e) {
					throw e.getCause();
				}
			}
			throw new UnsupportedOperationException(method.getName() + " is not served by the stand-in");
		});
	}
}
