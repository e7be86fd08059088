/*
 * Sleeps half a second off the main thread, then ends the list's refresh state on the main thread.
 * A pull-up past the last page therefore still shows a brief spinner.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class LoadMoreTask extends AsyncTask<Void, Void, Void> {
	final GroupBuyingActivity activity;

	LoadMoreTask(GroupBuyingActivity act) {
		activity = act;
	}

	@Override
	protected Void doInBackground(Void... arg0) {
		try {
			Thread.sleep(500);
		} catch (InterruptedException e) {
		}

		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		super.onPostExecute(result);
		activity.goodsListView.onRefreshComplete();
	}
}
