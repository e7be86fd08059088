// Stand-in for SwipeMenuListView (com.baoyz.swipemenulistview), which no Maven registry serves as a
// plain jar. A ListView that wraps each row of its adapter with a swipe menu: the menu creator
// (SwipeMenuCreator) fills a SwipeMenu per row, given the row's view type; a left swipe on a row
// (or smoothOpenMenu(position)) shows the row's buttons, a right swipe hides them; a tap on a
// button calls the menu item click listener (OnMenuItemClickListener), and the menu closes unless
// the listener returns true.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener menuItemClickListener;
	private Interpolator closeInterpolator;
	private MenuRow openRow;
	private float downX, downY;
	private boolean swiping;

	public SwipeMenuListView(Context context) {
		super(context);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
		this.menuItemClickListener = listener;
	}

	public void setCloseInterpolator(Interpolator interpolator) {
		this.closeInterpolator = interpolator;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	/** Shows the menu of the row at this adapter position, if that row is on screen. */
	public void smoothOpenMenu(int position) {
		View row = getChildAt(position - getFirstVisiblePosition());
		if (row instanceof MenuRow) {
			((MenuRow) row).open();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (action == MotionEvent.ACTION_DOWN) {
			downX = event.getX();
			downY = event.getY();
			swiping = false;
		} else if (action == MotionEvent.ACTION_MOVE && !swiping) {
			float dx = event.getX() - downX;
			if (Math.abs(dx) > ViewConfiguration.get(getContext()).getScaledTouchSlop()
					&& Math.abs(dx) > Math.abs(event.getY() - downY)) {
				View row = getChildAt(pointToPosition((int) downX, (int) downY) - getFirstVisiblePosition());
				if (row instanceof MenuRow) {
					swiping = true;
					// The menu snaps fully open or shut once the swipe passes the touch slop; the
					// real view drags the row with the finger and settles open or closed by
					// distance.
					if (dx < 0) {
						((MenuRow) row).open();
					} else {
						((MenuRow) row).close();
					}
					// the swipe is no tap or scroll of the list
					MotionEvent cancel = MotionEvent.obtain(event);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
			}
		}
		return swiping || super.onTouchEvent(event);
	}

	private boolean menuItemClicked(int position, SwipeMenu menu, int index) {
		return menuItemClickListener != null
				&& menuItemClickListener.onMenuItemClick(position, menu, index);
	}

	/** One list row: the adapter's view, then the menu buttons (hidden until opened). */
	private final class MenuRow extends LinearLayout {
		private final LinearLayout menuView;
		private View content;
		private int position;

		MenuRow(Context context) {
			super(context);
			setOrientation(HORIZONTAL);
			setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			menuView = new LinearLayout(context);
			menuView.setVisibility(GONE);
			// The menu sits beside the content, which shrinks when the menu shows, where the real
			// row scrolls the content left to reveal it.
			addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
		}

		void bind(int position, View content, int viewType) {
			this.position = position;
			if (content != this.content) {
				if (this.content != null) {
					removeView(this.content);
				}
				ViewGroup.LayoutParams params = content.getLayoutParams();
				addView(content, 0, new LayoutParams(0,
						params != null ? params.height : LayoutParams.WRAP_CONTENT, 1f));
				this.content = content;
			}
			final SwipeMenu menu = new SwipeMenu(viewType);
			if (menuCreator != null) {
				// The creator runs at every bind, where the real adapter calls it only when it
				// makes a new row view.
				menuCreator.create(menu);
			}
			menuView.removeAllViews();
			for (int i = 0; i < menu.items.size(); i++) {
				SwipeMenuItem item = menu.items.get(i);
				TextView button = new TextView(getContext());
				button.setGravity(Gravity.CENTER);
				button.setBackground(item.background);
				button.setText(item.title);
				if (item.titleSize > 0) {
					button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
				}
				button.setTextColor(item.titleColor);
				final int index = i;
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						if (!menuItemClicked(MenuRow.this.position, menu, index)) {
							close();
						}
					}
				});
				menuView.addView(button, new LayoutParams(item.width, LayoutParams.MATCH_PARENT));
			}
			menuView.setVisibility(GONE);
			if (openRow == this) {
				openRow = null;
			}
		}

		void open() {
			if (openRow != null && openRow != this) {
				openRow.close();
			}
			menuView.setVisibility(VISIBLE);
			openRow = this;
		}

		void close() {
			if (menuView.getVisibility() == VISIBLE && closeInterpolator != null) {
				// Only closing animates, and only the content; opening here, smoothOpenMenu
				// included, is instant, unlike the real view, which scrolls both ways with its
				// interpolators.
				TranslateAnimation slide = new TranslateAnimation(-menuView.getWidth(), 0, 0, 0);
				slide.setDuration(300);
				slide.setInterpolator(closeInterpolator);
				content.startAnimation(slide);
			}
			menuView.setVisibility(GONE);
			if (openRow == this) {
				openRow = null;
			}
		}
	}

	/** Wraps the app's adapter so that each row is a MenuRow. */
	private final class MenuAdapter extends BaseAdapter implements WrapperListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public ListAdapter getWrappedAdapter() {
			return adapter;
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : new MenuRow(getContext());
			row.bind(position, adapter.getView(position, row.content, row), adapter.getItemViewType(position));
			return row;
		}
	}
}
