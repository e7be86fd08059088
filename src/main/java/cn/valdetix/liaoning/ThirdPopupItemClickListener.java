/*
 * Handles a tap on a GiftCard in cardList of FirmOrderActivity and toggles which card applies.
 * Cards where isAvailable() is false are ignored. Tapping the chosen card again clears it, and
 * tapping another moves the choice there, so setSelected marks at most one card. Then giftLabel
 * and the fifthLabel amount are updated, skipCard is set, the popup closes and checkOrder runs
 * again with the current delivery address.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.model.GiftCard;

class ThirdPopupItemClickListener implements AdapterView.OnItemClickListener {
    ThirdPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // isAvailable() is the gate: tapping an unavailable card changes nothing and leaves the
        // popup open.
        if (((GiftCard)activity.cardList.get(position)).isAvailable()) {
            if (activity.cardIndex == position) {
                ((GiftCard)activity.cardList.get(activity.cardIndex)).setSelected(false);
                // -1 means no card is chosen; the else branch checks for it before unmarking a
                // previous card.
                activity.cardIndex = -1;
                String text = String.valueOf(activity.cardList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // The red span covers only the count and leaves out the three-character suffix: 2
                // cards gives "2张可用", length 4, span 0 to 1.
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.giftLabel.setText(style);
                activity.setPriceText(activity.fifthLabel, 0.0);
                activity.skipCard = true;
            }
            else {
                if (activity.cardIndex != -1) {
                    ((GiftCard)activity.cardList.get(activity.cardIndex)).setSelected(false);
                }
                activity.cardIndex = position;
                ((GiftCard)activity.cardList.get(position)).setSelected(true);
                activity.giftLabel.setText(((GiftCard)activity.cardList.get(position)).getTitle());
                activity.setPriceText(activity.fifthLabel, ((GiftCard)activity.cardList.get(position)).getAmount());
                activity.skipCard = true;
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
