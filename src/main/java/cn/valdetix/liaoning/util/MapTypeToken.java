/*
 * Captures the generic type HashMap<String, String> in a subclass so Gson can read the type
 * argument at runtime despite erasure.
 */
package cn.valdetix.liaoning.util;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

class MapTypeToken extends TypeToken<HashMap<String, String>> { }
