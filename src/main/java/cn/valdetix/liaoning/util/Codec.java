/*
 * Converts between bytes and Base64 text with Android's Base64, using NO_WRAP so the text never
 * contains line breaks.
 */
package cn.valdetix.liaoning.util;

import android.util.Base64;

/**
 * Base64 text for binary data (keys, signatures, cipher text), on one line.
 */
public class Codec {

    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.NO_WRAP);
    }

    public static String encode(byte[] data) {
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }
}
