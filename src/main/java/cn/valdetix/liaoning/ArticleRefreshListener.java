/*
 * Drives paging of the article list from pull-to-refresh gestures: pulling down empties the loaded
 * articles, refreshes the adapter and reloads from page 1, while pulling up loads another page if
 * page has not passed nextPage, or else runs a delayed task.
 */
package cn.valdetix.liaoning;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ArticleRefreshListener implements PullToRefreshBase.OnRefreshListener2 {
    final ArticleListActivity activity;

    ArticleRefreshListener(ArticleListActivity activity) {
        this.activity = activity;
        }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
        activity.articles.clear();
        activity.articleAdapter.notifyDataSetChanged();
        activity.page = 1;
        activity.loadArticles();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
        if (activity.page <= activity.nextPage) {
            activity.loadArticles();
        } else {
            new ArticleListDelayTask(activity).execute();
        }

    }
}
