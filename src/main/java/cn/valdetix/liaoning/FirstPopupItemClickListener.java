/*
 * Handles a tap on an entry of couponList in FirmOrderActivity and toggles which coupon applies.
 * Entries whose getSelected() is false are ignored. Tapping the chosen entry again clears the
 * choice, and tapping another moves the choice there, so setEnabled marks at most one entry.
 * Either way the label and price line are updated, skipCoupon is set, the popup closes and
 * checkOrder runs again with the current delivery address.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.model.OrderInfo;

class FirstPopupItemClickListener implements AdapterView.OnItemClickListener {
    FirstPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSelected() is the gate: tapping an entry where it is false changes nothing and leaves
        // the popup open.
        if (((OrderInfo)activity.couponList.get(position)).getSelected()) {
            if (activity.couponIndex == position) {
                ((OrderInfo)activity.couponList.get(activity.couponIndex)).setEnabled(false);
                // -1 means no coupon is chosen; the else branch checks for it before unmarking a
                // previous entry.
                activity.couponIndex = -1;
                String text = String.valueOf(activity.couponList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // The red span covers only the count and leaves out the three-character suffix: 3
                // coupons gives "3张可用", length 4, span 0 to 1.
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.couponLabel.setText(style);
                activity.setPriceText(activity.fourthLabel, 0.0);
                activity.skipCoupon = true;
            }
            else {
                if (activity.couponIndex != -1) {
                    ((OrderInfo)activity.couponList.get(activity.couponIndex)).setEnabled(false);
                }
                activity.couponIndex = position;
                ((OrderInfo)activity.couponList.get(position)).setEnabled(true);
                activity.couponLabel.setText(((OrderInfo)activity.couponList.get(position)).getTitle());
                activity.setPriceText(activity.fourthLabel, ((OrderInfo)activity.couponList.get(position)).getMinPrice());
                activity.skipCoupon = true;
            }
            popupWindow.dismiss();
            // Mode 0 takes the address id from the primary page and other modes from the secondary
            // page; a null page sends an empty id.
            if (activity.deliveryMode == 0) {
                if (NWApplication.getInstance().getPrimaryPage() != null) {
                    activity.checkOrder(NWApplication.getInstance().getPrimaryPage().getAddressId());
                }
                else {
                    activity.checkOrder("");
                }
            }
            else if (NWApplication.getInstance().getSecondaryPage() != null) {
                activity.checkOrder(NWApplication.getInstance().getSecondaryPage().getAddressId());
            }
            else {
                activity.checkOrder("");
            }
        }
    }

    final FirmOrderActivity activity;
    private final PopupWindow popupWindow;
}
