/*
 * Turns the cate_list reply into the application-wide category tree used by
 * CommodityClassificationFragment. On status 1 it shows the goods container and hides the title
 * view. It then rebuilds the shared order list with one Section per top-level category, each
 * holding a Property per child, and asks the fragment to build its tabs. Any other status hides
 * the goods container and toasts the server's msg.
 */
package cn.valdetix.liaoning.fragment;

import android.app.ProgressDialog;
import android.view.View;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.model.Property;
import cn.valdetix.liaoning.model.Section;
import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import android.widget.Toast;

class CommodityCategoryResponseListener implements Response.Listener<String> {

    final CommodityClassificationFragment fragment;
    private final ProgressDialog dialog;

    CommodityCategoryResponseListener(CommodityClassificationFragment f, ProgressDialog progressDialog) {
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
        // Closed before parsing, so no path through this method leaves the dialog open.
        dialog.dismiss();

        try {
            JSONObject jsonObject = new JSONObject(response);
            int status = jsonObject.getInt("status");

            if (status == 1) {
                fragment.goodsContainer.setVisibility(View.VISIBLE);
                this.fragment.titleView.setVisibility(View.GONE);

                JSONArray dataArray = jsonObject.getJSONArray("data");
                // The shared list is cleared before refilling, so repeated loads replace the
                // sections instead of duplicating them.
                NWApplication.getInstance().getOrderList().clear();

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject jObject = dataArray.getJSONObject(i);
                    Section section = new Section();
                    section.setName(jObject.getString("cat_name"));

                    // A category without an item array makes getJSONArray throw. The empty catch
                    // keeps that category as a Section with no children instead of aborting the
                    // whole parse.
                    try {
                        if (null != jObject.getJSONArray("item")) {
                            JSONArray items = jObject.getJSONArray("item");

                            for (int j = 0; j < items.length(); j++) {
                                JSONObject tmp = items.getJSONObject(j);
                                Property property = new Property();
                                property.setName(tmp.getString("cat_name"));
                                // Each child keeps its name, its cat_id in level and its cate_pic
                                // in label.
                                property.setLevel(tmp.getInt("cat_id"));
                                property.setLabel(tmp.getString("cate_pic"));
                                section.getItems().add(property);
                            }
                        }
                    } catch (JSONException ignored) {}

                    NWApplication.getInstance().getOrderList().add(section);
                }

                // initTabs runs only after the whole shared list has been rebuilt.
                this.fragment.initTabs();
            } else {
                fragment.goodsContainer.setVisibility(View.GONE);
                this.fragment.titleView.setVisibility(View.VISIBLE);
                String msg = jsonObject.getString("msg");
                ToastUtil.makeToast(this.fragment.getActivity(), msg, Toast.LENGTH_SHORT).show();
            }
        } catch (JSONException e) {
            // A malformed reply is only logged and leaves both containers as they were.
            e.printStackTrace();
        }
    }
    
}
