// Stand-in for Trinea's android-common (cn.trinea.android.common.util), which no Maven registry
// serves: the list helper the app calls.
package cn.trinea.android.common.util;

import java.util.List;

public class ListUtils {
	/** The size of a list; 0 for null. */
	public static <V> int getSize(List<V> sourceList) {
		return sourceList == null ? 0 : sourceList.size();
	}
}
