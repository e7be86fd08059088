/*
 * Keeps the submit button label of DepositActivity_2 in step with the typed recharge amount,
 * showing that amount plus the bonus earned from the preset tiers; only afterTextChanged does any
 * work.
 */
package cn.valdetix.liaoning;

import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;

import cn.valdetix.liaoning.model.PriceRange;
import cn.valdetix.liaoning.util.AmountCalculator;
import android.text.Spanned;

class RechargeAmountWatcher
  implements TextWatcher
{
  final DepositActivity_2 activity;
  
  RechargeAmountWatcher(DepositActivity_2 activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void afterTextChanged(Editable editable)
  {
    // Empty input skips to the plain label at the end.
    if (editable.length() > 0)
    {
      double bonus = 0.0D;
      // Text that is not a number, such as a lone ".", leaves the plain label.
      double remaining;
      try {
        remaining = Double.parseDouble(editable.toString());
      } catch (NumberFormatException e) {
        this.activity.btnSubmit.setText("立即充值");
        return;
      }
      // Walk the tiers from the last one down, adding each tier's bonus as many times as the remaining amount covers it
      for (int i = this.activity.presets.size() - 1; i > -1; i--)
      {
        if (remaining >= ((PriceRange)this.activity.presets.get(i)).getMinValue())
        {
          // Example with tiers (min 100, bonus 10) then (min 500, bonus 80) and input 1200: the
          // 500 tier fits twice, adding 160 and leaving 200; the 100 tier fits twice, adding 20;
          // the total shown is 1380. Larger tiers are used first only if presets is sorted by
          // ascending min.
          bonus = AmountCalculator.add(bonus, AmountCalculator.multiply(((PriceRange)this.activity.presets.get(i)).getMaxValue(), (int)AmountCalculator.divide(remaining, ((PriceRange)this.activity.presets.get(i)).getMinValue())));
          remaining = AmountCalculator.subtract(remaining, AmountCalculator.multiply(((PriceRange)this.activity.presets.get(i)).getMinValue(), (int)AmountCalculator.divide(remaining, ((PriceRange)this.activity.presets.get(i)).getMinValue())));
        }
      }
      // The typed text is parsed again because the loop has used up remaining.
      double total = AmountCalculator.add(Double.parseDouble(editable.toString()), bonus);
      String text;
      // Drops the .0 for whole totals: 1380.0 prints as 1380, while 1380.5 keeps its fraction.
      if ((int)total < total) {
        text = "立即充值(到账" + total + "元)";
      } else {
        text = "立即充值(到账" + (int)total + "元)";
      }
      SpannableStringBuilder builder = new SpannableStringBuilder(text);
      // Index 4 skips the four-character button caption, so only the bracketed amount is shrunk to
      // 0.8.
      builder.setSpan(new RelativeSizeSpan(0.8F), 4, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      this.activity.btnSubmit.setText(builder);
      return;
    }
    this.activity.btnSubmit.setText("立即充值");
  }
  
  @Override
  public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}
  
  @Override
  public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
}
