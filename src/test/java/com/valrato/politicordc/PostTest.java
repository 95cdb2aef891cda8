/*
 * Checks the post screen against a served post and the comments, related posts and tag fetched for
 * it. open() hands PostActivity a post JSON through the postItem extra. The activity then requests
 * comments, same-category posts and each tag by id. The test polls the adapters until every reply
 * is shown, then reads the rendered text and clicks the hashtag, bookmark and comment controls. A
 * second test drives the app bar's offset listener directly.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.valrato.politicordc.activities.PostActivity;
import com.valrato.politicordc.activities.PostCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.listeners.AppBarOffsetListener;
import app.storage.ContentCache;

@RunWith(RobolectricTestRunner.class)
public class PostTest {
    @Rule
    public final Site site = new Site();

    private PostActivity open() {
        // The title carries an HTML entity so the test can check it is shown decoded, and tags
        // become [5] so the screen requests tag 5.
        String post = Site.post(7, "Budget &amp; dette", 3, false).replace("\"tags\":[]", "\"tags\":[5]");
        return Robolectric.buildActivity(PostActivity.class,
                new Intent(Site.context(), PostActivity.class).putExtra("postItem", post)).setup().get();
    }

    private static int count(PostActivity activity, int list) {
        RecyclerView.Adapter adapter = ((RecyclerView) activity.findViewById(list)).getAdapter();
        // An adapter not yet attached counts as 0, so await can poll before the lists are set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Test
    public void aPostShowsItsTextCommentsRelatedPostsAndHashtags() throws Exception {
        site.route("comments?post=7", "[{\"id\":1,\"post\":7,\"author_name\":\"Ami\",\"date\":\"2026-12-02T08:00:00\","
                        + "\"content\":{\"rendered\":\"<p>Bien dit</p>\"},\"author_avatar_urls\":{}}]")
                .route("posts?categories=3", "[" + Site.post(8, "Autre budget", 3, false) + "]")
                .route("tags/5", "{\"id\":5,\"name\":\"kinshasa\"}");
        PostActivity activity = open();
        // The three replies come back on background threads in any order, so the test waits for
        // all of them together.
        Site.await(() -> count(activity, R.id.rvComments) == 1 && count(activity, R.id.rvRelated) == 1
                && activity.hashTagAdapter.getItemCount() == 1);
        String screen = Site.texts(activity.findViewById(R.id.postParent));
        // The expected lines, in order, are the title with & decoded, the post date, the body with
        // its HTML tags removed, and the tag shown as a hashtag.
        assertTrue(screen, screen.contains("Budget & dette\n1 déc. 2026\nText of Budget & dette\n#kinshasa"));
        assertTrue(screen, screen.contains("Ami\n2 déc. 2026\nBien dit"));
        assertTrue(screen, screen.contains("Autre budget"));
        assertEquals("kinshasa", ContentCache.INSTANCE.getTagById(5).name);

        ((RecyclerView) activity.findViewById(R.id.rvHashTags)).getChildAt(0).performClick();
        assertEquals("kinshasa", activity.selectedHashTags.get(0).name);
        activity.findViewById(R.id.ivBookmark).performClick();
        assertEquals(7, ContentCache.INSTANCE.getBookmarks(activity).get(0).id);
        activity.findViewById(R.id.btnComment).performClick();
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostCommentActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(7, form.getIntExtra("postItemId", -1));
        // The fetches run concurrently, so the three URLs are joined and searched rather than
        // taken in a fixed order; comments ask for 100 per page, related posts for 10.
        String paths = site.takeUrl() + site.takeUrl() + site.takeUrl();
        assertTrue(paths, paths.contains("comments?post=7&page=1&per_page=100") && paths.contains("posts?categories=3&page=1&per_page=10"));
    }

    @Test
    public void theToolbarTitleShowsOnlyWhenTheBarIsCollapsed() {
        PostActivity activity = open();
        AppBarLayout bar = activity.findViewById(R.id.appBar);
        View title = activity.findViewById(R.id.tvToolbarTitle);
        AppBarOffsetListener listener = new AppBarOffsetListener(activity);
        int range = bar.getTotalScrollRange();
        // An offset of minus the full scroll range means fully collapsed; one pixel short of that
        // already hides the title.
        listener.onOffsetChanged(bar, -range);
        assertEquals(View.VISIBLE, title.getVisibility());
        listener.onOffsetChanged(bar, -range + 1);
        assertEquals(View.GONE, title.getVisibility());
    }
}
