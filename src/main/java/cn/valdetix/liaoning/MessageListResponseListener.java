/*
 * Turns one page of the letter-list reply into LetterItem objects. It logs the raw text and closes
 * the progress dialog. On status 1 it appends one item per entry in data to LetterActivity's list,
 * records the page count and advances pageNum before refreshing the adapter. Other statuses show
 * the server's msg as a toast. It pairs with MessageListRequest, which sends the pageNum this
 * class increments.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.LetterItem;
import cn.valdetix.liaoning.util.NetworkUtil;

class MessageListResponseListener implements Response.Listener {

    MessageListResponseListener(LetterActivity activity,
                                       ProgressDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(Object response) {
        parseMessages((String) response);
    }

    public void parseMessages(String response) {
        NetworkUtil.log(response);
        dialog.dismiss();
        try {
            JSONObject object = new JSONObject(response);
            if (object.getInt("status") == 1) {
                JSONArray messageArray = object.getJSONArray("data");
                // Items are appended, not replaced, so each page adds to what earlier pages
                // loaded. If a field is missing, the loop stops with a JSONException: items added
                // so far stay in the list, but pageNum is not advanced and the adapter is not
                // told.
                for (int i = 0; i < messageArray.length(); i++) {
                    JSONObject message = messageArray.getJSONObject(i);
                    LetterItem letter = new LetterItem();
                    letter.setTitle(message.getString("message_title"));
                    letter.setContent(message.getString("message_content"));
                    letter.setSendTime(message.getLong("send_time"));
                    letter.setId(message.getString("id"));
                    letter.setMessageType(message.getInt("message_type"));
                    letter.setLinkId(message.getString("link_id"));
                    letter.setLinkType(message.getInt("link_type"));
                    // Any check_time above zero counts as read; zero or a negative value leaves
                    // the letter unread.
                    if (message.getInt("check_time") > 0) {
                        letter.setRead(true);
                    } else
                        letter.setRead(false);
                    activity.letters.add(letter);
                }
                activity.pageSize = object.getJSONObject("filter").getInt("page_count");
                activity.pageNum++;
                activity.adapter.notifyDataSetChanged();

            } else {
                String msg = object.getString("msg");
                ToastUtil.makeToast(activity.getApplicationContext(),
                        msg, Toast.LENGTH_SHORT)
                        .show();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    final LetterActivity activity;
    private final ProgressDialog dialog;
}
