/*
 * Finds a filter row's layout, name text and check image, and gives the check image a 40 by 40
 * size with scaled margins.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;

class SearchFilterViewHolder {
    LinearLayout layout;
    TextView nameView;
    CheckedImageView checkBox;
    final SearchFilterAdapter adapter;

    public SearchFilterViewHolder(SearchFilterAdapter searchfilteradapter, View view) {
        adapter = searchfilteradapter;
        layout = (LinearLayout)view.findViewById(R.id.root);
        nameView = (TextView)view.findViewById(R.id.text);
        checkBox = (CheckedImageView)view.findViewById(R.id.ItemImage);
        // All four margins, the left and right ones included, go through scaleHeight.
        LinearLayout.LayoutParams linearlayout = NWApplication.getInstance().createLinearLayoutParams(40, 40);
        linearlayout.leftMargin = NWApplication.getInstance().scaleHeight(20);
        linearlayout.topMargin = NWApplication.getInstance().scaleHeight(10);
        linearlayout.rightMargin = NWApplication.getInstance().scaleHeight(20);
        linearlayout.bottomMargin = NWApplication.getInstance().scaleHeight(10);
        checkBox.setLayoutParams(linearlayout);
        // Storing itself as the tag is what lets SearchFilterAdapter discard the constructor's
        // result and read the holder back with getTag.
        view.setTag(this);
    }
}
