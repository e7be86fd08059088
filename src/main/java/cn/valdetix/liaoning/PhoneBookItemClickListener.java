/*
 * Returns the tapped contact's mobile number to the calling screen. The number becomes the data
 * Uri of an Intent, which is set with RESULT_OK before the phone book activity finishes.
 */
package cn.valdetix.liaoning;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import cn.valdetix.liaoning.model.NoteBookItem;

class PhoneBookItemClickListener implements AdapterView.OnItemClickListener {
	final PhoneBookActivity activity;

	PhoneBookItemClickListener(final PhoneBookActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(final AdapterView<?> adapter, final View view, final int position, final long id) {
		final NoteBookItem item = (NoteBookItem) this.activity.contacts.get(position);
		// A contact without a mobile number ignores the tap, and the phone book stays open.
		if (item.mobile == null) {
			return;
		}
		final Uri uri = Uri.parse(item.mobile);
		final Intent intent = new Intent(null, uri);
		this.activity.setResult(Activity.RESULT_OK, intent);
		this.activity.finish();
	}
}
