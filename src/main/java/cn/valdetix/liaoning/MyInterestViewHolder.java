/*
 * Looks up a my_interest_item row's child views once and attaches itself as the row's tag. The
 * adapter can then rebind recycled rows without calling findViewById again.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class MyInterestViewHolder {
    final MyInterestAdapter adapter;
    TextView title;
    TextView subtitle;
    TextView price;
    TextView points;
    TextView cancelButton;
    TextView statusView;
    ImageView image;
    ImageView actionButton;

    public MyInterestViewHolder(MyInterestAdapter adapter, View convertView) {
        this.adapter = adapter;
        title = (TextView) convertView.findViewById(R.id.title);
        statusView = (TextView) convertView.findViewById(R.id.status);
        // The status tag's size comes from the application's layout helper with 100 by 36, and the
        // tag is placed to the right of the subtitle. These params replace whatever the layout
        // file set.
        RelativeLayout.LayoutParams statusLayoutParams = NWApplication.getInstance().createRelativeLayoutParams(100, 36);
        statusLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.subtitle);
        statusView.setLayoutParams(statusLayoutParams);
        subtitle = (TextView) convertView.findViewById(R.id.subtitle);
        price = (TextView) convertView.findViewById(R.id.price);
        points = (TextView) convertView.findViewById(R.id.points);
        image = (ImageView) convertView.findViewById(R.id.image);
        actionButton = (ImageView) convertView.findViewById(R.id.actionButton);
        cancelButton = (TextView) convertView.findViewById(R.id.cancelButton);
        // The adapter uses this tag to get the holder back from a recycled view.
        convertView.setTag(this);
    }
}
