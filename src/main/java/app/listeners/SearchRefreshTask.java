/*
 * Runs a new search on the search screen each time a refresh is triggered, delegating to
 * SearchActivity.performSearch.
 */
package app.listeners;

import com.valrato.politicordc.activities.SearchActivity;

import app.util.RefreshListener;

public final class SearchRefreshTask extends RefreshListener {
    public final SearchActivity activity;

    public SearchRefreshTask(SearchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        SearchActivity.performSearch(activity);
    }
}
