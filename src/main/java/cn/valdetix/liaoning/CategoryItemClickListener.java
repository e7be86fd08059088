/*
 * Opens the search results screen for a tapped hot category, passing the category's key as the
 * keyWord extra. The tapped position is used directly as an index into activity.hotItems.
 */
package cn.valdetix.liaoning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.KeyValue;

class CategoryItemClickListener implements
        AdapterView.OnItemClickListener {
    final SearchActivity activity;

    CategoryItemClickListener(SearchActivity searchactivity1) {
        activity = searchactivity1;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1,
                            int position, long arg3) {
        Intent intent = new Intent(activity, SearchResultActivity.class);
        intent.putExtra("keyWord", ((KeyValue) activity.hotItems
                .get(position)).getKey());
        activity.startActivity(intent);
    }
}
