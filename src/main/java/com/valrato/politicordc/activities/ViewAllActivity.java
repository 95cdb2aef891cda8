/*
 * Lists the posts of one category or of one PostFilter, loading more as the list is scrolled.
 * onCreate reads the category id (-1 meaning none), the filter ordinal and the title from the
 * intent. It then builds the PostsService and calls refreshData, which resets the page state and
 * calls loadNextPage. loadNextPage sets loadingNextPage and hands one of three lambda classes,
 * chosen through PostFilterSwitchMap, to j.a.a.b_2.a. The scroll listener calls loadNextPage again
 * at the bottom of the list while no load is pending and lastPage is false.
 */
package com.valrato.politicordc.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;
import com.news.app.listener.PostClickListener;
import com.valrato.politicordc.R;

import java.util.ArrayList;

import app.ViewIds;
import app.adapter.ViewAllAdapter2;
import app.api.PostsService;
import app.api.model.PostFilter;
import app.listeners.PostFilterSwitchMap;
import app.listeners.ViewAllPageLambda;
import app.listeners.ViewAllRefreshLambda;
import app.listeners.ViewAllRefreshTask;
import app.main.MainActivity;
import com.app.client.network.ApiClient;

/** The posts of a category or of a PostFilter, a page at a time. */
public final class ViewAllActivity extends MainActivity implements PostClickListener {
    /**
     * Set by loadNextPage; while it is true, the scroll listener starts no further load.
     */
    public boolean loadingNextPage;
    /** The last page asked for; 0 before the first. */
    public int pageNumber;
    /**
     * Once true, reaching the bottom of the list loads nothing more; refreshData clears it.
     */
    public boolean lastPage;
    /**
     * Null when the intent has no category or carries -1.
     */
    public Integer categoryId;
    public PostFilter filter;
    public ViewAllAdapter2 adapter;
    public PostsService viewAllService;

    public static PostsService getViewAllService(ViewAllActivity activity) {
        return activity.viewAllService;
    }

    public static Integer getCategoryId(ViewAllActivity activity) {
        return activity.categoryId;
    }

    public static void setPageNumber(ViewAllActivity activity, int pageNumber) {
        activity.pageNumber = pageNumber;
    }

    /**
     * Always 10, whatever the activity's state.
     */
    public static int getPageSize(ViewAllActivity activity) {
        return 10;
    }

    /** Starts again from the first page. */
    public static void refreshData(ViewAllActivity activity) {
        // Resetting to 0 makes the next load ask for page 1, and clearing lastPage re-enables
        // scroll loading.
        activity.pageNumber = 0;
        activity.lastPage = false;
        activity.loadNextPage();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_all);
        applyLayoutDirection(R.id.viewAllParent);
        int category = getIntent().getIntExtra("categoryId", -1);
        // -1 is both the default for a missing extra and the "no category" marker.
        categoryId = category == -1 ? null : category;
        // The filter travels as its ordinal. A missing extra gives the first constant, and an
        // out-of-range ordinal throws ArrayIndexOutOfBoundsException.
        filter = PostFilter.values()[getIntent().getIntExtra("filter", 0)];
        ((TextView) findCachedViewById(R.id.tvTitle)).setText(getIntent().getStringExtra("title"));
        viewAllService = ApiClient.Companion.getRetrofit(this).create(PostsService.class);
        findCachedViewById(ViewIds.ivBack).setOnClickListener(v -> onBackPressed());

        adapter = new ViewAllAdapter2(new ArrayList<>(), this);
        RecyclerView list = (RecyclerView) findCachedViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false only when the list cannot move further down,
                // that is, at its end.
                if (!recyclerView.canScrollVertically(1) && !loadingNextPage && !lastPage) {
                    loadNextPage();
                }
            }
        });
        SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) findCachedViewById(ViewIds.swipeRefresh);
        swipeRefresh.setOnRefreshListener(new ViewAllRefreshTask(this));
        // The spinner is shown before the first load starts, so the empty list is visibly loading.
        swipeRefresh.setRefreshing(true);
        refreshData(this);
    }

    /** Loads the page after pageNumber through the lambda of the filter. */
    public void loadNextPage() {
        loadingNextPage = true;
        // FILTER_CASES maps the filter's ordinal to cases 1 to 3; any other value starts no load.
        switch (PostFilterSwitchMap.FILTER_CASES[filter.ordinal()]) {
            case 1:
                j.a.a.b_2.a(this, null, new ViewAllPageLambda(this), 1);
                break;
            case 2:
                // The two refresh cases use the same lambda class and differ only in the boolean
                // passed.
                j.a.a.b_2.a(this, null, new ViewAllRefreshLambda(this, true), 1);
                break;
            case 3:
                j.a.a.b_2.a(this, null, new ViewAllRefreshLambda(this, false), 1);
                break;
        }
    }

    @Override
    public void onPostClick(View view, Post post) {
        PostViewBinder.openPost(view, this, post);
    }
}
