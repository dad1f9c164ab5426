package com.base.library.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with Base64 text. The key's UTF-8 bytes are cut or zero-padded to 16
 * bytes, so a key of any length works.
 */
public class AesUtil {

    /**
     * Key that signs requests; set from the decrypted encryptKey of the login.
     */
    public static String ENCRYPT_KEY = "";

    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    private static SecretKeySpec keySpec(String key) {
        byte[] bytes = new byte[16];
        if (key != null) {
            byte[] raw = key.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(raw, 0, bytes, 0, Math.min(raw.length, bytes.length));
        }
        return new SecretKeySpec(bytes, "AES");
    }

    /**
     * Returns null for null text.
     */
    public static String encrypt(String key, String text) {
        if (text == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(out, Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Text that is not Base64 or not encrypted with this key gives "".
     */
    public static String decrypt(String key, String text) {
        if (text == null) {
            return "";
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key));
            byte[] out = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(out, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
