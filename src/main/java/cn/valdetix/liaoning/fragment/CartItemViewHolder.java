/*
 * Holds the views of one shopping-cart row, looked up once when the row is inflated. It stores
 * itself as the row's tag so the adapter can fetch it on reuse instead of searching again. Fields
 * are bound by the ids used here rather than by their own names; for example, titleText is the
 * view with id point.
 */
package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;
import cn.valdetix.liaoning.customview.NumView2;
import cn.valdetix.liaoning.R;

class CartItemViewHolder {
    final ShoppingCartAdapter owner;
    LinearLayout contentLayout;
    RelativeLayout itemLayout;
    CheckedImageView checkBox;
    ImageView thumbImage;
    ImageView badgeImage;
    TextView titleText;
    TextView priceText;
    TextView subtotalText;
    NumView2 numberView;
    TextView noteText;
    
    public CartItemViewHolder(final ShoppingCartAdapter this$0, final View convertView) {
        this.owner = this$0;
        this.contentLayout = (LinearLayout)convertView.findViewById(R.id.root);
        this.itemLayout = (RelativeLayout)convertView.findViewById(R.id.btnIsCheckedlyout);
        this.checkBox = (CheckedImageView)convertView.findViewById(R.id.btnIsChecked);
        this.thumbImage = (ImageView)convertView.findViewById(R.id.pic);
        this.badgeImage = (ImageView)convertView.findViewById(R.id.line);
        this.titleText = (TextView)convertView.findViewById(R.id.point);
        this.priceText = (TextView)convertView.findViewById(R.id.cname);
        this.subtotalText = (TextView)convertView.findViewById(R.id.type);
        this.numberView = (NumView2)convertView.findViewById(R.id.numview);
        // The minus and plus backgrounds are set once here, so every reuse of the row keeps them
        // without rebinding.
        this.numberView.getMinus().setBackgroundResource(R.drawable.numview_minus_bg);
        this.numberView.getPlus().setBackgroundResource(R.drawable.numview_plus_bg);
        this.noteText = (TextView)convertView.findViewById(R.id.price);
        convertView.setTag((Object)this);
    }
}
