/*
 * Updates the selection when a specification item is tapped. The item's goods attribute id becomes
 * activity.specText, the selected flag moves to it, and the tip view shows its price. The adapter
 * is then told to redraw.
 */
package cn.valdetix.liaoning;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

class SpecItemClickListener implements AdapterView.OnItemClickListener {
    private final TextView tipView;
    final BuyerActivity activity;

    SpecItemClickListener(BuyerActivity activity, TextView tipView) {
        this.activity = activity;
        this.tipView = tipView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        activity.specText = activity.specItems.get(pos).getGoodsAttrId();
        // The old index is cleared before the new one is set, so a repeat tap on the same item
        // leaves it selected.
        activity.specItems.get(activity.selectedIndex).setSelected(false);
        activity.specItems.get(pos).setSelected(true);
        activity.selectedIndex = pos;

        String t = "￥" + activity.specItems.get(pos).getPrice() + "\n请选择产品规格";
        SpannableStringBuilder builder = new SpannableStringBuilder(t);

        ForegroundColorSpan redForeSpan = new ForegroundColorSpan(0xff333333);//前景色

        int start = 0;
        int end = 1;
        builder.setSpan(new RelativeSizeSpan(0.7f), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The last 7 characters are the prompt without its newline. For price 12.5 the text has 13
        // characters, so these spans cover 6 to 13, while 0 to 1 shrinks the currency sign.
        builder.setSpan(redForeSpan, t.length() - 7, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(new RelativeSizeSpan(0.8f), t.length() - 7, t.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tipView.setText(builder);

        activity.specAdapter.notifyDataSetChanged();
    }
}
