/*
 * Opens ForetasteDetailActivity for the tapped row, passing the row's te_id as the extra.
 * ForetasteListListener2 stores te_id in Profile's phone field, so the cast and getter must match
 * what that listener adds.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.Profile;

class ForetasteItemClickListener2 implements AdapterView.OnItemClickListener {
    final MyForetasteActivity activity;

    ForetasteItemClickListener2(MyForetasteActivity myactivity) {
        this.activity = myactivity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent(activity, ForetasteDetailActivity.class);
        intent.putExtra("te_id", ((Profile) activity.items.get(position)).getPhone());
        activity.startActivity(intent);
    }
}
