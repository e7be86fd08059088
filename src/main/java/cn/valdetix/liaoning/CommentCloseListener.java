/*
 * Closes CommentActivity when its close view is clicked.
 */
package cn.valdetix.liaoning;

import android.view.View;

class CommentCloseListener implements View.OnClickListener {

    final CommentActivity activity;

    CommentCloseListener(CommentActivity paramCommentActivity)
    {
        this.activity = paramCommentActivity;
    }

    public void onClick(View paramView)
    {
        this.activity.finish();
    }
}
