/*
 * Touch listener that masks the action with 0xFF and returns false for every action. It never
 * consumes an event, so the view's normal touch handling still runs.
 */
package cn.valdetix.liaoning.fragment;

import android.view.MotionEvent;
import android.view.View;

 class NoOpTouchListener implements View.OnTouchListener {
	final HomePageFragment fragment;

	NoOpTouchListener(HomePageFragment paramHomePageFragment) {
		this.fragment = paramHomePageFragment;
	}

	@Override
	public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
		switch (0xFF & paramMotionEvent.getAction()) {
		default:
			return false;
		}
	}
}
