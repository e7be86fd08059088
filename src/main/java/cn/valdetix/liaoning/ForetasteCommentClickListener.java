/*
 * Submit-button handler for the tasting comment screen: it checks the comment box and the network,
 * then hands off to the activity's submitComment.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.valdetix.liaoning.util.NetworkUtil;

class ForetasteCommentClickListener implements OnClickListener {
	
	final ForetasteCommondActivity activity;

	ForetasteCommentClickListener(ForetasteCommondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		//判断评论不能为空
		if(activity.commentEdit.getText().toString().length() < 1) {
			ToastUtil.makeToast(activity.getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
			return;
		}
		
		// A network type of 0 is treated as offline; the else branch toasts that the network is
		// not connected.
		if (NetworkUtil.getNetworkType(activity.getApplicationContext()) != 0) {
			
			activity.submitComment();
				
        } else {
        	ToastUtil.makeToast(activity.getApplicationContext(), "网络未连接！", Toast.LENGTH_SHORT).show();
        }
	}
}
