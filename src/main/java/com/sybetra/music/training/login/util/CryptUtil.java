/*
 * Encrypts a string with a fixed RSA public key held as Base64 and returns the ciphertext as
 * single-line Base64. Each call rebuilds the key and the cipher, so calls share no state.
 */
package com.sybetra.music.training.login.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * Passwords leave the app RSA-encrypted with the server's public key.
 */
public class CryptUtil {

    private static final String PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCuSBeLCFI91J3400xOefYKXuaVe6zdH9j7+wbEBAkxxDL8cfeJs5pBoUg7S1tmXf+UZiSdpi5vDznCdlFbjk5jhNbklhVbaRQLAhTRnqjpF3tKP6TqZqeBCmWqm8PNgkOQ+/HLz/ce6zP14/JFp1kooA38dHj0Ia5Ne1uwicZ7awIDAQAB";

    /**
     * RSA/ECB/PKCS1Padding, Base64 without line breaks.
     */
    public static String rsaEncrypt(String text) {
        try {
            byte[] keyBytes = Base64.decode(PUBLIC_KEY, Base64.NO_WRAP);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // The text is encoded as UTF-8 first. With PKCS#1 padding the input must fit in one
            // RSA block, and longer input makes doFinal throw.
            return Base64.encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            // Every failure is wrapped unchecked, including a bad key, a missing algorithm,
            // oversize input or null text. Callers need no try block, but the failure still
            // propagates.
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
