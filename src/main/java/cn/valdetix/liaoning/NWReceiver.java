/*
 * Handles JPush broadcasts. It stores the registration ID, counts incoming messages and
 * notifications in preferences, and refreshes the main screen's "mine" section when that screen
 * exists. For an opened notification, it reads push_type, push_link and push_link_type from the
 * JSON extras. If the main activity is missing or inactive, it saves these in preferences and
 * restarts from StartActivity. Otherwise it posts them to PushMessageHandler2, whose message what
 * equals the push type.
 */
package cn.valdetix.liaoning;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import cn.jpush.android.api.JPushInterface;
import cn.valdetix.liaoning.util.AppPrefs;
import cn.valdetix.liaoning.util.NetworkUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class NWReceiver extends BroadcastReceiver {    

	@Override
	public void onReceive(Context context, Intent intent) {
		Bundle bundle = intent.getExtras();			
		// Kept in a field on each broadcast so the handler, which gets this receiver, can reach a
		// context.
		this.context = context;
		// Preferences are opened under the same name initScreen uses, so the counts and push
		// fields land in the store the app reads.
		final AppPrefs prefs = new AppPrefs(context, "ValdeTixUser");
		
		if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
			prefs.setRegistrationId(bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID)) ;		
		} 
		else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
			onMessagePushed(context, bundle);
			// Both custom messages and notifications raise the unread count by one before the
			// refresh. The refresh only happens when a main activity is registered.
			prefs.setMsgNum(prefs.getMsgNum() + 1);
			if(NWApplication.getInstance().getMainActivity() != null)
			{
				NWApplication.getInstance().getMainActivity().refreshMineFragment();
			}
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
			int notifactionId = bundle.getInt(JPushInterface.EXTRA_NOTIFICATION_ID);
			prefs.setMsgNum(prefs.getMsgNum() + 1);	
			if(NWApplication.getInstance().getMainActivity() != null)
			{
				NWApplication.getInstance().getMainActivity().refreshMineFragment();
			}
		} 
		else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
			// Main screen not available: store the push target and relaunch from the start screen
			if(NWApplication.getInstance().getMainActivity() == null)
			{
				// getInt throws JSONException when a key is missing or not numeric. In that case
				// nothing is saved or launched and the exception is only logged.
				try {
					JSONObject data = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					int pushType = data.getInt("push_type");
					int pushLink = data.getInt("push_link");
					int pushLinkType = data.getInt("push_link_type");
					// Saving the flag and push fields lets the restarted flow find the target,
					// since StartActivity gets the original extras but the target is also stored
					// in preferences.
					prefs.setNewsFlag(true);
					prefs.setPushLink(pushLink);
					prefs.setPushType(pushType);
					prefs.setPushLinkType(pushLinkType);
					Intent i = new Intent(context, StartActivity.class);
					i.putExtras(bundle);
					// NEW_TASK is needed to start an activity from a receiver context. CLEAR_TOP
					// removes any activities above an existing StartActivity.
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);		
				} catch (JSONException e) {
					e.printStackTrace();
				}
				
			}else if(!NetworkUtil.isMainActivityActive(NWApplication.getInstance().getMainActivity())){
				// Handles the case where the main activity exists but isNetworkUtil reports it
				// inactive, with the same store-and-relaunch path as when it is null.
				try {
					JSONObject data = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					int pushType = data.getInt("push_type");
					int pushLink = data.getInt("push_link");
					int pushLinkType = data.getInt("push_link_type");	
					prefs.setNewsFlag(true);
					prefs.setPushLink(pushLink);
					prefs.setPushType(pushType);
					prefs.setPushLinkType(pushLinkType);
					Intent i = new Intent(context, StartActivity.class);
					i.putExtras(bundle);
					i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);		
				} catch (JSONException e) {
					e.printStackTrace();
				}				
			}
			else{				
				// Main screen is active: let the handler navigate to the pushed target
				try {					
					JSONObject data = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
					int pushType = data.getInt("push_type");
					int pushLink = data.getInt("push_link");
					int pushLinkType = data.getInt("push_link_type");	
					
					// The message carries the link id and link type in a bundle. The push type
					// becomes message.what.
					Message message = handler.obtainMessage();
					Bundle bundleMessage = new Bundle();
					bundleMessage.putInt("id", pushLink);
					bundleMessage.putInt("attrtype", pushLinkType);
					message.setData(bundleMessage);
						
					// Only types 1 to 10 are sent, each with what equal to the type. Any other
					// type leaves the message unsent, so the tap does nothing further.
					switch(pushType){
						case 1:	
							message.what = 1; 					
							handler.sendMessage(message);
							break;						
						case 2:							
							message.what = 2; 					
							handler.sendMessage(message);
							break;
						case 3:
							message.what = 3; 					
							handler.sendMessage(message);
							break;
						case 4:							
							message.what = 4; 					
							handler.sendMessage(message);
							break;
						case 5:
							
							message.what = 5; 					
							handler.sendMessage(message);
							break;
						case 6:							
							message.what = 6; 					
							handler.sendMessage(message);
							break;
						case 7:
							message.what = 7; 					
							handler.sendMessage(message);
							break;
						case 8:							
							message.what = 8; 					
							handler.sendMessage(message);
							break;
						case 9:
							message.what = 9; 
							handler.sendMessage(message);
							break;
						case 10:							
							message.what = 10; 					
							handler.sendMessage(message);
							break;	
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
		} 
		else if (JPushInterface.ACTION_RICHPUSH_CALLBACK.equals(intent.getAction())) {
       
		} 
		else if(JPushInterface.ACTION_CONNECTION_CHANGE.equals(intent.getAction())) {
			// Connection changes are only logged, with false used when the extra is absent.
			boolean connected = intent.getBooleanExtra(JPushInterface.EXTRA_CONNECTION_CHANGE, false);
			Log.w(TAG, "[MyReceiver]" + intent.getAction() +" connected state change to "+connected);
		} 
		else {
			Log.d(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
		}
	}	
	
	private static final String TAG = "NWReceiver";
	
	private void onMessagePushed(Context context, Bundle bundle) {
        
      
    }	
	
	Context context;
	/**
	 * The handler is made with this receiver at construction, so it exists before the first
	 * onReceive sets context.
	 */
	private Handler handler = new PushMessageHandler2(this);
}
