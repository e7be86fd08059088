/*
 * Passes every touch the attached view receives straight to the activity's viewPager and returns
 * the pager's result. The event therefore counts as consumed exactly when the pager handles it.
 */
package cn.valdetix.liaoning;

import android.view.MotionEvent;
import android.view.View;

/**
 * 将触摸事件转交给图片翻页控件
 */
class ForwardTouchListener2 implements View.OnTouchListener {
    final GroupBuyingContentActivity activity;

    ForwardTouchListener2(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public boolean onTouch(View view, MotionEvent motionevent) {
        return activity.viewPager.dispatchTouchEvent(motionevent);
    }
}
