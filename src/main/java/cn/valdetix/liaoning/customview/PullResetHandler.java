/*
 * Animates ImgListView's stretched header back to its resting size by posting message 0 to itself
 * every 10 ms. Each message shrinks the shared pullDistance, rescales the header image view and
 * its matrix, and updates pullLocked. The chain of messages stops by itself once the distance
 * reaches zero.
 */
package cn.valdetix.liaoning.customview;

import android.os.Handler;
import android.os.Message;
import android.widget.AbsListView;

/**
 * Shrinks ImgListView's stretched header back to its resting size after the finger is lifted, a
 * step every 10 ms. New pulls are locked out until it is back.
 */
class PullResetHandler extends Handler {
	final ImgListView listView;

	PullResetHandler(ImgListView listView) {
		this.listView = listView;
	}

	@Override
	public void handleMessage(Message msg) {
		ImgListView list = listView;
		// The distance drops by headerHeight / 10 a step and never goes below 0: with headerHeight
		// 200 and pullDistance 150 it goes 130, 110, ... 10, 0, which takes eight steps.
		list.pullDistance = Math.max(0f, list.pullDistance - list.headerHeight / 10);
		// Same scale as the pull in ImgListView.onTouchEvent: half the distance adds to the height.
		float scale = (list.headerHeight + list.pullDistance / 2) / list.headerHeight;
		list.imageView.setLayoutParams(new AbsListView.LayoutParams(
				(int) (list.imageWidth * scale), (int) (list.headerHeight * scale)));
		// The matrix starts again from initialMatrix on each step, so the scales do not pile up
		// from one step to the next.
		list.currentMatrix.set(list.initialMatrix);
		list.currentMatrix.postScale(scale, scale, list.imageWidth / 2, 0);
		list.imageView.setImageMatrix(list.currentMatrix);
		// The handler reposts itself only while the lock is true, so the last step leaves
		// pullLocked false and lets a new pull start.
		list.pullLocked = list.pullDistance > 0;
		if (list.pullLocked) {
			sendEmptyMessageDelayed(0, 10);
		}
	}
}
