/*
 * Handles a tap on an entry of moneyList in FirmOrderActivity and toggles which one applies.
 * Entries whose getSelected() is false are ignored. Tapping the chosen entry again clears it, and
 * tapping another moves the choice there, so setEnabled marks at most one entry. Then
 * redPacketLabel and the thirdLabel price are updated, skipMoney is set, the popup closes and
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

class SecondPopupItemClickListener implements AdapterView.OnItemClickListener {
    SecondPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // getSelected() is the gate: tapping an entry where it is false changes nothing and leaves
        // the popup open.
        if (((OrderInfo)activity.moneyList.get(position)).getSelected()) {
            if (activity.moneyIndex == position) {
                ((OrderInfo)activity.moneyList.get(activity.moneyIndex)).setEnabled(false);
                // -1 means nothing is chosen; the else branch checks for it before unmarking a
                // previous entry.
                activity.moneyIndex = -1;
                String text = String.valueOf(activity.moneyList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // The red span covers only the count and leaves out the three-character suffix: 12
                // entries gives "12张可用", length 5, span 0 to 2.
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.redPacketLabel.setText(style);
                activity.setPriceText(activity.thirdLabel, 0.0);
                activity.skipMoney = true;
            }
            else {
                if (activity.moneyIndex != -1) {
                    ((OrderInfo)activity.moneyList.get(activity.moneyIndex)).setEnabled(false);
                }
                activity.moneyIndex = position;
                ((OrderInfo)activity.moneyList.get(position)).setEnabled(true);
                activity.redPacketLabel.setText(((OrderInfo)activity.moneyList.get(position)).getTitle());
                activity.setPriceText(activity.thirdLabel, ((OrderInfo)activity.moneyList.get(position)).getMinPrice());
                activity.skipMoney = true;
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
