/*
 * Closes the invoice activity as soon as the attached view is clicked, with no further check.
 */
package cn.valdetix.liaoning;

import android.view.View;

class InvoiceCloseClickListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoiceCloseClickListener(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.finish();
	}

}
