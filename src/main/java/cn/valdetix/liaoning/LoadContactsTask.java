/*
 * Loads the phone book's contacts off the main thread. onPreExecute shows a progress dialog,
 * doInBackground calls the activity's loadContacts, and onPostExecute builds a
 * SectionedListAdapter from the activity's contacts and letters and attaches it to contactList.
 * The String result is always null; the loaded data travels through activity fields instead.
 */
package cn.valdetix.liaoning;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import cn.valdetix.liaoning.adapter.SectionedListAdapter;

class LoadContactsTask extends AsyncTask<String, String, String> {
	final PhoneBookActivity activity;

	LoadContactsTask(final PhoneBookActivity activity) {
		this.activity = activity;
	}

	@Override
	protected String doInBackground(final String... params) {
		this.activity.loadContacts();
		return null;
	}

	@Override
	protected void onPostExecute(final String result) {
		this.showContacts(result);
	}

	protected void showContacts(final String result) {
		if (this.activity.loadingDialog != null) {
			this.activity.loadingDialog.dismiss();
		}
		// contactAdapter is assigned here only after loading, and SideIndexTouchListener reads its
		// positions map to jump between letters.
		this.activity.contactAdapter = new SectionedListAdapter(this.activity, this.activity.contacts, this.activity.letters);
		this.activity.contactList.setAdapter(this.activity.contactAdapter);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		this.activity.loadingDialog = ProgressDialog.show(this.activity, null, "读取数据中...");
	}
}
