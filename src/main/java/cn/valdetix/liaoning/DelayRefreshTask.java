/*
 * Ends a pull-up refresh after a one-second pause: the wait runs on a background thread, and the
 * list's refresh is completed on the UI thread in onPostExecute.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class DelayRefreshTask extends AsyncTask<Void, Void, Void> {
    final CommodityListActivity activity;

    DelayRefreshTask(CommodityListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return waitOneSecond(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishLoading(result);
    }

    protected Void waitOneSecond(Void... params) {
        try {
            // An interrupt only cuts the wait short; the refresh is still completed afterwards.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return null;
    }

    protected void finishLoading(Void unused) {
        super.onPostExecute(unused);
        // Runs on the UI thread, where the list view must be touched.
        activity.listView.onRefreshComplete();
    }
}
