/*
 * Handles a failed home-page request: it shows the reload text, hides the loading layout and
 * toasts a message that ErrorMessages builds from the Volley error.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.ToastUtil;

import com.android.volley.Response;
import android.widget.Toast;

class HomePageErrorListener implements Response.ErrorListener {
    final HomePageFragment fragment;
    HomePageErrorListener(HomePageFragment homePageFragment) {
        super();
        fragment = homePageFragment;
    }

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {
        // The two visibility changes swap the loading layout for the reload text. The fragment's
        // item lists and page counter are left as they were.
        this.fragment.reloadText.setVisibility(View.VISIBLE);
        this.fragment.loadingLayout.setVisibility(View.GONE);
        ToastUtil.makeToast(this.fragment.getActivity(), cn.valdetix.liaoning.util.ErrorMessages.getErrorMessage(error, this.fragment.getActivity()), Toast.LENGTH_SHORT).show();
        return;
    }
}
