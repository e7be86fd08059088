/*
 * Click handler for the review submit button. It refuses an empty comment or a missing network
 * with a toast each, and otherwise calls submitComment on the activity.
 */
package cn.valdetix.liaoning;

import android.view.View;

import cn.valdetix.liaoning.util.NetworkUtil;
import android.widget.Toast;

class SubmitCommentClickListener implements android.view.View.OnClickListener {
    final OrderCommondActivity activity;

    SubmitCommentClickListener(OrderCommondActivity orderCommondActivity) {
        activity = orderCommondActivity;
    }

    public void onClick(View view) {
        // Only an empty string is refused; a comment made only of spaces has length above zero and
        // is sent.
        if (activity.commentInput.getText().toString().length() < 1) {
            ToastHelper.makeToast(activity.getApplicationContext(), "\u8BC4\u8BBA\u4E0D\u80FD\u4E3A\u7A7A", Toast.LENGTH_SHORT).show();
            return;
        }
        // As in the photo picker, network type 0 counts as offline, and the comment is then not
        // submitted.
        if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
            activity.submitComment();
            return;
        } else {
            ToastHelper.makeToast(activity.getApplicationContext(), "\u7F51\u7EDC\u672A\u8FDE\u63A5\uFF01", Toast.LENGTH_SHORT).show();
            return;
        }
    }
}
