/*
 * Closes the group-buying detail screen on click by calling finish on the activity, which shows
 * whatever sits below it in the back stack.
 */
package cn.valdetix.liaoning;

import android.view.View;

/**
 * 完成监听
 */
class FinishClickListener3 implements android.view.View.OnClickListener {
    final GroupBuyingContentActivity activity;

    FinishClickListener3(GroupBuyingContentActivity groupbuyingcontentactivity) {
        activity = groupbuyingcontentactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
