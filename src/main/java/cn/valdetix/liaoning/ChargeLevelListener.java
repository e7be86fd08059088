/*
 * Fills the deposit screen's recharge options from the charge-level response. Each entry in the
 * data array becomes a PriceRange stored in rechargeOptions. The first six entries also get a
 * visible option button whose label shows the amount and its bonus.
 */
package cn.valdetix.liaoning;

import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;

import cn.valdetix.liaoning.model.PriceRange;

import com.android.volley.Response;

import org.json.JSONException;
import org.json.JSONObject;
import android.text.Spanned;
import android.view.View;

class ChargeLevelListener
  implements Response.Listener<String>
{
  final DepositActivity_other activity;
  
  ChargeLevelListener(DepositActivity_other activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onResponse(String response)
  {
    parseChargeLevels(response);
  }
  
  public void parseChargeLevels(String response)
  {
    try
    {
      JSONObject result = new JSONObject(response);
      // data is looked up again on each pass; a missing or non-array data field throws and ends
      // the whole fill.
      for (int i = 0; i < result.getJSONArray("data").length(); i++)
      {
        JSONObject level = result.getJSONArray("data").getJSONObject(i);
        PriceRange priceRange = new PriceRange();
        // The bonus goes into the max slot and the recharge amount into the min slot, so code
        // reading these ranges must treat max as the gift and min as the charge.
        priceRange.setMaxValue(Double.valueOf(level.getDouble("give_amount")));
        priceRange.setMinValue(Double.valueOf(level.getDouble("recharge_amount")));
        // Entries are only appended here and this listener never clears the list; entries past the
        // sixth are kept even though they get no button.
        this.activity.rechargeOptions.add(priceRange);
        String amountText = String.valueOf(priceRange.formatMinValue()) + "元";
        SpannableStringBuilder builder = new SpannableStringBuilder(amountText + "\n赠送:" + priceRange.formatMaxValue() + "元");
        // Enlarges only the first line, the amount, to 1.2 times; the bonus line after the newline
        // keeps its normal size.
        builder.setSpan(new RelativeSizeSpan(1.2F), 0, amountText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        switch (i)
        {
        case 0: 
          this.activity.optionView1.setText(builder);
          this.activity.optionView1.setVisibility(View.VISIBLE);
          break;
        case 1: 
          this.activity.optionView2.setText(builder);
          this.activity.optionView2.setVisibility(View.VISIBLE);
          break;
        case 2: 
          this.activity.optionView3.setText(builder);
          this.activity.optionView3.setVisibility(View.VISIBLE);
          break;
        case 3: 
          this.activity.optionView4.setText(builder);
          this.activity.optionView4.setVisibility(View.VISIBLE);
          break;
        case 4: 
          this.activity.optionView5.setText(builder);
          this.activity.optionView5.setVisibility(View.VISIBLE);
          break;
        case 5: 
          this.activity.optionView6.setText(builder);
          this.activity.optionView6.setVisibility(View.VISIBLE);
          break;
        default: 
          break;
        }
      }
      return;
    }
    catch (JSONException e)
    {
      // A bad entry stops the loop, leaving earlier buttons filled and later ones unchanged.
      e.printStackTrace();
    }
  }
}
