/*
 * Checks ViewAllActivity's paged post list for a category or a featured filter. page() registers a
 * served page of consecutively numbered posts with its X-WP-TotalPages header. open() starts the
 * activity with a title, a filter number and an optional category. scrollToEnd() scrolls to the
 * last row so the activity can ask for the next page. Tests wait on the adapter count and on
 * loadingNextPage before reading the recorded requests.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.activities.PostActivity;
import com.valrato.politicordc.activities.ViewAllActivity;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.ViewAllRefreshTask;
import app.storage.ContentCache;

@RunWith(RobolectricTestRunner.class)
public class ViewAllTest {
    @Rule
    public final Site site = new Site();

    /**
     * For example, page("categories=3&page=2", 11, 3, 2) serves posts 11, 12 and 13, all in
     * category 3, and reports 2 pages in all.
     */
    private void page(String query, int first, int count, int totalPages) {
        StringBuilder posts = new StringBuilder();
        for (int id = first; id < first + count; id++) {
            posts.append(id == first ? "" : ",").append(Site.post(id, "Article " + id, 3, false));
        }
        site.routes.put("posts?" + query, new MockResponse().setBody("[" + posts + "]")
                .setHeader("Content-Type", "application/json").setHeader("X-WP-TotalPages", totalPages));
    }

    private static ViewAllActivity open(Integer category, int filter) {
        Intent intent = new Intent(Site.context(), ViewAllActivity.class).putExtra("title", "En clair").putExtra("filter", filter);
        // The extra is left out when the category is null, so the request carries no category
        // filter, as the posts?page=1 case checks.
        if (category != null) {
            intent.putExtra("categoryId", category);
        }
        return Robolectric.buildActivity(ViewAllActivity.class, intent).setup().get();
    }

    private static void scrollToEnd(ViewAllActivity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(activity.adapter.getItemCount() - 1);
        // Idling the main looper lets the list's scroll callbacks run before the test goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void aCategoryPagesOnScrollAndRefreshStartsAgain() throws Exception {
        page("categories=3&page=1", 1, 10, 2);
        page("categories=3&page=2", 11, 3, 2);
        ViewAllActivity activity = open(3, 0);
        Site.await(() -> activity.adapter.getItemCount() == 10 && !activity.loadingNextPage);
        assertTrue(Site.texts(activity.findViewById(R.id.viewAllParent)).matches("(?s)En clair\n.*\nArticle 1\n1 déc. 2026\n.*"));
        scrollToEnd(activity);
        // The 10 posts from page 1 plus the 3 from page 2 give 13.
        Site.await(() -> activity.adapter.getItemCount() == 13 && !activity.loadingNextPage);
        new ViewAllRefreshTask(activity).onRefresh();
        // Refresh drops the loaded pages and reloads page 1 only, so the count returns to 10.
        Site.await(() -> activity.adapter.getItemCount() == 10 && !activity.loadingNextPage);
        // Requests are taken in the order received: page 1, then page 2 after the scroll, then
        // page 1 again after the refresh.
        for (int page : new int[]{1, 2, 1}) {
            assertTrue(site.takeUrl().endsWith("posts?categories=3&page=" + page + "&per_page=10"));
        }
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        list.scrollToPosition(0);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View row = list.getChildAt(0);
        row.findViewById(R.id.ivBookmark).performClick();
        assertEquals(1, ContentCache.INSTANCE.getBookmarks(activity).get(0).id);
        row.performClick();
        assertEquals(PostActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFilterPicksTheFeaturedFlagAndPagingStopsAtTheLastPage() throws Exception {
        // Filter 1 asks for sticky posts; with one page in all, scrolling to the end sets lastPage
        // instead of requesting page 2.
        page("sticky=true&page=1", 1, 10, 1);
        ViewAllActivity featured = open(null, 1);
        Site.await(() -> featured.adapter.getItemCount() == 10 && !featured.loadingNextPage);
        scrollToEnd(featured);
        assertTrue(featured.lastPage);
        assertTrue(site.takeUrl().endsWith("posts?sticky=true&page=1&per_page=10"));

        // Filter 2 asks for non-sticky posts; an error reply must also end paging and clear
        // loadingNextPage.
        site.routes.put("posts?sticky=false&page=1", new MockResponse().setResponseCode(400));
        ViewAllActivity recent = open(null, 2);
        Site.await(() -> recent.lastPage && !recent.loadingNextPage);
        assertTrue(site.takeUrl().endsWith("posts?sticky=false&page=1&per_page=10"));

        page("page=1", 1, 1, 1);
        ViewAllActivity all = open(null, 0);
        Site.await(() -> all.adapter.getItemCount() == 1);
        assertTrue(site.takeUrl().endsWith("posts?page=1&per_page=10"));
        // Exactly one request per activity shows that the scroll on the featured list fetched
        // nothing more.
        assertEquals(3, site.server.getRequestCount());
    }
}
