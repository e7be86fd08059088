/*
 * Waits half a second off the main thread, then ends the pull-to-refresh state of the history
 * search list. An interrupted sleep only cuts the wait short.
 */
package cn.valdetix.liaoning.fragment;

import android.os.AsyncTask;

class DelayTask extends AsyncTask<Void, Void, Void> {
	final HistorySearchFragment fragment;

	DelayTask(HistorySearchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		return null;
	}

	protected void onPostExecute(Void unused) {
		super.onPostExecute(unused);
		fragment.listView.onRefreshComplete();
	}
}
