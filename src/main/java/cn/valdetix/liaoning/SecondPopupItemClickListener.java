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
 * Voucher choice: same rules as coupons. Tapping the chosen voucher clears it, and tapping another
 * swaps to it. Either way the order is repriced.
 */
class SecondPopupItemClickListener implements AdapterView.OnItemClickListener {
    SecondPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Taps on entries whose getSelected() is false are ignored.
        if (((OrderInfo)activity.voucherList.get(position)).getSelected()) {
            if (activity.selectedVoucher == position) {
                ((OrderInfo)activity.voucherList.get(activity.selectedVoucher)).setEnabled(false);
                // -1 marks that no voucher is chosen.
                activity.selectedVoucher = -1;
                String text = String.valueOf(activity.voucherList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Colours the count but not the trailing 3-character "张可用".
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.voucherText.setText(style);
                FirmOrderActivity.updateDeduction(activity, activity.voucherDeduction, 0.0);
                activity.voucherChanged = true;
            }
            else {
                // The old voucher is disabled before the new one is enabled, so at most one is
                // active.
                if (activity.selectedVoucher != -1) {
                    ((OrderInfo)activity.voucherList.get(activity.selectedVoucher)).setEnabled(false);
                }
                activity.selectedVoucher = position;
                ((OrderInfo)activity.voucherList.get(position)).setEnabled(true);
                activity.voucherText.setText(((OrderInfo)activity.voucherList.get(position)).getTitle());
                FirmOrderActivity.updateDeduction(activity, activity.voucherDeduction, ((OrderInfo)activity.voucherList.get(position)).getMinPrice());
                activity.voucherChanged = true;
            }
            popupWindow.dismiss();
            // The address id used for repricing depends on addressMode: 0 uses the default
            // address, otherwise the selected one, and "" when there is none.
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
