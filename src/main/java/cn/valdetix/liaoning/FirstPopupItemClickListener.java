package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.model.OrderInfo;

/**
 * Coupon choice: tapping the chosen coupon clears it, and tapping another coupon swaps to it. Both
 * then reprice the order.
 */
class FirstPopupItemClickListener implements AdapterView.OnItemClickListener {
    FirstPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only entries whose getSelected() is true react to a tap.
        if (((OrderInfo)activity.couponList.get(position)).getSelected()) {
            if (activity.selectedCoupon == position) {
                ((OrderInfo)activity.couponList.get(activity.selectedCoupon)).setEnabled(false);
                // -1 means no coupon is chosen.
                activity.selectedCoupon = -1;
                String text = String.valueOf(activity.couponList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Only the count is red: the last 3 characters "张可用" are left out, so "5张可用"
                // colours just "5".
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.couponText.setText(style);
                FirmOrderActivity.updateDeduction(activity, activity.couponDeduction, 0.0);
                activity.couponChanged = true;
            }
            else {
                // The previous coupon is switched off first, so at most one coupon is enabled at a
                // time.
                if (activity.selectedCoupon != -1) {
                    ((OrderInfo)activity.couponList.get(activity.selectedCoupon)).setEnabled(false);
                }
                activity.selectedCoupon = position;
                ((OrderInfo)activity.couponList.get(position)).setEnabled(true);
                activity.couponText.setText(((OrderInfo)activity.couponList.get(position)).getTitle());
                FirmOrderActivity.updateDeduction(activity, activity.couponDeduction, ((OrderInfo)activity.couponList.get(position)).getMinPrice());
                activity.couponChanged = true;
            }
            popupWindow.dismiss();
            // addressMode 0 prices the order with the default address, otherwise with the selected
            // address. An empty id is sent when there is no address.
            if (activity.addressMode == 0) {
                if (NWApplication.getInstance().getPrimaryPage() != null) {
                    FirmOrderActivity.loadOrderPrice(activity, NWApplication.getInstance().getPrimaryPage().getAddressId());
                }
                else {
                    FirmOrderActivity.loadOrderPrice(activity, "");
                }
            }
            else if (NWApplication.getInstance().getSecondaryPage() != null) {
                FirmOrderActivity.loadOrderPrice(activity, NWApplication.getInstance().getSecondaryPage().getAddressId());
            }
            else {
                FirmOrderActivity.loadOrderPrice(activity, "");
            }
        }
    }

    final FirmOrderActivity activity;
    private final PopupWindow popupWindow;
}
