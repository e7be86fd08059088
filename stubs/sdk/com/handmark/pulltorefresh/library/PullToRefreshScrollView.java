// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no Maven registry
// serves: pull-to-refresh around a real ScrollView (see PullToRefreshBase).
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {
	public PullToRefreshScrollView(Context context) {
		super(context);
	}

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		ScrollView view = new ScrollView(context, attrs);
		// The real view gives its ScrollView the library's id scrollview; here it has none.
		view.setId(View.NO_ID);
		return view;
	}
}
