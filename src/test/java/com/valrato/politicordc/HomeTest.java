/*
 * Robolectric tests of NavigationActivity's four tabs against the Site rule's mock routes. Home
 * shows featured and recent posts, and its taps bookmark a post, open it or open a view-all list.
 * Categories show post counts and open ViewAllActivity with the right extras. Bookmarks persist
 * and can be removed, and About lists its lines. The helpers build the activity, switch the pager
 * and wait for a fragment's view, and wait until a list shows a given row.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.news.app.data.model.Category;
import com.valrato.politicordc.activities.PostActivity;
import com.valrato.politicordc.activities.ViewAllActivity;
import com.valrato.politicordc.activities.common.NavigationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.fragment.BookmarksFragment;
import app.fragment.CategoriesFragment;
import app.fragment.HomeFragment;
import app.storage.ContentCache;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final Site site = new Site();

    private static NavigationActivity home() {
        return Robolectric.buildActivity(NavigationActivity.class).setup().get();
    }

    private static View tab(NavigationActivity home, int position) {
        ((ViewPager) home.findViewById(R.id.viewPager)).setCurrentItem(position);
        // The pager creates a fragment's view only once the page is selected, so the test waits
        // for it.
        Site.await(() -> home.adapter.getItem(position).getView() != null);
        return home.adapter.getItem(position).getView();
    }

    private static View row(View tab, int position) {
        RecyclerView list = tab.findViewById(R.id.recyclerView);
        // Rows appear after asynchronous loading and layout, so the test waits until the list has
        // more children than the requested position.
        Site.await(() -> list.getChildCount() > position);
        return list.getChildAt(position);
    }

    private static Category category(int id, String name, int count) {
        Category category = new Category();
        category.id = id;
        category.name = name;
        category.count = count;
        return category;
    }

    @Test
    public void homeShowsFeaturedAndRecentPostsAndATapOpensOne() {
        // Category 3 is named so that posts filed under category 3 display "En clair" as their
        // tag.
        ContentCache.INSTANCE.setCategories(new ArrayList<>(List.of(category(3, "En clair", 4))));
        // The sticky=true route feeds the one-page featured pager, and the sticky=false route
        // feeds the two-row recent list.
        site.route("posts?sticky=true", "[" + Site.post(1, "Une du jour", 3, true) + "]")
                .route("posts?sticky=false", "[" + Site.post(2, "Brève A", 3, false) + "," + Site.post(3, "Brève B", 3, false) + "]");
        NavigationActivity home = home();
        HomeFragment news = (HomeFragment) home.adapter.getItem(0);
        Site.await(() -> news.featuredAdapter.getCount() == 1 && news.recentAdapter.getItemCount() == 2);
        // Site.texts joins a view's texts with newlines in layout order. The heading, "Tout voir"
        // link, category and first title should appear in sequence.
        Site.await(() -> Site.texts(news.getView()).contains("Récents\nTout voir\nEn clair\nBrève A"));
        View page = news.featuredAdapter.currentView;
        assertTrue(Site.texts(page).contains("En clair\nUne du jour\n1 déc. 2026"));

        // The featured page's bookmark icon must add the post to the cache.
        page.findViewById(R.id.ivBookmark).performClick();
        assertEquals(1, ContentCache.INSTANCE.getBookmarks(home).size());
        // Tapping the page opens PostActivity with the post's JSON in "postItem", the extra that
        // PostActivity parses.
        page.findViewById(R.id.featuredParent).performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(PostActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("postItem").contains("Une du jour"));
        // "Tout voir" opens the view-all screen with filter ordinal 2, read back through the
        // "filter" extra.
        news.getView().findViewById(R.id.tvRecentAll).performClick();
        assertEquals(2, shadowOf(home).getNextStartedActivity().getIntExtra("filter", -1));
    }

    @Test
    public void categoriesShowTheirPostCountAndATapOpensViewAll() {
        // Categories are given as 5 then 3, yet "En clair" is listed first, so the cache's fixed
        // order wins over the input order.
        ContentCache.INSTANCE.setCategories(new ArrayList<>(List.of(category(5, "En off", 1), category(3, "En clair", 4))));
        NavigationActivity home = home();
        View categories = tab(home, 1);
        // Counts are pluralised: 4 gives "articles" and 1 gives "article".
        assertEquals("En clair\n4 articles\n", Site.texts(row(categories, 0)));
        assertEquals("En off\n1 article\n", Site.texts(row(categories, 1)));
        row(categories, 1).performClick();
        Intent viewAll = shadowOf(home).getNextStartedActivity();
        assertEquals(ViewAllActivity.class.getName(), viewAll.getComponent().getClassName());
        // The extras match what ViewAllActivity reads: the category id, the title and filter
        // ordinal 0.
        assertEquals(5, viewAll.getIntExtra("categoryId", -1));
        assertEquals("En off", viewAll.getStringExtra("title"));
        assertEquals(0, viewAll.getIntExtra("filter", -1));
    }

    @Test
    public void aBookmarkIsListedKeptAcrossRestartsAndRemoved() {
        // The bookmark is stored and memory cleared, so the tab must load it from storage.
        ContentCache.INSTANCE.addBookmark(Site.context(), new com.google.gson.Gson().fromJson(Site.post(4, "À garder", 3, false), com.news.app.data.model.Post.class));
        ContentCache.INSTANCE.clearAll();
        NavigationActivity home = home();
        View bookmarks = tab(home, 2);
        assertTrue(Site.texts(row(bookmarks, 0)).contains("À garder"));
        // The empty message stays hidden while at least one bookmark is listed.
        assertEquals(View.GONE, bookmarks.findViewById(R.id.tvEmpty).getVisibility());

        // Removing through the row's icon must empty the fragment's list, show the empty message
        // and clear storage, checked after another clearAll.
        row(bookmarks, 0).findViewById(R.id.ivBookmark).performClick();
        assertEquals(View.VISIBLE, bookmarks.findViewById(R.id.tvEmpty).getVisibility());
        assertEquals(0, ((BookmarksFragment) home.adapter.getItem(2)).bookmarkedList.size());
        ContentCache.INSTANCE.clearAll();
        assertEquals(0, ContentCache.INSTANCE.getBookmarks(home).size());
    }

    @Test
    public void aboutListsItsLines() {
        View about = tab(home(), 3);
        // The About list has three rows, the first holding the version line.
        assertEquals("Version 1.0\n", Site.texts(row(about, 0)));
        assertEquals(3, ((RecyclerView) about.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
