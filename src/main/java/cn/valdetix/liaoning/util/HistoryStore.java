/*
 * Stores numbered search keywords under "history_<index>" keys, plus a "size" count, in a private
 * SharedPreferences file; setSize never touches entries, so callers keep the count and indexes
 * consistent.
 */
package cn.valdetix.liaoning.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 搜索历史：按序号保存的关键词（0为最早的一条）和条数
 */
public class HistoryStore {

	private SharedPreferences prefs;
	private SharedPreferences.Editor editor;

	public HistoryStore(Context context, String name) {
		prefs = context.getSharedPreferences(name, 0);
		editor = prefs.edit();
	}

	public int size() {
		return prefs.getInt("size", 0);
	}

	public void setSize(int size) {
		editor.putInt("size", size);
		editor.commit();
	}

	public String get(int index) {
		return prefs.getString("history_" + index, null);
	}

	public void put(String keywords, int index) {
		editor.putString("history_" + index, keywords);
		editor.commit();
	}

	public void clearHistory() {
		// Clears every key in the file, size included, so size() reads 0 afterwards.
		editor.clear();
		editor.commit();
	}
}
