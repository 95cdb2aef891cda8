/*
 * Collects hashtags chosen on the post screen: each non-null HashTag delivered through
 * DataListener is added to the activity's selectedHashTags, and null is ignored.
 */
package app.listeners;

import com.valrato.politicordc.activities.PostActivity;

import com.news.app.data.model.HashTag;
import app.callbacks.DataListener;

public final class PostSelectedListener implements DataListener {
    public final PostActivity activity;

    public PostSelectedListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        HashTag item = (HashTag) data;
        if (item != null) {
            activity.selectedHashTags.add(item);
        }
    }
}
