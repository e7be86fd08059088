/*
 * Fills the deposit screen from a charge-level reply. Each entry in the JSON "data" array becomes
 * a PriceRange, is appended to the activity's presets and labels one of six preset buttons, and
 * "fund" becomes the balance title. The activity's buttons, presets and titleText must exist
 * before a reply arrives, because this listener writes them directly.
 */
package cn.valdetix.liaoning;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;

import cn.valdetix.liaoning.model.PriceRange;

class Deposit2ChargeLevelListener implements Response.Listener<String> {

    final DepositActivity_2 activity;

    Deposit2ChargeLevelListener(final DepositActivity_2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String response) {
        this.handleChargeLevelResponse(response);
    }

    public void handleChargeLevelResponse (String data) {
        JSONObject jObject;
        try {
            jObject = new JSONObject(data);
            // A missing or non-array "data" throws here at once, so neither the buttons nor the
            // title change.
            for (int i = 0; i < jObject.getJSONArray("data").length(); i++) {
                JSONObject jObjectTarget = jObject.getJSONArray("data").getJSONObject(i);
                PriceRange presetPriceRange = new PriceRange();
                // recharge_amount goes into the min value and give_amount into the max value, and
                // the label reads them back that way: the first line is the recharge, the second
                // the bonus.
                presetPriceRange.setMaxValue(jObjectTarget.getDouble("give_amount"));
                presetPriceRange.setMinValue(jObjectTarget.getDouble("recharge_amount"));
                // presets is only appended to here, so index i matches button i+1; entries after
                // the sixth are still added but get no button.
                this.activity.presets.add(presetPriceRange);
                String priceText = presetPriceRange.formatMinValue() + "元";
                String priceText2 = priceText + "\n赠送:" + presetPriceRange.formatMaxValue() +"元";
                SpannableStringBuilder ssb = new SpannableStringBuilder(priceText2);
                // Only the first line is enlarged; e.g. if formatMinValue gives "100", priceText
                // is "100元" and the span covers indices 0 to 4.
                ssb.setSpan(new RelativeSizeSpan(1.2f), 0, priceText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                switch (i) {
                    case 0: {
                        this.activity.presetButton1.setText(ssb);
                        this.activity.presetButton1.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 1: {
                        this.activity.presetButton2.setText(ssb);
                        this.activity.presetButton2.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 2: {
                        this.activity.presetButton3.setText(ssb);
                        this.activity.presetButton3.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 3: {
                        this.activity.presetButton4.setText(ssb);
                        this.activity.presetButton4.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 4: {
                        this.activity.presetButton5.setText(ssb);
                        this.activity.presetButton5.setVisibility(View.VISIBLE);
                        break;
                    }

                    case 5: {
                        this.activity.presetButton6.setText(ssb);
                        this.activity.presetButton6.setVisibility(View.VISIBLE);
                        break;
                    }

                    default:
                        break;

                }
            }
            // Reached only if every entry parsed; a failing entry leaves earlier buttons set and
            // the title unchanged.
            String titleText = "余额　￥" + jObject.getString("fund");
            SpannableStringBuilder ssb2 = new SpannableStringBuilder(titleText);
            // Index 3 is the yen sign, after two characters and a full-width space; e.g. fund
            // "12.50" gives a 9-character title whose last 6 characters, "￥12.50", are enlarged
            // 1.5x and coloured.
            ssb2.setSpan(new RelativeSizeSpan(1.5f), 3, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb2.setSpan(new ForegroundColorSpan(0xFFFF3F3F), 3, titleText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.activity.titleText.setText(ssb2);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
