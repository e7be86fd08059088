/*
 * Handles the reply to the cate_list_v2 request for CommodityClassificationFragment2. It first
 * dismisses the progress dialog. On status 1 it appends one Property per data entry to the
 * fragment's items and refreshes the grid adapter. On any other status it hides the header
 * container, shows the title view and toasts the server's msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.view.View;

import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class Commodity2CategoryResponseListener implements Response.Listener<String> {

    final CommodityClassificationFragment2 fragment;
    private final ProgressDialog dialog;

    Commodity2CategoryResponseListener(CommodityClassificationFragment2 f, ProgressDialog progressDialog) {
        this.fragment = f;
        this.dialog = progressDialog;
    }

    @Override
    public void onResponse(String response) {
        this.parseResponse(response);
    }

    /**
     * Parses the category list; status 1 means success.
     *
     * @param response Http Response
     */
    public void parseResponse(String response) {
        // Dismissed before parsing, so the dialog closes even when the body fails to parse.
        dialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");

            if (status == 1) {
                JSONArray dataArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jObject = dataArray.getJSONObject(i);
                    Property item = new Property();
                    // cat_id is kept in level and cate_pic in label. The grid adapter builds the
                    // image request from label, and the cell click listener passes level as
                    // parent_cate_id.
                    item.setLevel(jObject.getInt("cat_id"));
                    item.setLabel(jObject.getString("cate_pic"));
                    // Entries are appended without clearing items first, so each successful load
                    // adds to what the list already holds.
                    this.fragment.items.add(item);
                }

                this.fragment.adapter.notifyDataSetChanged();
            } else {
            	fragment.headerContainer.setVisibility(View.GONE);
                this.fragment.titleView.setVisibility(View.VISIBLE);
                String msg = jsonObject.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed body or a missing key is only logged; the dialog is already closed and
            // the views keep their current state.
            e.printStackTrace();
        }
    }
    
}
