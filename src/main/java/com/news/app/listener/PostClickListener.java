/*
 * Callback for a tapped post, given the tapped view and the post.
 */
package com.news.app.listener;

import android.view.View;

import com.news.app.data.model.Post;

public interface PostClickListener {
    void onPostClick(View view, Post post);
}
