/*
 * Receives ShareSDK callbacks for a third-party authorization and posts them to LoginActivity's
 * handler: what 2 on cancel, 3 on error and 4 on completion.
 */
package cn.valdetix.liaoning;

import android.os.Bundle;
import android.os.Message;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;

import java.util.HashMap;

class ShareLoginListener implements PlatformActionListener {
	final LoginActivity activity;
	private final String loginType;
	
	ShareLoginListener(LoginActivity activity, String type) {
		this.activity = activity;
		loginType = type;
	}

	@Override
	public void onError(Platform platform, int action, Throwable throwable) {
    	Message msg = new Message();
        msg.what = 3;
        activity.handler.sendMessage(msg);
	}

	@Override
	public void onComplete(Platform platform, int action, HashMap<String, Object> res) {
		// Only action 8 counts as a finished authorization; completions with any other action post
		// nothing.
		if (action == 8) {
			PlatformDb platDB = platform.getDb();
	    	// The profile is saved on the activity so that a later status 2 reply can pass it on
	    	// to oauthSetPhoneActivity.
	    	activity.savedUserIcon = platDB.getUserIcon();
	    	activity.savedUserName = platDB.getUserName();
	    	activity.savedUserGender = platDB.getUserGender();
	    	
			Message msg = new Message();
	        msg.what = 4;
	        Bundle bundle = new Bundle();
	        bundle.putString("getToken", platDB.getToken());
	        bundle.putString("getUserGender", platDB.getUserGender());
	        bundle.putString("getUserIcon", platDB.getUserIcon());
	        bundle.putString("getUserId", platDB.getUserId());
	        bundle.putString("getUserName", platDB.getUserName());
	        // The bundle also carries the type given at construction, which LoginHandler passes to
	        // retryLoginWithPhone together with getUserId.
	        bundle.putString("type", loginType);
	        msg.setData(bundle);
	        activity.handler.sendMessage(msg);
	    }
	}

	@Override
	public void onCancel(Platform platform, int action) {
    	Message msg = new Message();
        msg.what = 2;
        activity.handler.sendMessage(msg);
	}
	
}
