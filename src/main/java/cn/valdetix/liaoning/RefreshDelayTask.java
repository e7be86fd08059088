/*
 * Ends MoneyActivity's pull-to-refresh about one second later. The sleep runs on the AsyncTask
 * background thread and the refresh is completed in onPostExecute on the UI thread.
 * MoneyPullListener uses it when no further page exists.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class RefreshDelayTask extends AsyncTask<Void, Void, Void> {
    final MoneyActivity activity;

    RefreshDelayTask(MoneyActivity activity) {
        this.activity = activity;
    }

    @Override
    protected Void doInBackground(Void... params) {
        return delay(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        finishRefresh(result);
    }

    protected Void delay(Void... params) {
        try {
            // The one-second pause keeps the refresh indicator visible briefly rather than closing
            // it at once.
            Thread.sleep(1000L);
        } catch (InterruptedException e) {
            ;
        }

        return null;
    }

    protected void finishRefresh(Void result) {
        super.onPostExecute(result);
        // onRefreshComplete runs here because onPostExecute is on the UI thread, where the list
        // view may be changed.
        this.activity.listView.onRefreshComplete();
    }
}
