/*
 * Selects the company invoice type: counter becomes 1, which makes the submit request add the
 * uploaded document fields, the camera button turns red, the album button white, and the picture
 * layout is shown.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

class InvoiceCompanyTypeClickListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoiceCompanyTypeClickListener(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.counter = 1;
		activity.cameraButton.setTextColor(Color.WHITE);
		activity.cameraButton.setBackgroundResource(R.drawable.btn_red_color);
		activity.albumButton.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.albumButton.setBackgroundResource(R.drawable.btn_white_color);
		activity.pictureLayout.setVisibility(View.VISIBLE);
	}

}
