/*
 * On click, opens the KFAPIs chat screen titled "在线咨询" from CustomServerActivity.
 */
package cn.valdetix.liaoning;

import android.view.View;

import com.appkefu.lib.interfaces.KFAPIs;

class CustomServerOnlineChatListener implements View.OnClickListener {
	final CustomServerActivity activity;

	CustomServerOnlineChatListener(CustomServerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// 在进入聊天界面之前，调用用户登录接口
		KFAPIs.visitorLogin(activity);
		KFAPIs.startChat(activity, "YOUR_KEFU_WORKGROUP", "在线咨询", null, true, 5, null, null, false, false, null);
	}
}
