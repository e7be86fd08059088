// Stand-in for Android-PullToRefresh: obfuscated PullToRefreshBase.OnRefreshListener; a(view) is
// onRefresh, called when the user pulls the view far enough in any allowed direction.
package com.handmark.pulltorefresh.library;

public interface l {
	void a(e refreshView);
}
