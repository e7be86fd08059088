/*
 * Waits half a second on a background thread, then on the UI thread tells the fragment's
 * pull-to-refresh list that refreshing has finished.
 */
package cn.valdetix.liaoning.fragment;

import android.os.AsyncTask;

class BuyNowPrepareTask extends AsyncTask<Void, Void, Void> {
	final BuyNowPrepareFragment fragment;

	BuyNowPrepareTask(BuyNowPrepareFragment buyNowPrepareFragment) {
		fragment = buyNowPrepareFragment;
	}

	// Short delay before notifying the fragment's view
	@Override
	protected Void doInBackground(Void... params) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}
		// An interrupt only cuts the 500 ms wait short; the result is null either way.
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		fragment.listView.onRefreshComplete();
	}
}
