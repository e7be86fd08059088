/*
 * Shows the city names in SelectCityActivity's cities list. It reads the list on each call, so
 * entries added by the response listener appear after notifyDataSetChanged. Items are identified
 * by their index alone.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.model.KeyValue;

class SelectCityAdapter extends BaseAdapter {

    SelectCityAdapter(SelectCityActivity selectcityactivity) {
        activity = selectcityactivity;
    }

    @Override
    public int getCount() {
        return activity.cities.size();
    }

    @Override
    public Object getItem(int i) {
        return Integer.valueOf(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewgroup) {
        SelectCityViewHolder selectcityviewholder;
        // New rows get a SelectCityViewHolder that is filled here and kept as the tag; recycled
        // rows reuse it.
        if (view == null) {
            selectcityviewholder = new SelectCityViewHolder(activity);
            view = activity.inflater.inflate(R.layout.select_city_item, null);
            selectcityviewholder.nameView = (TextView) view.findViewById(R.id.city_item_text);
            selectcityviewholder.layout = (LinearLayout) view.findViewById(R.id.cityitemroot);
            view.setTag(selectcityviewholder);
        } else {
            selectcityviewholder = (SelectCityViewHolder) view.getTag();
        }
        // The layout params are rebuilt on every bind, recycled rows included, with left, top and
        // bottom margins of 35, 30 and 30 before scaling by width.
        android.widget.LinearLayout.LayoutParams linearlayout = new LinearLayout.LayoutParams(-2, -2);
        linearlayout.gravity = 51;
        linearlayout.leftMargin = NWApplication.getInstance().getScaler().scaleWidth(35);
        linearlayout.bottomMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
        linearlayout.topMargin = NWApplication.getInstance().getScaler().scaleWidth(30);
        selectcityviewholder.nameView.setLayoutParams(linearlayout);
        // Only the key, the city name, is shown; the value is read when a row is clicked.
        selectcityviewholder.nameView.setText(((KeyValue) activity.cities.get(i)).getKey());
        return view;
    }

    final SelectCityActivity activity;
}
