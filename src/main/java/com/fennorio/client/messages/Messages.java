/*
 * Looks up display text for a key in a resource bundle whose base name comes from StringDecoder.
 * The locale comes from the shared ClientSession, with Locale.US when the session has no locale
 * info, then the JVM default locale, and finally the key itself.
 */
package com.fennorio.client.messages;

import com.fennorio.client.transfer.model.ClientSession;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class Messages {

    private static Logger log = Logger.getLogger(Messages.class);

    public static String localize(String key) {
        String baseName = StringDecoder.decode("");
        ResourceBundle bundle = null;
        String value = null;
        try {
            try {
                // getLocaleInfo() is read twice, once to test it for null and once to take its
                // locale.
                if (ClientSession.getInstance().getLocaleInfo()!=null) {
                    bundle = ResourceBundle.getBundle(baseName, ClientSession.getInstance().getLocaleInfo().getLocale());
                } else {
                    bundle = ResourceBundle.getBundle(baseName, Locale.US);
                }
            } catch (MissingResourceException mre) {
                // This retry runs inside the catch block, so if it throws too, the outer handlers
                // take over and the key is returned.
                bundle = ResourceBundle.getBundle(baseName);
            } catch (Exception e) {
                bundle = ResourceBundle.getBundle(baseName);
            }
            value = bundle.getString(key);
        } catch (MissingResourceException mre) {
            // unknown keys are shown as they are
            value = key;
        } catch (Exception e) {
            // Any other failure, including one from a fallback lookup, is logged, and the key is
            // returned.
            log.error(StringDecoder.decode("") + e.getMessage());
            value = key;
        }
        return value;
    }
}
