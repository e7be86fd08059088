/*
 * Opens ForetasteActivity on tap and sends no extras. The intent's context is the activity of the
 * fragment held by the shared HomeDataListener.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;

import cn.valdetix.liaoning.ForetasteActivity;

class ForetasteClickListener implements View.OnClickListener {
    final HomeDataListener host;
    ForetasteClickListener(HomeDataListener dataListener) {
        super();
        host = dataListener;
    }

    @Override
    public void onClick(android.view.View view) {
        android.content.Intent intent = new android.content.Intent(host.fragment.getActivity(), ForetasteActivity.class);
        host.fragment.startActivity(intent);
        return;
    }
}
