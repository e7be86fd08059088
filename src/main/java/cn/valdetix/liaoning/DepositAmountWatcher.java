/*
 * Watches the deposit amount field and relabels the submit button with the amount plus a bonus. On
 * each change it parses the amount and adds a bonus computed from the activity's rechargeOptions.
 * It then writes the total into the label, with the text after the four-character prefix shrunk.
 */
package cn.valdetix.liaoning;

import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;

import cn.valdetix.liaoning.util.AmountCalculator;

class DepositAmountWatcher implements TextWatcher {
	final DepositActivity_other activity;

	DepositAmountWatcher(DepositActivity_other activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
			int arg3) {

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable editable) {
		if (editable.length() > 0) {
			double income = 0;
			// Text that is not a number, such as a lone ".", leaves the plain label.
			double rechargeAmount;
			try {
				rechargeAmount = Double.parseDouble(editable.toString());
			} catch (NumberFormatException e) {
				activity.submitButton.setText("立即充值");
				return;
			}
			// Options are walked from last to first. Each one whose minValue the remaining amount
			// reaches adds maxValue per whole multiple and removes the amount those multiples
			// cover. Example: options (50 gives 5) and (100 gives 15) with 260 entered: 100 fits
			// twice for 30, leaving 60, then 50 fits once for 5, so income is 35.
			for (int i = activity.rechargeOptions.size() - 1; i > -1; i--) {
				if (rechargeAmount >= activity.rechargeOptions.get(i)
						.getMinValue()) {
					income = AmountCalculator.add(income, AmountCalculator
							.multiply(activity.rechargeOptions.get(i)
									.getMaxValue(),
									(int) AmountCalculator.divide(
											rechargeAmount, activity.rechargeOptions
													.get(i).getMinValue())));
					rechargeAmount = AmountCalculator
							.subtract(rechargeAmount, AmountCalculator
									.multiply(activity.rechargeOptions.get(i)
											.getMinValue(),
											(int) AmountCalculator
													.divide(rechargeAmount,
															activity.rechargeOptions
																	.get(i)
																	.getMinValue())));
				}
			}
			// The text is parsed again because the loop has reduced rechargeAmount; 260 plus 35
			// gives 295.
			double totalAmount = AmountCalculator
					.add(Double.parseDouble(editable.toString()), income);
			String displayText;
			// A fractional total keeps its decimals; a whole total is printed as an int to drop
			// the ".0".
			if ((int) totalAmount < totalAmount) {
				displayText = "立即充值(到账" + totalAmount + "元)";
			} else {
				displayText = "立即充值(到账" + (int) totalAmount + "元)";
			}
			SpannableStringBuilder styled = new SpannableStringBuilder(
					displayText);
			// Index 4 is where the four-character 立即充值 prefix ends, so the bracketed total is
			// drawn at 80% size.
			styled.setSpan(new RelativeSizeSpan(0.8f), 4, displayText.length(),
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			activity.submitButton.setText(styled);
		} else {
			activity.submitButton.setText("立即充值");
		}
	}

}
