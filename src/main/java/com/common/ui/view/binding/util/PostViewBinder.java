/*
 * Static helpers shared by rows, pager pages and the post screen. Text helpers format directly.
 * Images take two steps: bindImage finds the media item, from ContentCache or from a Retrofit
 * request whose result it caches, and loadImage fetches the bytes with OkHttp. Bookmark helpers
 * reload the bookmarks before each lookup.
 */
package com.common.ui.view.binding.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.news.app.data.model.Category;
import com.news.app.data.model.MediaItem;
import com.news.app.data.model.Post;
import com.valrato.politicordc.R;
import com.valrato.politicordc.activities.PostActivity;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.api.PostsService;
import app.storage.ContentCache;
import com.app.client.network.ApiClient;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.ResponseBody;
import retrofit2.Callback;
import retrofit2.Response;

/** Binds a post's parts to the views of a row, a page or the post screen. */
public final class PostViewBinder {
    /**
     * One client serves every image load, so its connections and threads are shared.
     */
    private static final OkHttpClient IMAGE_CLIENT = new OkHttpClient();

    /** The name of the post's first category, or nothing when it has none that is known. */
    public static void bindTag(TextView view, Post post) {
        // Only the first category counts; with none, or with an id the cache does not know, the
        // text is cleared.
        Category category = post.categories.isEmpty() ? null : ContentCache.INSTANCE.getCategoryById(post.categories.get(0));
        view.setText(category != null ? category.name : null);
    }

    public static void bindTitle(TextView view, String html) {
        // Tags and entities turn into plain text and surrounding whitespace is trimmed, so "Tom
        // &amp; Jerry" shows as "Tom & Jerry"; null clears the view.
        view.setText(html != null ? Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim() : null);
    }

    /** The WordPress date of a post, or null when it does not parse. */
    public static Date parseDate(Date now, String date) {
        try {
            // Text after the seconds, such as a zone, is ignored, and the time is read in the
            // device's zone.
            return date != null ? new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).parse(date) : null;
        } catch (ParseException e) {
            return null;
        }
    }

    public static String formatDate(Date date) {
        // The date must not be null, so a null from parseDate needs checking first; month names
        // follow the default locale, which LocaleHelper.setLocale sets.
        return new SimpleDateFormat("d MMM yyyy", Locale.getDefault()).format(date);
    }

    /** The post's featured image; its media item is fetched and cached the first time. */
    public static void bindImage(ImageView view, Post post) {
        // The placeholder shows first, so a reused view never keeps an earlier image while the new
        // one loads.
        view.setImageResource(R.drawable.placeholder);
        // An id of 0 means the post has no featured image, so the placeholder stays.
        if (post.featured_media == 0) {
            return;
        }
        MediaItem media = ContentCache.INSTANCE.getMediaItemById(post.featured_media);
        if (media != null) {
            loadImage(view, media.source_url);
            return;
        }
        Context context = view.getContext();
        ApiClient.Companion.getRetrofit(context).create(PostsService.class).getMedia(post.featured_media)
                .enqueue(new Callback<MediaItem>() {
                    @Override
                    public void onResponse(retrofit2.Call<MediaItem> call, Response<MediaItem> response) {
                        MediaItem item = response.body();
                        if (item != null) {
                            // Cached so that any later bind of this media id skips the request.
                            ContentCache.INSTANCE.addMediaItem(context, item);
                            loadImage(view, item.source_url);
                        }
                    }

                    @Override
                    public void onFailure(retrofit2.Call<MediaItem> call, Throwable error) {
                    }
                });
    }

    /** Shows the placeholder, then the image at the URL once it has loaded in the background. */
    public static void loadImage(ImageView view, String url) {
        view.setImageResource(R.drawable.placeholder);
        if (url == null || url.isEmpty()) {
            return;
        }
        // OkHttp runs the request on its own threads, and its callback runs there too, not on the
        // main thread.
        IMAGE_CLIENT.newCall(new Request.Builder().url(url).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(Call call, okhttp3.Response response) throws IOException {
                // Closing the body releases the connection even when decoding gives no bitmap.
                try (ResponseBody body = response.body()) {
                    Bitmap bitmap = body != null ? BitmapFactory.decodeStream(body.byteStream()) : null;
                    if (bitmap != null) {
                        // Views may be touched only on the main thread, so the bitmap is handed
                        // over with post.
                        view.post(() -> view.setImageBitmap(bitmap));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException error) {
            }
        });
    }

    public static void bindBookmark(ImageView view, Post post) {
        ContentCache.INSTANCE.loadBookmarks(view.getContext());
        bindBookmark(view, ContentCache.INSTANCE.getBookmarkById(post.id) != null);
    }

    public static void bindBookmark(ImageView view, boolean bookmarked) {
        view.setImageResource(bookmarked ? R.drawable.ic_bookmark : R.drawable.ic_bookmark_border);
    }

    /** Opens the post screen with the post as JSON under "postItem". */
    public static void openPost(View view, Context context, Post post) {
        Intent intent = new Intent(context, PostActivity.class);
        intent.putExtra("postItem", new Gson().toJson(post));
        context.startActivity(intent);
    }

    public static void toggleBookmark(View view, Context context, Post post, ImageView icon) {
        ContentCache.INSTANCE.loadBookmarks(context);
        if (ContentCache.INSTANCE.getBookmarkById(post.id) != null) {
            ContentCache.INSTANCE.removeBookmark(context, post);
        } else {
            ContentCache.INSTANCE.addBookmark(context, post);
        }
        // Redrawn through bindBookmark, which reloads the bookmarks and looks the post up again,
        // so the icon shows the state just stored.
        bindBookmark(icon, post);
    }
}
