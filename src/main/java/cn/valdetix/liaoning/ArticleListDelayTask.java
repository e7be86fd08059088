/*
 * Waits about one second on a background thread, then calls onRefreshComplete on the activity's
 * list view back on the UI thread.
 */
package cn.valdetix.liaoning;

import android.os.AsyncTask;

class ArticleListDelayTask extends AsyncTask<Void, Void, Void> {
    final ArticleListActivity activity;

    ArticleListDelayTask(ArticleListActivity activity){
        this.activity = activity;
    }
    @Override
    protected Void doInBackground(Void... params) {
        try {
            // An interrupt ends the wait early, and onPostExecute still runs.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
        }
        return null;
    }
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);
        activity.listView.onRefreshComplete();
    }
}
