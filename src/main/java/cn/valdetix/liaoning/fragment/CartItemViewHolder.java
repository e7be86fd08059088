package cn.valdetix.liaoning.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.valdetix.liaoning.customview.CheckedImageView;
import cn.valdetix.liaoning.customview.NumView2;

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
    
    /**
     * Looks up each row child once and stores the holder as the view's tag, so recycled rows reuse
     * these references instead of searching again.
     */
    public CartItemViewHolder(final ShoppingCartAdapter this$0, final View convertView) {
        this.owner = this$0;
        this.contentLayout = (LinearLayout)convertView.findViewById(2131361833);
        this.itemLayout = (RelativeLayout)convertView.findViewById(2131362358);
        this.checkBox = (CheckedImageView)convertView.findViewById(2131362350);
        this.thumbImage = (ImageView)convertView.findViewById(2131361975);
        this.badgeImage = (ImageView)convertView.findViewById(2131362066);
        this.titleText = (TextView)convertView.findViewById(2131361868);
        this.priceText = (TextView)convertView.findViewById(2131362359);
        this.subtotalText = (TextView)convertView.findViewById(2131362360);
        this.numberView = (NumView2)convertView.findViewById(2131361845);
        // The minus and plus backgrounds are set once here, so they last for the whole life of the
        // recycled row.
        this.numberView.getMinus().setBackgroundResource(2130838062);
        this.numberView.getPlus().setBackgroundResource(2130837963);
        this.noteText = (TextView)convertView.findViewById(2131361844);
        convertView.setTag((Object)this);
    }
}
