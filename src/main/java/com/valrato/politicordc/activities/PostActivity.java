/*
 * Shows one post that arrives as JSON in the "postItem" extra. onCreate parses it, binds its
 * title, date, tag, image, content and bookmark state, and sends back, bookmark and comment clicks
 * to onClick. Tags are read from ContentCache where known. Any missing tag is fetched one at a
 * time through the lazily built PostsService, cached, and appended to the horizontal tag list.
 * PostCommentsLambda is always handed to j.a.a.b_2.a, and PostCategoryLambda is handed to it only
 * when the post lists categories; a tapped tag goes to PostSelectedListener.
 */
package com.valrato.politicordc.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.client.network.ApiClient;
import com.common.ui.view.binding.util.PostViewBinder;
import com.google.android.material.appbar.AppBarLayout;
import com.news.app.data.model.HashTag;
import com.news.app.data.model.Post;
import com.news.app.listener.HashTagClickListener;
import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.Date;

import app.adapter.HashTagAdapter;
import app.api.CommentsService;
import app.api.PostsService;
import app.listeners.AppBarOffsetListener;
import app.listeners.PostCategoryLambda;
import app.listeners.PostCommentsLambda;
import app.listeners.PostSelectedListener;
import app.main.MainActivity;
import app.storage.ContentCache;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/** One post: its text, comments, related posts and hashtags. */
public final class PostActivity extends MainActivity implements View.OnClickListener, HashTagClickListener {
    /**
     * Each service is built on the first getValue from the app's Retrofit instance, so no request
     * object exists until a call needs one.
     */
    public final Lazy postCommentsServiceDelegate = LazyKt.lazy(() -> createService(CommentsService.class));
    public final Lazy categoryServiceDelegate = LazyKt.lazy(() -> createService(PostsService.class));
    /** The page of related posts to load. */
    public int postIncluded = 1;
    public final ArrayList<HashTag> selectedHashTags = new ArrayList<>();
    /**
     * Set once in onCreate from the intent extra; code outside the class reads it through
     * getPostItem.
     */
    public Post postItem;
    public HashTagAdapter hashTagAdapter;

    /**
     * Yields null instead of a service when ApiClient returns no Retrofit instance.
     */
    private Object createService(Class<?> service) {
        Retrofit retrofit = ApiClient.Companion.getRetrofit(this);
        return retrofit != null ? retrofit.create(service) : null;
    }

    /**
     * Static accessor for code outside the class. Reading it before onCreate has parsed the extra
     * raises Kotlin's uninitialized-property exception rather than returning null.
     */
    public static Post getPostItem(PostActivity activity) {
        if (activity.postItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("postItem");
        }
        return activity.postItem;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post);
        applyLayoutDirection(R.id.postParent);
        // Every field read below (title, date, content, categories, tags) comes from this JSON,
        // and title is dereferenced without a null check.
        postItem = getGson().fromJson(getIntent().getStringExtra("postItem"), Post.class);

        PostViewBinder.bindTitle((TextView) findCachedViewById(R.id.tvTitle), postItem.title.text);
        // parseDate receives a fresh Date along with the post's date string. When it returns null,
        // the date view gets null text instead of a formatted date.
        Date date = PostViewBinder.parseDate(new Date(), postItem.date);
        ((TextView) findCachedViewById(R.id.tvDate)).setText(date != null ? PostViewBinder.formatDate(date) : null);
        PostViewBinder.bindTag((TextView) findCachedViewById(R.id.tvTag), postItem);
        PostViewBinder.bindImage((ImageView) findCachedViewById(R.id.ivImage), postItem);
        // Content goes through the same binder as the title; a post without content gets null
        // text.
        PostViewBinder.bindTitle((TextView) findCachedViewById(R.id.tvContent), postItem.content != null ? postItem.content.text : null);
        PostViewBinder.bindBookmark((ImageView) findCachedViewById(R.id.ivBookmark), postItem);
        ((AppBarLayout) findCachedViewById(R.id.appBar)).addOnOffsetChangedListener(new AppBarOffsetListener(this));

        // All three views share this activity's onClick, which tells them apart by view id.
        for (int id : new int[]{R.id.ivBack, R.id.ivBookmark, R.id.btnComment}) {
            findCachedViewById(id).setOnClickListener(this);
        }
        // Comments and related posts are vertical lists; only the tag list below scrolls
        // horizontally.
        for (int id : new int[]{R.id.rvComments, R.id.rvRelated}) {
            ((RecyclerView) findCachedViewById(id)).setLayoutManager(new LinearLayoutManager(this));
        }
        RecyclerView hashTags = (RecyclerView) findCachedViewById(R.id.rvHashTags);
        hashTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts empty and must exist before loadHashTags, because addHashTag writes
        // straight into its items.
        hashTagAdapter = new HashTagAdapter(new ArrayList<>(), this);
        hashTags.setAdapter(hashTagAdapter);
        loadHashTags();

        j.a.a.b_2.a(this, null, new PostCommentsLambda(this), 1);
        // Related posts are requested only when the post names at least one category.
        if (!postItem.categories.isEmpty()) {
            j.a.a.b_2.a(this, null, new PostCategoryLambda(this), 1);
        }
        loadBannerAd();
        loadInterstitialAd();
    }

    /** The post's tags, from the cache or else from the site, which are cached then. */
    private void loadHashTags() {
        // Loads stored tags first, so that getTagById can answer without a network call for tags
        // seen before.
        ContentCache.INSTANCE.loadTags(this);
        for (int id : postItem.tags) {
            HashTag tag = ContentCache.INSTANCE.getTagById(id);
            if (tag != null) {
                addHashTag(tag);
                continue;
            }
            ((PostsService) categoryServiceDelegate.getValue()).getTag(id).enqueue(new Callback<HashTag>() {
                @Override
                public void onResponse(Call<HashTag> call, Response<HashTag> response) {
                    if (response.body() != null) {
                        // Caching before display means the next opening of any post with this tag
                        // finds it in the cache.
                        ContentCache.INSTANCE.addTag(PostActivity.this, response.body());
                        addHashTag(response.body());
                    }
                }

                @Override
                public void onFailure(Call<HashTag> call, Throwable error) {
                }
            });
        }
    }

    /**
     * Appends without checking for duplicates and redraws the whole list on each tag.
     */
    private void addHashTag(HashTag tag) {
        hashTagAdapter.items.add(tag);
        hashTagAdapter.notifyDataSetChanged();
    }

    @Override
    public void onHashTagClick(HashTag tag) {
        new PostSelectedListener(this).onData(tag);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivBack) {
            onBackPressed();
        } else if (id == R.id.ivBookmark) {
            // The tapped view is passed both as a View and as the ImageView whose icon reflects
            // the new bookmark state.
            PostViewBinder.toggleBookmark(v, this, postItem, (ImageView) v);
        } else if (id == R.id.btnComment) {
            // Only the post id travels to the comment screen, under "postItemId".
            startActivity(new Intent(this, PostCommentActivity.class).putExtra("postItemId", postItem.id));
        }
    }
}
