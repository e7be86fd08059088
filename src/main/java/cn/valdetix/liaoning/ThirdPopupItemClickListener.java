package cn.valdetix.liaoning;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import cn.valdetix.liaoning.model.GiftCard;

/**
 * Gift card choice: tapping the chosen card clears it, and tapping another swaps to it. The
 * deduction uses the card's amount, then the order is repriced.
 */
class ThirdPopupItemClickListener implements AdapterView.OnItemClickListener {
    ThirdPopupItemClickListener(FirmOrderActivity activity, PopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Unavailable cards ignore taps.
        if (((GiftCard)activity.giftCardList.get(position)).isAvailable()) {
            if (activity.selectedGiftCard == position) {
                ((GiftCard)activity.giftCardList.get(activity.selectedGiftCard)).setSelected(false);
                // -1 means no gift card is chosen.
                activity.selectedGiftCard = -1;
                String text = String.valueOf(activity.giftCardList.size()) + "张可用";
                SpannableStringBuilder style = new SpannableStringBuilder(text);
                // Only the count before "张可用" is coloured red.
                style.setSpan(new ForegroundColorSpan(Color.RED), 0, text.length() - 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                activity.giftCardText.setText(style);
                FirmOrderActivity.updateDeduction(activity, activity.giftCardDeduction, 0.0);
                activity.giftCardChanged = true;
            }
            else {
                // The previous card is deselected first, so only one card is ever marked as
                // selected.
                if (activity.selectedGiftCard != -1) {
                    ((GiftCard)activity.giftCardList.get(activity.selectedGiftCard)).setSelected(false);
                }
                activity.selectedGiftCard = position;
                ((GiftCard)activity.giftCardList.get(position)).setSelected(true);
                activity.giftCardText.setText(((GiftCard)activity.giftCardList.get(position)).getTitle());
                FirmOrderActivity.updateDeduction(activity, activity.giftCardDeduction, ((GiftCard)activity.giftCardList.get(position)).getAmount());
                activity.giftCardChanged = true;
            }
            popupWindow.dismiss();
            // The order is repriced with the default address when addressMode is 0, otherwise with
            // the selected address. An empty id is sent when there is none.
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
