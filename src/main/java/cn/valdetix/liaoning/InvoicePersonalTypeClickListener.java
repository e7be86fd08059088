/*
 * Selects the personal invoice type: counter becomes 0, so the submit request sends only the note
 * text, the album button turns red, the camera button white, and the picture layout is hidden.
 */
package cn.valdetix.liaoning;

import android.graphics.Color;
import android.view.View;

class InvoicePersonalTypeClickListener implements View.OnClickListener {

	final InvoiceActivity activity;

	InvoicePersonalTypeClickListener(InvoiceActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.counter = 0;
		activity.albumButton.setTextColor(Color.WHITE);
		activity.albumButton.setBackgroundResource(R.drawable.btn_red_color);
		activity.cameraButton.setTextColor(activity.getResources().getColor(
				R.color.red));
		activity.cameraButton
				.setBackgroundResource(R.drawable.btn_white_color);
		activity.pictureLayout.setVisibility(View.GONE);
	}

}
