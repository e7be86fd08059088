/*
 * Reads the list, the current position, the popup and the listener straight from the
 * CustomSpinnerView it was given, so it keeps no state of its own. Rows are TextViews built in
 * code on first use. Each bind stores the row's position in its tag, and onClick reads it back to
 * update the spinner, dismiss any popup and notify the listener.
 */
package cn.valdetix.liaoning.customview;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.valdetix.liaoning.model.Property;

/**
 * Rows of a CustomSpinnerView's popup: one line per item name, the selected one in green. A tap
 * selects the row, tells the spinner's item listener and closes the popup.
 */
class CustomSpinnerAdapter extends BaseAdapter implements View.OnClickListener {
    final CustomSpinnerView spinner;

    CustomSpinnerAdapter(CustomSpinnerView spinner) {
        this.spinner = spinner;
    }

    @Override
    public int getCount() {
        return spinner.items.size();
    }

    @Override
    public Object getItem(int position) {
        return spinner.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) convertView;
        if (row == null) {
            row = new TextView(parent.getContext());
            // A 44dp row height converted to pixels; half of it also serves as the left and right
            // padding.
            int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44,
                    parent.getResources().getDisplayMetrics());
            row.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            row.setGravity(Gravity.CENTER_VERTICAL);
            row.setPadding(height / 2, 0, height / 2, 0);
            row.setBackgroundColor(0xffffffff);
            row.setOnClickListener(this);
        }
        row.setText(((Property) spinner.items.get(position)).getName());
        // The colour is set on every bind, so a recycled row never keeps the highlight from its
        // earlier position.
        row.setTextColor(position == spinner.itemPosition ? 0xff8fc320 : 0xff666666);
        row.setTag(position);
        return row;
    }

    @Override
    public void onClick(View v) {
        int position = (Integer) v.getTag();
        // The spinner is updated and the popup closed before the listener hears of the pick.
        spinner.setItemPosition(position);
        if (spinner.popupWindow != null) {
            spinner.popupWindow.dismiss();
        }
        if (spinner.itemListener != null) {
            spinner.itemListener.onPositionSelected(position);
        }
    }
}
