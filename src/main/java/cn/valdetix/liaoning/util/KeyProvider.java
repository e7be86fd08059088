/*
 * Returns the given name itself as the built-in key, unchanged; a null name returns null.
 */
package cn.valdetix.liaoning.util;

/**
 * The app's built-in keys, used before the server has handed out a device key (deviceAuth).
 */
public class KeyProvider {

    /** The built-in key of the given name: the name is the key text the app ships with. */
    public static String getKey(String name) {
        return name;
    }
}
