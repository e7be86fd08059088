// Stand-in for Android-PullToRefresh: "e" is the library's obfuscated name of PullToRefreshBase, the
// view type the obfuscated refresh callbacks (l, m) receive. Every PullToRefreshBase is one.
package com.handmark.pulltorefresh.library;

public interface e {
}
