// Stand-in for Android-PullToRefresh (com.handmark.pulltorefresh.library), which no Maven registry
// serves. A vertical LinearLayout: a header label, the refreshable view, a footer label. Dragging
// down while the refreshable view is at its top (or up while at its bottom) past a threshold, or
// setRefreshing(), puts it in the refreshing state and calls the refresh listener;
// onRefreshComplete() ends it. The allowed directions come from the layout's
// ptrMode attribute (0 disabled, 1 pullFromStart, the default, 2 pullFromEnd, 3 both, 4 manualOnly)
// or setMode.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	public enum Mode {
		DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH, MANUAL_ONLY
	}

	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	private static final int NONE = 0, START = 1, END = 2;

	private final T refreshableView;
	private final LoadingLayout header, footer;
	private Mode mode = Mode.PULL_FROM_START;
	private Object listener;
	private boolean refreshing;
	private int pullSide = NONE;
	private float downY;

	public PullToRefreshBase(Context context) {
		this(context, null);
	}

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		// Only ptrMode is read; the real view's other ptr attributes, such as drawables, colours
		// and animation style, are ignored here.
		for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
			if ("ptrMode".equals(attrs.getAttributeName(i))) {
				int value = attrs.getAttributeIntValue(i, 1);
				mode = Mode.values()[value >= 0 && value < Mode.values().length ? value : 1];
			}
		}
		header = new LoadingLayout(context);
		footer = new LoadingLayout(context);
		refreshableView = createRefreshableView(context, attrs);
		super.addView(header, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		super.addView(refreshableView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		super.addView(footer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
	}

	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	public final T getRefreshableView() {
		return refreshableView;
	}

	/** Children written inside this view in layout XML go into the refreshable view. */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			super.addView(child, index, params);
		}
	}

	public final void setMode(Mode mode) {
		this.mode = mode;
	}

	public final void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.listener = listener;
	}

	public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.listener = listener;
	}

	public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
		return new LoadingLayoutProxy(includeStart ? header : null, includeEnd ? footer : null);
	}

	public final boolean isRefreshing() {
		return refreshing;
	}

	/** Refreshes as if pulled from the start (from the end when the mode allows only that). */
	public final void setRefreshing() {
		if (!refreshing) {
			startRefreshing(mode == Mode.PULL_FROM_END ? END : START);
		}
	}

	public final void onRefreshComplete() {
		refreshing = false;
		header.show(null);
		footer.show(null);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return trackPull(event);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return trackPull(event)
				|| event.getActionMasked() == MotionEvent.ACTION_DOWN && !refreshing && pullable();
	}

	private boolean pullable() {
		return mode == Mode.PULL_FROM_START || mode == Mode.PULL_FROM_END || mode == Mode.BOTH;
	}

	private boolean trackPull(MotionEvent event) {
		if (refreshing || !pullable()) {
			return false;
		}
		float dy = event.getY() - downY;
		// A fixed 60 dp pull is the threshold here; the real view compares the pull with the
		// height of its header.
		float threshold = 60 * getResources().getDisplayMetrics().density;
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downY = event.getY();
			pullSide = NONE;
			return false;
		case MotionEvent.ACTION_MOVE:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			if (pullSide == NONE && dy > slop && mode != Mode.PULL_FROM_END
					&& !refreshableView.canScrollVertically(-1)) {
				pullSide = START;
			} else if (pullSide == NONE && dy < -slop && mode != Mode.PULL_FROM_START
					&& !refreshableView.canScrollVertically(1)) {
				pullSide = END;
			}
			if (pullSide != NONE) {
				LoadingLayout label = pullSide == START ? header : footer;
				// Only the label's text changes while pulling; the content does not follow the
				// finger as in the real view.
				label.show((pullSide == START ? dy : -dy) >= threshold ? label.releaseLabel : label.pullLabel);
			}
			return pullSide != NONE;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			int side = pullSide;
			pullSide = NONE;
			if (side == NONE) {
				return false;
			}
			if (event.getActionMasked() == MotionEvent.ACTION_UP && (side == START ? dy : -dy) >= threshold) {
				startRefreshing(side);
			} else {
				(side == START ? header : footer).show(null);
			}
			return true;
		default:
			return pullSide != NONE;
		}
	}

	@SuppressWarnings("unchecked")
	private void startRefreshing(int side) {
		refreshing = true;
		LoadingLayout label = side == START ? header : footer;
		label.show(label.refreshingLabel);
		if (listener instanceof OnRefreshListener) {
			((OnRefreshListener<T>) listener).onRefresh(this);
		} else if (listener instanceof OnRefreshListener2) {
			if (side == START) {
				((OnRefreshListener2<T>) listener).onPullDownToRefresh(this);
			} else {
				((OnRefreshListener2<T>) listener).onPullUpToRefresh(this);
			}
		}
	}

	/** The label shown at one end while pulling or refreshing; hidden otherwise. */
	private static final class LoadingLayout extends TextView implements ILoadingLayout {
		CharSequence pullLabel, refreshingLabel, releaseLabel;

		LoadingLayout(Context context) {
			super(context);
			setGravity(Gravity.CENTER);
			int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
			setPadding(0, padding, 0, padding);
			setVisibility(GONE);
			pullLabel = appString(context, "pull_to_refresh_pull_label", "Pull to refresh");
			refreshingLabel = appString(context, "pull_to_refresh_refreshing_label", "Loading...");
			releaseLabel = appString(context, "pull_to_refresh_release_label", "Release to refresh");
		}

		private static CharSequence appString(Context context, String name, String fallback) {
			int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
			return id != 0 ? context.getText(id) : fallback;
		}

		void show(CharSequence label) {
			setText(label);
			setVisibility(label == null ? GONE : VISIBLE);
		}

		@Override
		public void setPullLabel(CharSequence pullLabel) {
			this.pullLabel = pullLabel;
		}

		@Override
		public void setRefreshingLabel(CharSequence refreshingLabel) {
			this.refreshingLabel = refreshingLabel;
		}

		@Override
		public void setReleaseLabel(CharSequence releaseLabel) {
			this.releaseLabel = releaseLabel;
		}

		@Override
		public void setLoadingDrawable(Drawable drawable) {
			// The drawable sits still beside the text; the real layout rotates or flips its
			// loading image while pulling and refreshing.
			setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
		}
	}

	/** Passes label settings on to the header, the footer, or both. */
	private static final class LoadingLayoutProxy implements ILoadingLayout {
		private final List<LoadingLayout> layouts = new ArrayList<LoadingLayout>();

		LoadingLayoutProxy(LoadingLayout start, LoadingLayout end) {
			if (start != null) {
				layouts.add(start);
			}
			if (end != null) {
				layouts.add(end);
			}
		}

		@Override
		public void setPullLabel(CharSequence label) {
			for (LoadingLayout layout : layouts) {
				layout.setPullLabel(label);
			}
		}

		@Override
		public void setRefreshingLabel(CharSequence label) {
			for (LoadingLayout layout : layouts) {
				layout.setRefreshingLabel(label);
			}
		}

		@Override
		public void setReleaseLabel(CharSequence label) {
			for (LoadingLayout layout : layouts) {
				layout.setReleaseLabel(label);
			}
		}

		@Override
		public void setLoadingDrawable(Drawable drawable) {
			for (LoadingLayout layout : layouts) {
				layout.setLoadingDrawable(drawable);
			}
		}
	}
}
