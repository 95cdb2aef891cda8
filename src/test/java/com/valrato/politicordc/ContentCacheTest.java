/*
 * Tests the ContentCache singleton against SharedPreferences. Bookmarks and notifications survive
 * clearAll and drop duplicate ids, and categories are filtered to those with posts and put in a
 * fixed order. Tags, users and media are stored as JSON. clearAll empties what the cache holds in
 * memory, so a read after it shows what reached storage.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.google.gson.Gson;
import com.news.app.data.model.Category;
import com.news.app.data.model.HashTag;
import com.news.app.data.model.MediaItem;
import com.news.app.data.model.Post;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.storage.ContentCache;

@RunWith(RobolectricTestRunner.class)
public class ContentCacheTest {
    @Rule
    public final Site site = new Site();
    private final ContentCache cache = ContentCache.INSTANCE;
    private final Context context = Site.context();

    private static <T> T parse(String json, Class<T> type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Builds a post from Site's JSON in category 3 that is not sticky, titled "Titre" plus its id.
     */
    private static Post post(int id) {
        return parse(Site.post(id, "Titre " + id, 3, false), Post.class);
    }

    @Test
    public void bookmarksKeepOneEntryAnIdAndSurviveAClearedMemory() {
        // Post 1 is added twice and post 2 is added and removed, so exactly one bookmark should
        // remain.
        cache.addBookmark(context, post(1));
        cache.addBookmark(context, post(1));
        cache.addBookmark(context, post(2));
        cache.removeBookmark(context, post(2));
        // After clearing memory, getBookmarks must read the single entry back from storage.
        cache.clearAll();
        List<Post> restored = cache.getBookmarks(context);
        assertEquals(1, restored.size());
        assertEquals("Titre 1", restored.get(0).title.text);
        // clearBookmarks empties storage too, so nothing comes back after the next clearAll.
        cache.clearBookmarks(context);
        cache.clearAll();
        assertEquals(0, cache.getBookmarks(context).size());
    }

    @Test
    public void notificationsComeNewestFirstAndKeepTheStoredOnes() {
        // Post 1 is written and the memory cleared. Post 2 is then added twice, giving two entries
        // with post 2 first.
        cache.addNotification(context, post(1));
        cache.clearAll();
        cache.addNotification(context, post(2));
        cache.addNotification(context, post(2));
        List<Post> notifications = cache.getNotifications(context);
        assertEquals(2, notifications.size());
        assertEquals(2, notifications.get(0).id);
        // Removal is by id; afterwards post 1 is the only head entry.
        cache.removeNotification(context, 2);
        assertEquals(1, cache.getNotifications(context).get(0).id);
    }

    @Test
    public void categoriesKeepTheSixNamesWithPostsInTheirFixedOrder() {
        // Of the four inputs, "Désintox" has zero posts and is dropped. "Sport" is not among the
        // shown ones, yet getCategoryById still finds it.
        List<Category> input = new ArrayList<>();
        for (String json : new String[]{"{\"id\":1,\"name\":\"En off\",\"count\":2}", "{\"id\":2,\"name\":\"Sport\",\"count\":9}",
                "{\"id\":3,\"name\":\"A la une\",\"count\":5}", "{\"id\":4,\"name\":\"Désintox\",\"count\":0}"}) {
            input.add(parse(json, Category.class));
        }
        cache.setCategories(input);
        // A second identical call must not duplicate entries.
        cache.setCategories(input);
        List<Category> shown = cache.getCategories(context);
        assertEquals(2, shown.size());
        // "A la une" comes before "En off" though the input lists it later, so the order is the
        // cache's own.
        assertEquals("A la une", shown.get(0).name);
        assertEquals("En off", shown.get(1).name);
        assertEquals("Sport", cache.getCategoryById(2).name);
        assertNull(cache.getCategoryById(9));
    }

    @Test
    public void tagsUsersAndMediaAreStoredAsJson() {
        // The tag and media item go through the cache, while users are written directly as a JSON
        // array under "USERS".
        cache.addTag(context, parse("{\"id\":5,\"name\":\"kinshasa\"}", HashTag.class));
        cache.addMediaItem(context, parse("{\"id\":6,\"source_url\":\"http://localhost:8080/a.png\"}", MediaItem.class));
        context.getSharedPreferences("shared_data", 0).edit().putString("USERS", "[{\"id\":7,\"name\":\"Admin\"}]").apply();
        cache.clearAll();
        // Only tags and users are reloaded from storage, so getTagById and getUsersById answer but
        // getMediaItemById stays null.
        cache.loadTags(context);
        cache.loadUsers(context);
        assertEquals("kinshasa", cache.getTagById(5).getName());
        assertEquals("Admin", cache.getUsersById().get(7).name);
        assertNull(cache.getMediaItemById(6));
        // The media item was still persisted as a one-element JSON array under "MEDIA".
        assertEquals("[{\"id\":6,\"source_url\":\"http://localhost:8080/a.png\"}]",
                context.getSharedPreferences("shared_data", 0).getString("MEDIA", null));
    }
}
