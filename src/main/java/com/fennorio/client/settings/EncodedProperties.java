/*
 * Stores settings with both keys and values encrypted by the current user's CipherHelper.
 * setProperty encrypts both before storing. getProperty and containsKey encrypt the requested key
 * to find the entry, and getProperty decrypts the value it returns.
 */
package com.fennorio.client.settings;

import com.fennorio.client.crypto.CipherHelper;
import com.fennorio.client.transfer.util.SettingsReader;

import java.util.Properties;

// Keys and values are stored encrypted
public class EncodedProperties extends Properties {

    @Override
    public String getProperty(String key) {
        Object stored = super.get(CipherHelper.getInstance(SettingsReader.getCurrentUser()).encrypt(key));
        // A stored entry that is not a String counts as absent.
        String value = stored instanceof String ? (String) stored : null;
        if(value == null && defaults != null) {
            value = defaults.getProperty(CipherHelper.getInstance(SettingsReader.getCurrentUser()).decrypt(key));
        }
        if(value == null) return null;

        return CipherHelper.getInstance(SettingsReader.getCurrentUser()).decrypt(value);
    }

    @Override
    public synchronized Object setProperty(String name, String value) {

      // Returns whatever put replaced, still in its stored encrypted form.
      return put(CipherHelper.getInstance(SettingsReader.getCurrentUser()).encrypt(name),CipherHelper.getInstance(SettingsReader.getCurrentUser()).encrypt(value));

    }

    @Override
    public synchronized boolean containsKey(Object key) {
        // A null key throws NullPointerException at toString.
        String keyStr = CipherHelper.getInstance(SettingsReader.getCurrentUser()).encrypt(key.toString());
        return super.containsKey(keyStr);
    }

}
