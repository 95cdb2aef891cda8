/*
 * Holds what a featured pager page needs to react to a tap, and on a tap hands the post at its
 * position to PostViewBinder.
 */
package app.adapter;

import android.view.View;
import android.widget.ImageView;

import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;
import com.valrato.politicordc.R;

/** A tap on a featured page: action 0 opens its post, 1 toggles its bookmark. */
public final class FeaturedItemClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 toggles the bookmark.
     */
    public final int action;
    public final int position;
    public final FeaturedNewsPagerAdapter adapter;
    public final View page;

    public FeaturedItemClickListener(int action, int position, FeaturedNewsPagerAdapter adapter, View page) {
        this.action = action;
        this.position = position;
        this.adapter = adapter;
        this.page = page;
    }

    @Override
    public void onClick(View v) {
        // The post is looked up when the tap happens, so it follows the adapter's list at that
        // moment; a position past the list's end throws.
        Post post = adapter.postItems.get(position);
        if (action == 0) {
            PostViewBinder.openPost(v, adapter.context, post);
        } else {
            PostViewBinder.toggleBookmark(v, adapter.context, post, (ImageView) page.findViewById(R.id.ivBookmark));
        }
    }
}
