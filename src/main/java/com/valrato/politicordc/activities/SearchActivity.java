/*
 * Searches the site's posts for the text in the search field and lists the results. performSearch
 * empties the adapter, shows the refresh spinner and starts a SearchResultsCallback at page 1.
 * Each callback hands its page to SearchResultsListener. While the "X-WP-TotalPages" header
 * reports more pages, it chains a new callback for the next page, so every page is fetched one
 * after another without any scrolling. The search icon and the keyboard's search action both call
 * performSearch.
 */
package com.valrato.politicordc.activities;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.app.client.network.ApiClient;
import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;
import com.news.app.listener.PostClickListener;
import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.List;

import app.ViewIds;
import app.adapter.ViewAllAdapter2;
import app.api.PostsService;
import app.listeners.SearchRefreshTask;
import app.listeners.SearchResultsListener;
import app.main.MainActivity;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Finds the site's posts by a query; the results come a page at a time. */
public final class SearchActivity extends MainActivity implements PostClickListener {
    public ViewAllAdapter2 adapter;

    /**
     * Static accessor for code outside the class.
     */
    public static ViewAllAdapter2 getAdapter(SearchActivity activity) {
        return activity.adapter;
    }

    /** Empties the list and asks the site for the query's first page. */
    public static void performSearch(SearchActivity activity) {
        // Clearing first keeps the new query's results from being appended to the previous ones.
        activity.adapter.replaceItems(new ArrayList<>());
        ((SwipeRefreshLayout) activity.findCachedViewById(ViewIds.swipeRefresh)).setRefreshing(true);
        // The query is read once here; every later page reuses this string through the callback
        // chain.
        String query = ((EditText) activity.findCachedViewById(R.id.etSearch)).getText().toString();
        new SearchResultsCallback(activity, query, 1).request();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        applyLayoutDirection(R.id.searchParent);
        adapter = new ViewAllAdapter2(new ArrayList<>(), this);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        ((SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefresh)).setOnRefreshListener(new SearchRefreshTask(this));
        findCachedViewById(ViewIds.ivBack).setOnClickListener(v -> onBackPressed());
        findCachedViewById(R.id.ivSearch).setOnClickListener(v -> performSearch(this));
        ((EditText) findCachedViewById(R.id.etSearch)).setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action is handled; returning false leaves other actions
            // to the default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch(this);
                return true;
            }
            return false;
        });
    }

    /**
     * Shows the "no results" text when empty is true and removes it from layout otherwise.
     */
    public void showEmptyState(boolean empty) {
        findCachedViewById(R.id.tvEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPostClick(View view, Post post) {
        PostViewBinder.openPost(view, this, post);
    }

    /** Hands one page of results to SearchResultsListener, then asks for the next while there is one. */
    public static final class SearchResultsCallback implements Callback<List<Post>> {
        /**
         * Immutable per page: each page request gets its own callback carrying the same activity
         * and query.
         */
        public final SearchActivity activity;
        public final String query;
        public final int page;

        public SearchResultsCallback(SearchActivity activity, String query, int page) {
            this.activity = activity;
            this.query = query;
            this.page = page;
        }

        void request() {
            // Builds a PostsService from the Retrofit instance on every page request and enqueues
            // itself as the callback.
            ApiClient.Companion.getRetrofit(activity).create(PostsService.class).searchPosts(query, page).enqueue(this);
        }

        @Override
        public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
            // The body is passed even when null, for example on an error status, so the listener
            // sees the same null as on failure.
            new SearchResultsListener(this).onData(response.body());
            String totalPages = response.headers().get("X-WP-TotalPages");
            // The header holds the total number of pages. With "3", page 1 chains page 2, page 2
            // chains page 3, and page 3 stops. A missing header stops after the current page, and
            // a non-numeric value throws NumberFormatException.
            if (totalPages != null && page < Integer.parseInt(totalPages)) {
                new SearchResultsCallback(activity, query, page + 1).request();
            }
        }

        @Override
        public void onFailure(Call<List<Post>> call, Throwable error) {
            // A network failure is reported as null data rather than as an error.
            new SearchResultsListener(this).onData(null);
        }
    }
}
