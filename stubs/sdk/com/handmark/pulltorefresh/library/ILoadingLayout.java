// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no Maven registry
// serves: the labels a pull-to-refresh view shows at its start (header) or end (footer).
package com.handmark.pulltorefresh.library;

import android.graphics.drawable.Drawable;

public interface ILoadingLayout {
	void setPullLabel(CharSequence pullLabel);

	void setRefreshingLabel(CharSequence refreshingLabel);

	void setReleaseLabel(CharSequence releaseLabel);

	void setLoadingDrawable(Drawable drawable);
}
