/*
 * Volley error handler for the goods list request: it turns the error into a readable message
 * through ErrorMessages, shows it as a short toast and ends the pull-to-refresh. Items, page and
 * page count are left unchanged.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class GoodsListErrorListener implements ErrorListener {
    final CommodityListActivity activity;

    GoodsListErrorListener(CommodityListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        String msg = ErrorMessages.getErrorMessage(error,
                activity.getApplicationContext());
        ToastUtil.makeToast(activity.getApplicationContext(), msg,
                Toast.LENGTH_SHORT).show();
        // Without this call the refresh indicator would keep spinning after a failed request.
        activity.listView.onRefreshComplete();
    }
}
