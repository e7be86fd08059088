/*
 * Reports a failed discover-list request for FindFragment with a toast that ErrorMessages builds
 * from the VolleyError.
 */
package cn.valdetix.liaoning.fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import cn.valdetix.liaoning.util.ErrorMessages;
import cn.valdetix.liaoning.ToastUtil;
import android.widget.Toast;

class FindErrorListener implements Response.ErrorListener {

    final FindFragment fragment;

    FindErrorListener(FindFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        ToastUtil.makeToast(this.fragment.getActivity(), ErrorMessages.getErrorMessage(error, fragment.getActivity()), Toast.LENGTH_SHORT).show();
        // Ends the pull-to-refresh indicator so the list can be pulled again after the failure.
        fragment.listView.onRefreshComplete();
    }
}
