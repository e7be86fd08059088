/*
 * Volley string request that deletes every selected letter at once. getParams joins the ids of the
 * selected items in LetterActivity's list, wraps them in the same del_msg JSON used for single
 * deletes, encrypts that with the user key and posts it with SID and SN.
 */
package cn.valdetix.liaoning;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

import cn.valdetix.liaoning.util.RequestEncryptor;

class DeleteSelectedRequest extends StringRequest {

    DeleteSelectedRequest(LetterActivity activity, int method, String url,
                                 Response.Listener listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.activity = activity;
    }

    @Override
    protected Map getParams() {
        //拼接要删除的id
        String id = "";
        // Builds a comma-separated list in list order with no leading comma: selected ids 12 and
        // 15 give "12,15". With nothing selected, id stays empty and is sent as an empty string.
        for (int i = 0; i < activity.letters.size(); i++) {
            if (activity.letters.get(i).isSelected()) {
                if (id.length() == 0) {
                    id = activity.letters.get(i).getId();
                } else {
                    id += "," + activity.letters.get(i).getId();
                }
            }
        }
        String d = "{\"act\":\"del_msg\",\"uid\":\""
                + NWApplication.getInstance().getPrefs().getUid() + "\",\"id\":\"" + id
                + "\"}";
        String data_param = RequestEncryptor.encrypt(NWApplication.getInstance()
                .getPrefs().getUserKey(), d);
        Map params = new HashMap();
        params.put("SID", NWApplication.getInstance().getPrefs().getSid());
        params.put("SN", NWApplication.getInstance().getPrefs().getSn());
        params.put("DATA", data_param);
        return params;
    }

    final LetterActivity activity;
}
