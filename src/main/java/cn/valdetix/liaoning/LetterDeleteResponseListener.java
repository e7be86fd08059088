/*
 * Volley listener for the reply to clearing or deleting letters. Status 1 means success and
 * nothing is shown; any other status toasts the server's msg.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;


@SuppressWarnings("rawtypes")
class LetterDeleteResponseListener implements Response.Listener {
	final LetterActivity activity;
	
	LetterDeleteResponseListener(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onResponse(Object response) {
		parseResponse((String)response);
	}
	
	/*
	 * 处理清空或者删除消息的返回内容
	 * @param response 返回内容
	 */
	public void parseResponse(String response) {
		// A reply that is not JSON, or that lacks status or msg, throws JSONException; the
		// exception is only printed, so the user sees no toast.
		try {
			JSONObject jsonObject = new JSONObject(response);
			int status = jsonObject.getInt("status");
			if(status == 1) {
				return;
			}
			/* 失败，提示服务器返回的错误信息 */
			String msg = jsonObject.getString("msg");
			ToastUtil.makeToast(activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
