/*
 * Encrypts request text with single DES and decrypts response text with Triple DES, both in ECB
 * mode with PKCS5 padding, with the ciphertext carried as Base64 text. The two static methods
 * share no state and can be called in any order.
 */
package com.Tools.Encryption;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 接口加密：请求用 DES 加密，返回用 3DES 解密，密文为 Base64 文本
 */
public class DES {
    public static final String DES_KEY = "bbsdes22";
    public static final String DES3_KEY = "bbs2.2app3deskey20160101";

    public static String encryptDesNoIps(String text) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        // The UTF-8 bytes of DES_KEY are used directly as the key, with no derivation step.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes("UTF-8"), "DES"));
        // NO_WRAP keeps the Base64 output on one line with no line breaks.
        return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
    }

    public static String decrypt3DesNOIps(String text, String key) throws Exception {
        // A null or empty key falls back to DES3_KEY.
        String desKey = key == null || key.length() == 0 ? DES3_KEY : key;
        Cipher cipher = Cipher.getInstance("DESede/ECB/PKCS5Padding");
        // A caller's key goes in as its raw UTF-8 bytes, so if it encodes to a length DESede does
        // not accept, init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(desKey.getBytes("UTF-8"), "DESede"));
        return new String(cipher.doFinal(Base64.decode(text, Base64.DEFAULT)), "UTF-8");
    }
}
