/*
 * Checks that SearchActivity queries posts by the typed text and appends each page of results. It
 * also checks the empty state shown when nothing comes back, and that refresh reloads from page 1.
 * search() types the query and clicks the search icon, and Site answers each page by its URL
 * prefix.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.valrato.politicordc.activities.SearchActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.SearchRefreshTask;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    @Rule
    public final Site site = new Site();

    private static SearchActivity search(String query) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etSearch)).setText(query);
        activity.findViewById(R.id.ivSearch).performClick();
        return activity;
    }

    @Test
    public void aSearchAppendsItsResultsPageByPageAndRefreshRunsItAgain() throws Exception {
        // This page is registered directly rather than through route() so its reply carries
        // X-WP-TotalPages 2, which the test expects to bring a request for page 2 as well.
        site.routes.put("posts?search=budget&page=1", new MockResponse().setBody("[" + Site.post(1, "Budget 2027", 3, false) + "]")
                .setHeader("Content-Type", "application/json").setHeader("X-WP-TotalPages", 2));
        site.route("posts?search=budget&page=2", "[" + Site.post(2, "Budget rectificatif", 3, false) + "]");
        SearchActivity activity = search("budget");
        Site.await(() -> activity.adapter.getItemCount() == 2);
        assertTrue(Site.texts(activity.findViewById(R.id.recyclerView)).contains("Budget 2027"));
        assertEquals(View.GONE, activity.findViewById(R.id.tvEmpty).getVisibility());
        new SearchRefreshTask(activity).onRefresh();
        // Refresh empties the list at once, before any new reply arrives.
        assertEquals(0, activity.adapter.getItemCount());
        Site.await(() -> activity.adapter.getItemCount() == 2);
        // Two pages for the first search plus two for the refresh give four requests; the first
        // one taken is page 1 of the first search.
        assertEquals(4, site.server.getRequestCount());
        assertTrue(site.takeUrl().endsWith("posts?search=budget&page=1"));
    }

    @Test
    public void aSearchWithNoResultsShowsTheEmptyState() {
        site.route("posts?search=rien", "[]");
        SearchActivity activity = search("rien");
        Site.await(() -> activity.findViewById(R.id.tvEmpty).getVisibility() == View.VISIBLE);
        assertEquals(0, activity.adapter.getItemCount());
    }
}
