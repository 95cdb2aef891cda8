/*
 * Builds one swipeable page per post for a ViewPager. instantiateItem inflates a card, fills its
 * tag, title, date, image and bookmark through PostViewBinder, wires click listeners, adds the
 * card to the container and returns it as the page key. isViewFromObject and destroyItem both rely
 * on that key being the card view itself. The post list is the caller's own list, kept by
 * reference, and addItems appends to it and notifies the pager.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.PagerAdapter;

import com.valrato.politicordc.R;

import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class FeaturedNewsPagerAdapter extends PagerAdapter {
    public ArrayList<Post> postItems;

    public Context context;

    /**
     * Overwritten by each instantiateItem call, so it holds the page built most recently, which
     * need not be the page on screen.
     */
    public View currentView;

    public FeaturedNewsPagerAdapter(
            ArrayList<Post> postItems,
            Context context) {
        super();
        if (postItems == null) {
            Intrinsics.checkNotNullParameter(postItems, "postItems");
            throw null;
        }
        if (context == null) {
            Intrinsics.checkNotNullParameter(context, "context");
            throw null;
        }
        this.postItems = postItems;
        this.context = context;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        }
        if (object == null) {
            Intrinsics.checkNotNullParameter(object, "object");
            throw null;
        }
        // The key from instantiateItem is the card view itself, so the cast holds and removing it
        // detaches exactly that page.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        if (view == null) {
            Intrinsics.checkNotNullParameter(view, "view");
            throw null;
        }
        if (object == null) {
            Intrinsics.checkNotNullParameter(object, "object");
            throw null;
        }
        // A page matches only its own card, since instantiateItem returns the view as the key.
        return Intrinsics.areEqual(view, object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        if (container == null) {
            Intrinsics.checkNotNullParameter(container, "container");
            throw null;
        }
        // Inflated with attachToRoot false so the container's layout params apply, while the view
        // is added to the container only near the end of this method.
        View it = LayoutInflater
                .from(context)
                .inflate(
                        R.layout.adapter_featured_news_item,
                        container,
                        false);
        Intrinsics.checkNotNullExpressionValue(it, "LayoutInflater\n         …s_item, container, false)");
        this.currentView = it;
        View view = this.currentView;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        TextView tvTag = view.findViewById(R.id.tvTag);
        Intrinsics.checkNotNullExpressionValue(tvTag, "view.tvTag");
        // Position indexes postItems directly, so it must stay below getCount.
        Post post = postItems.get(position);
        Intrinsics.checkNotNullExpressionValue(post, "postItems[position]");
        PostViewBinder.bindTag(tvTag, post);
        TextView tvItemTitle = view.findViewById(R.id.tvItemTitle);
        Intrinsics.checkNotNullExpressionValue(tvItemTitle, "view.tvItemTitle");
        PostViewBinder.bindTitle(tvItemTitle, post.title.text);
        TextView tvItemDate = view.findViewById(R.id.tvItemDate);
        Intrinsics.checkNotNullExpressionValue(tvItemDate, "view.tvItemDate");
        // A null parsed date leaves the date text empty instead of failing.
        Date date = PostViewBinder.parseDate(new Date(), post.date);
        tvItemDate.setText(date != null ? PostViewBinder.formatDate(date) : null);
        ImageView imvItemBg = view.findViewById(R.id.ivItemBg);
        Intrinsics.checkNotNullExpressionValue(imvItemBg, "view.ivItemBg");
        PostViewBinder.bindImage(imvItemBg, post);
        ImageView ivBookmark = view.findViewById(R.id.ivBookmark);
        Intrinsics.checkNotNullExpressionValue(ivBookmark, "view.ivBookmark");
        PostViewBinder.bindBookmark(ivBookmark, post);

        View view2 = currentView;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // One listener class for both targets, told apart by the first argument
        CardView mCv = view2.findViewById(R.id.featuredParent);
        mCv.setOnClickListener(new FeaturedItemClickListener(0, position, this, view2));

        ImageView mIvBookmark = view2.findViewById(R.id.ivBookmark);
        mIvBookmark.setOnClickListener(new FeaturedItemClickListener(1, position, this, view2));

        View view3 = this.currentView;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        container.addView(view3, 0);
        View view4 = this.currentView;
        if (view4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }
        // The returned card is the page key that isViewFromObject compares against and destroyItem
        // removes.
        return view4;
    }

    @Override
    public final int getCount() {
        // Counts all posts, including those appended by addItems.
        return this.postItems.size();
    }

    public final void addItems(ArrayList<Post> postItems) {
        if (postItems == null) {
            Intrinsics.checkNotNullParameter(postItems, "postItems");
            throw null;
        }
        // With PagerAdapter's default getItemPosition, pages already built stay as they are and
        // the notify mainly lets the pager pick up the larger count; for example 5 posts plus 3
        // appended give a count of 8, and pages 5 to 7 become reachable.
        this.postItems.addAll(postItems);
        notifyDataSetChanged();
    }
}
