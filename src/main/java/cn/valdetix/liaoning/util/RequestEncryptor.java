/*
 * Seals and opens text with AES-GCM, putting the random nonce in front of the cipher text and
 * encoding the result as Base64; both directions get their key and 128-bit tag length from
 * cipher().
 */
package cn.valdetix.liaoning.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The DATA field of the shop's requests: AES-GCM over the UTF-8 JSON text, keyed by the SHA-256 of
 * the key string (device key, user key or the built-in key), as Base64 text of nonce + cipher text.
 * The server decrypts with decrypt() and the same key; another key fails the GCM tag check.
 */
public class RequestEncryptor {

    private static final int NONCE_BYTES = 12;
    /**
     * A single shared generator supplies a fresh 12-byte nonce on every call, so sealing the same
     * text twice gives different output.
     */
    private static final SecureRandom RANDOM = new SecureRandom();

    public static String encrypt(String key, String plainText) {
        try {
            byte[] nonce = new byte[NONCE_BYTES];
            RANDOM.nextBytes(nonce);
            byte[] sealed = cipher(Cipher.ENCRYPT_MODE, key, nonce)
                    .doFinal(plainText.getBytes(StandardCharsets.UTF_8));
            // The layout is nonce, then cipher text with its 16-byte tag: the 2 bytes of "{}" give
            // 12 + 2 + 16 = 30 bytes, or 40 Base64 characters.
            byte[] out = new byte[NONCE_BYTES + sealed.length];
            System.arraycopy(nonce, 0, out, 0, NONCE_BYTES);
            System.arraycopy(sealed, 0, out, NONCE_BYTES, sealed.length);
            return Codec.encode(out);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The plain text, or null when the text was not sealed with this key. */
    public static String decrypt(String key, String cipherText) {
        try {
            byte[] in = Codec.decode(cipherText);
            // Input no longer than the nonce holds no cipher text; input too short for the 16-byte
            // tag fails in doFinal and also returns null.
            if (in.length <= NONCE_BYTES) {
                return null;
            }
            byte[] nonce = new byte[NONCE_BYTES];
            System.arraycopy(in, 0, nonce, 0, NONCE_BYTES);
            byte[] plain = cipher(Cipher.DECRYPT_MODE, key, nonce)
                    .doFinal(in, NONCE_BYTES, in.length - NONCE_BYTES);
            return new String(plain, StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return null;
        }
    }

    private static Cipher cipher(int mode, String key, byte[] nonce) throws GeneralSecurityException {
        byte[] keyBytes = MessageDigest.getInstance("SHA-256")
                .digest(String.valueOf(key).getBytes(StandardCharsets.UTF_8));
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(mode, new SecretKeySpec(keyBytes, "AES"), new GCMParameterSpec(128, nonce));
        return cipher;
    }
}
