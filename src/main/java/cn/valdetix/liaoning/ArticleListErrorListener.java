/*
 * Handles a failed article-list request by showing a short toast with the error text from
 * ErrorMessages, then ending the list's pull-to-refresh state.
 */
package cn.valdetix.liaoning;

import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;

class ArticleListErrorListener implements Response.ErrorListener {

    ArticleListErrorListener(ArticleListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastHelper
                .makeToast(activity.getApplicationContext(), ErrorMessages.getErrorMessage(error, activity.getApplicationContext() ), Toast.LENGTH_SHORT)
                .show();
        // Without this call the refresh indicator would keep spinning, because no data arrived to
        // end it.
        activity.listView.onRefreshComplete();
    }

    final ArticleListActivity activity;
}
