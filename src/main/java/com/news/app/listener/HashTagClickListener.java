/*
 * Callback an owner implements to react when a tag is tapped.
 */
package com.news.app.listener;

import com.news.app.data.model.HashTag;

public interface HashTagClickListener {
    void onHashTagClick(HashTag tag);
}
