/*
 * Toggles edit mode on LetterActivity: the delete button's new checked state decides whether the
 * loading flag is set and the footer shown, and the adapter is refreshed in both branches so rows
 * redraw for the new mode.
 */
package cn.valdetix.liaoning;

import android.view.View;

class EditModeOnClickListener implements View.OnClickListener {

	EditModeOnClickListener(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.deleteBtn.toggle();
		if (activity.deleteBtn.isChecked()) {
			activity.loading = true;
			activity.footerLayout.setVisibility(View.VISIBLE);
			activity.adapter.notifyDataSetChanged();
		} else {
			activity.loading = false;
			activity.footerLayout.setVisibility(View.GONE);
			activity.adapter.notifyDataSetChanged();
		}
	}

	final LetterActivity activity;
}
