/*
 * Receives search results for the search screen, appends them to its adapter, updates the empty
 * state and stops the swipe-refresh spinner.
 */
package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.valrato.politicordc.activities.SearchActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.ViewIds;
import app.callbacks.DataListener;

public final class SearchResultsListener implements DataListener {
    public final SearchActivity.SearchResultsCallback owner;

    public SearchResultsListener(SearchActivity.SearchResultsCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onData(Object data) {
        Collection results = (List) data;
        if (results != null && !results.isEmpty()) {
            // Results are appended after earlier items rather than replacing them; the list must
            // be an ArrayList or this cast fails.
            SearchActivity.getAdapter(owner.activity).addItems((ArrayList) results);
        }
        SearchActivity activity = owner.activity;
        // Checked after appending, so null or empty results still show the empty state only when
        // the adapter holds nothing.
        activity.showEmptyState(SearchActivity.getAdapter(activity).getItemCount() == 0);
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) owner.activity.findCachedViewById(ViewIds.swipeRefresh);
        swipeRefresh.setRefreshing(false);
    }
}
