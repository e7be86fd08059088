/*
 * Sleeps for 500 ms on a background thread, then on the UI thread marks the lead-up list's refresh
 * complete; it serves pull-ups that find no further page, so their indicator closes after that
 * pause. An interrupt only cuts the wait short.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class LeadUpRefreshTask extends AsyncTask<Void, Void, Void> {

    final LeadUpActivity activity;

    LeadUpRefreshTask(LeadUpActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return pause(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishRefresh(result);
    }

    protected Void pause(Void... params) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
        }
        return null;
    }

    protected void finishRefresh(Void result) {
        super.onPostExecute(result);
        activity.listView.onRefreshComplete();
    }
}
