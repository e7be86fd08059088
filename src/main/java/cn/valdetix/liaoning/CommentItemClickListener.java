/*
 * Item-click handler for CommentActivity's list; its callback takes no action, so row clicks have
 * no effect.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.AdapterView;

class CommentItemClickListener implements AdapterView.OnItemClickListener {

    final CommentActivity activity;

    CommentItemClickListener(CommentActivity paramCommentActivity)
    {
        this.activity = paramCommentActivity;
    }

    public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
    {
    }
}
