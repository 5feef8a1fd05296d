/*
 * Holds the symmetric keys and ciphers the client uses to encrypt and decrypt strings, with
 * results carried as BinaryCodec text. One key is built from the first 16 bytes of the public
 * static field decrypted, which SecureProperties fills in, so that field must be set before the
 * first getInstance call. The other key is built from keyText. All keys and the shared cipher live
 * in static fields, which the single instance fills once in its constructor. Every public
 * operation returns null and logs on failure rather than throwing, and main and the demo methods
 * run the same steps standalone, printing results.
 */
package com.fennorio.client.crypto;

import com.fennorio.common.util.BinaryCodec;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.log4j.Logger;

import unnamed.StringDecoder;

public class CipherHelper
{
    static CipherHelper instance = null;
    static SecretKey secretKey = null;
    static String keyText = StringDecoder.decode("");
    /**
     * Written by SecureProperties.loadAndDecrypt with the text it decrypts from the settings file;
     * the constructor takes its first 16 bytes as key material.
     */
    public static String decrypted = StringDecoder.decode("");
    private static SecretKeySpec aesKey = null;
    private static Cipher cipher = null;

    private static Logger logger = Logger.getLogger(CipherHelper.class);
    /**
     * The class constructor
     */
    private CipherHelper(String keyString)
    {
        logger.debug(StringDecoder.decode(""));
        // Any failure here, such as decrypted being shorter than 16 bytes so arraycopy throws, is
        // only logged, leaving aesKey, cipher or secretKey null so later operations fail and
        // return null.
        try 
        {
            //Loading AES Key and Cipher
            byte[] key = new byte[16];
            // Bytes past the sixteenth are ignored, so two texts that share their first 16 bytes
            // give the same key.
            System.arraycopy(decrypted.getBytes(), 0, key, 0, 16);
            
            aesKey = new SecretKeySpec(key, StringDecoder.decode(""));
            cipher = Cipher.getInstance(StringDecoder.decode(""));
            
            //Loading DES Key and Secret
            DESKeySpec spec = new DESKeySpec(keyText.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            // DESKeySpec reads only the first 8 bytes of keyText and throws if fewer exist.
            secretKey = keyFactory.generateSecret(spec);
            
        } catch (Exception e) 
        {
            logger.error(StringDecoder.decode("")+e.getMessage());
        }
        
        logger.debug(StringDecoder.decode(""));
    }
      
    public String encrypt(String paramString)
    {
        String encryptedData = null;
        //cipher.doFinal implementation
        try {
            // Reinitialised on every call because encrypt and decrypt share this one static cipher
            // and each sets its own mode.
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);
            byte[] encrypt = cipher.doFinal((paramString).getBytes());
            // The result is BinaryCodec text, trimmed, which is the form decrypt passes to
            // BinaryCodec.decode.
            encryptedData = BinaryCodec.encode(encrypt).trim();
        } catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
        }
         
        return encryptedData;
    }
    
    public String decrypt(String paramString)
    {
        String decryptedData = null;
        //cipher.doFinal implementation
        try {
             cipher.init(Cipher.DECRYPT_MODE, aesKey);
            byte[] decrypt = cipher.doFinal(BinaryCodec.decode(paramString));
            // Uses the platform default charset, the same one getBytes uses in encrypt, so the
            // text round-trips on one platform.
            decryptedData = new String(decrypt);
        } catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
        }
         
        return decryptedData;
    }
    
    
    public String encryptDes(String clearText)
    {
        String serialNumber = null;

        try {
             // Unlike the methods above, each call builds its own cipher, so only secretKey is
             // shared.
             Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

             cipher.init(Cipher.ENCRYPT_MODE, secretKey);
             byte[] cipherText = cipher.doFinal(clearText.getBytes());
             serialNumber = BinaryCodec.encode(cipherText).trim();
        }
        catch (Exception e)
        {
            logger.error(StringDecoder.decode("")+e.getMessage());
        }
        
        return serialNumber;
    }
    
    
    
    
    public String decryptDes(String scrambledText)
    {  
        String normalText = null;
        try {
             Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

             cipher.init(Cipher.DECRYPT_MODE, secretKey);
             // Input must be text produced by encryptDes under the same secretKey, or doFinal
             // throws and null is returned.
             byte[] cipherBytes = cipher.doFinal(BinaryCodec.decode(scrambledText));
             normalText = new String(cipherBytes);
        }catch (Exception e) {
            logger.error(StringDecoder.decode("")+e.getMessage());
        }

       return normalText;
    }
    
    public static CipherHelper getInstance(String paramString)
    {
        // Only the first call builds the instance, and its argument goes to the constructor; later
        // arguments have no effect.
        if (instance == null)
            instance = new CipherHelper(paramString);        
        
        return instance;
    }
    
    /**
     * Rebuilds secretKey from keyText and prints the decryption of a fixed encoded text, replacing
     * whatever key the constructor set.
     */
    private static void initDesKey()
    {
      //DES const
      try {
          String aesEncryptedText = StringDecoder.decode("");
          
          DESKeySpec spec = new DESKeySpec(keyText.getBytes());
          SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
          secretKey = keyFactory.generateSecret(spec);
          
          Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));

          cipher.init(Cipher.DECRYPT_MODE, secretKey);
          byte[] cipherBytes = cipher.doFinal(BinaryCodec.decode(aesEncryptedText));
          String normalText = new String(cipherBytes);
          
          System.out.println(StringDecoder.decode("")+normalText);
          
      } catch (Exception e) {
              e.printStackTrace();
      }
    }
    
    /**
     * Runs only demoDecrypt.
     */
    public static void main(String[] args)
    {
        demoDecrypt();
    }
    
    private static void demoDecrypt()
    {
        try {
            String keyText = StringDecoder.decode("");
            byte[] key = new byte[16];
            // Takes its key the same way as the constructor, from the first 16 bytes of a local
            // text instead of decrypted.
            System.arraycopy(keyText.getBytes(), 0, key, 0, 16);
            SecretKeySpec aesKey = new SecretKeySpec(key, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, aesKey);

            String aesIp = StringDecoder.decode("");
            String aesSy = StringDecoder.decode("");
            
            byte[] decrypt = cipher.doFinal(BinaryCodec.decode(aesIp));
            String localIp = new String(decrypt);

            // Reusing the cipher works because doFinal returns it to the state set by init.
            decrypt = cipher.doFinal(BinaryCodec.decode(aesSy));
            String serverSy = new String(decrypt);
            System.out.println(StringDecoder.decode("")+localIp+StringDecoder.decode("")+serverSy+StringDecoder.decode(""));
        } 
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Mirrors demoDecrypt in encrypt mode, printing the trimmed BinaryCodec text of a fixed
     * string.
     */
    private static void demoEncrypt()
    {
        try {
            String originalString = StringDecoder.decode("");
            String keyText = StringDecoder.decode("");
            byte[] key = new byte[16];
            System.arraycopy(keyText.getBytes(), 0, key, 0, 16);
            SecretKeySpec aesKey = new SecretKeySpec(key, StringDecoder.decode(""));
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, aesKey);

            byte[] encrypt = cipher.doFinal((originalString).getBytes());
            String encryptedString = BinaryCodec.encode(encrypt).trim();
            System.out.println(StringDecoder.decode("")+encryptedString+StringDecoder.decode(""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
