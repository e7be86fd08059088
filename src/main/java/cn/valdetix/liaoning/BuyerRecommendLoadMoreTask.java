/*
 * Ends a pull-up when no pages remain: waits one second on a background thread, then stops the
 * refresh indicator on the UI thread.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class BuyerRecommendLoadMoreTask extends AsyncTask<Void, Void, Void> {

	final BuyerRecommendActivity activity;

	BuyerRecommendLoadMoreTask(BuyerRecommendActivity paramBuyerRecommendActivity){
		this.activity = paramBuyerRecommendActivity;
	}

	protected Void doInBackground(Void... paramArrayOfVoid) {
		return delay(paramArrayOfVoid);
	}

	protected void onPostExecute(Void paramVoid) {
		finishLoading(paramVoid);
	}

	protected Void delay(Void[] paramArrayOfVoid) {
		try {
			// An interrupt cuts the wait short but still returns null, so onPostExecute runs as
			// usual.
			Thread.sleep(1000L);
			return null;
		} catch (InterruptedException localInterruptedException) {
		}
		return null;
	}

	protected void finishLoading(Void paramVoid) {
		super.onPostExecute(paramVoid);
		// Called from onPostExecute, so the refresh view is updated on the UI thread.
		this.activity.refreshListView.onRefreshComplete();
	}
}
