// Stand-in for Android-PullToRefresh: obfuscated PullToRefreshBase.OnRefreshListener2; a(view) is
// onPullDownToRefresh (pulled from the start), b(view) is onPullUpToRefresh (pulled from the end).
package com.handmark.pulltorefresh.library;

public interface m {
	void a(e refreshView);

	void b(e refreshView);
}
