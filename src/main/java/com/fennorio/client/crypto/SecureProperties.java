/*
 * Keeps a secret text in a properties file encrypted under a key that is written beside it.
 * loadConfig treats its bytes as a file path, decrypts the stored text with the stored key, and
 * hands the result to CipherHelper.decrypted and to secretText. It then generates a fresh key,
 * re-encrypts secretText with it and writes both entries back, so each load rotates the stored
 * key. Calling loadConfig before CipherHelper.getInstance lets the helper build its key from the
 * loaded text.
 */
package com.fennorio.client.crypto;

import com.fennorio.client.transfer.util.SettingsReader;
import com.fennorio.client.transfer.UploadHelper;
import com.fennorio.common.util.BinaryCodec;

import java.security.Key;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

import unnamed.StringDecoder;

public class SecureProperties
{
    /**
     * Keeps its initial value when loading fails, and that value is what encryptInto then encrypts
     * and stores.
     */
    private static String secretText = StringDecoder.decode("");
    
    
    private static boolean loadAndDecrypt(String filePath)
    {
        boolean isDecrypted = false;
        
        try{
            
            Properties properties = SettingsReader.loadProperties(filePath);
            String keyLoc = properties.getProperty(StringDecoder.decode(""));
            String encryptedText = properties.getProperty(StringDecoder.decode(""));
            
            
            byte[] key = new byte[16];
            // A missing key entry makes keyLoc null, and a key text shorter than 16 bytes makes
            // arraycopy throw; both are caught and give false.
            System.arraycopy(keyLoc.getBytes(), 0, key, 0, 16);
            SecretKeySpec spec = new SecretKeySpec(key,StringDecoder.decode(""));
    
            // Get the Cipher object to do the work
            Cipher c = Cipher.getInstance(StringDecoder.decode(""));
    
            // The operation: decrypt is requested
            c.init(Cipher.DECRYPT_MODE, spec);
            
            byte[] encrypt = BinaryCodec.decode(encryptedText);
            
            byte[] decryptedBytes = c.doFinal(encrypt);
            CipherHelper.decrypted = new String(decryptedBytes);
            // Both fields get the same text, so the re-encryption in storeEncrypted keeps the
            // secret unchanged.
            secretText = CipherHelper.decrypted;
            
            
            isDecrypted = true;
        } catch(Exception e) {
            isDecrypted = false;            
        }
        
        return isDecrypted;
    } 
    
    private static boolean storeEncrypted(String filePath)
    {
        boolean isStored = false;
        
        Properties properties = null;
        try{
            // A file that cannot be read is not an error here; a new empty Properties is filled
            // and written instead.
            properties = SettingsReader.loadProperties(filePath);
        } catch (Exception e){}
        
        if (properties == null)
            properties = new Properties();
        
        // The file is written only when encryptInto succeeds, so a failed encryption leaves the
        // file untouched.
        if(isStored = encryptInto(properties))
            UploadHelper.saveProperties(properties, filePath);
        
        return isStored;
    }
    
    public static void loadConfig(byte[] bytes)
    {
        // The bytes are read as a path in the platform default charset.
        loadAndDecrypt(new String(bytes));
        // Runs after loading so secretText holds the freshly decrypted value before it is
        // encrypted under a new key.
        storeEncrypted(new String(bytes));
    }
    
    private static boolean setEntries(Properties properties,String keyLoc, String encryptedText)
    {
        boolean isSet = false;
        try{
            properties.setProperty(StringDecoder.decode(""), keyLoc);
            properties.setProperty(StringDecoder.decode(""), encryptedText);
            isSet = true;
        }catch(Exception e){
            isSet = false;
        }
        
        return isSet;
    }
    
    private static boolean encryptInto(Properties properties)
    {
        boolean isSet = false;
        try{
            KeyGenerator keygen = KeyGenerator.getInstance(StringDecoder.decode(""));
            // 128 bits gives a 16-byte key, but only its encoded text is used below.
            keygen.init(128);
            Key key = keygen.generateKey();
            String keyLoc = BinaryCodec.encode(key.getEncoded());

            byte[] keyBytes = new byte[16];    
            // The cipher key is the first 16 bytes of the encoded key text, the same derivation
            // loadAndDecrypt applies to the stored key entry, so the two sides match.
            System.arraycopy(keyLoc.getBytes(), 0, keyBytes, 0, 16);
            SecretKeySpec spec = new SecretKeySpec(keyBytes,StringDecoder.decode(""));
            
            // Get the Cipher object to do the work
            Cipher c = Cipher.getInstance(StringDecoder.decode(""));
    
            // The operation: encrypt is requested
            c.init(Cipher.ENCRYPT_MODE, spec);
            
            // Despite its name this array holds the ciphertext of secretText.
            byte[] plainText = c.doFinal(secretText.getBytes());
            String encryptedText = BinaryCodec.encode(plainText);
            // Writes the encoded key text and the encoded ciphertext under the two property names
            // loadAndDecrypt reads.
            isSet = setEntries(properties,keyLoc,encryptedText);
        }catch(Exception e){
            isSet = false;
        }
        
        return isSet;
    }
}
