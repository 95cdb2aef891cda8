/*
 * Shows a list of posts, each row with image, title, date, tag and bookmark icon, and splits taps
 * between two targets. The holder registers itself on the row's itemParent layout and on its
 * bookmark icon; onClick tells them apart, sending row taps to the PostClickListener and bookmark
 * taps to PostViewBinder.toggleBookmark. onBindViewHolder records the post in the holder before
 * filling the views, so both paths act on the post currently shown. replaceItems swaps the list
 * contents, and addItems appends to them.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;
import com.news.app.listener.PostClickListener;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class ViewAllAdapter2 extends RecyclerView.Adapter<ViewAllAdapter2.ViewAllViewHolder> {

    /**
     * Kept by reference from the caller, so replaceItems and addItems change the caller's list
     * too.
     */
    public ArrayList<Post> items;

    public PostClickListener listener;

    public ViewAllAdapter2(
            ArrayList<Post> items,
            PostClickListener listener) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        }
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(ViewAllAdapter2.ViewAllViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        Post item = items.get(position);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // Recorded before the views are filled, so either click path reports the post this row now
        // shows.
        holder.item = item;
        ImageView ivItemBg = holder.view.findViewById(R.id.ivItemBg);
        Intrinsics.checkNotNullExpressionValue(ivItemBg, "view.ivItemBg");
        PostViewBinder.bindImage(ivItemBg, item);
        TextView tvItemTitle = holder.view.findViewById(R.id.tvItemTitle);
        Intrinsics.checkNotNullExpressionValue(tvItemTitle, "view.tvItemTitle");
        PostViewBinder.bindTitle(tvItemTitle, item.title.text);
        TextView tvItemDate = holder.view.findViewById(R.id.tvItemDate);
        Intrinsics.checkNotNullExpressionValue(tvItemDate, "view.tvItemDate");
        Date date = PostViewBinder.parseDate(new Date(), item.date);
        // A null parsed date leaves the date text empty.
        tvItemDate.setText(date != null ? PostViewBinder.formatDate(date) : null);
        TextView tvItemTag = holder.view.findViewById(R.id.tvItemTag);
        Intrinsics.checkNotNullExpressionValue(tvItemTag, "view.tvItemTag");
        PostViewBinder.bindTag(tvItemTag, item);
        ImageView ivBookmark = holder.view.findViewById(R.id.ivBookmark);
        Intrinsics.checkNotNullExpressionValue(ivBookmark, "view.ivBookmark");
        PostViewBinder.bindBookmark(ivBookmark, item);
    }

    @Override
    public ViewAllAdapter2.ViewAllViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.adapter_view_all_item,
                        parent,
                        false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…_all_item, parent, false)");
        // The adapter's listener is passed at creation, so holders already made keep it if the
        // public field is later replaced.
        return new ViewAllViewHolder(view, this.listener);
    }

    public final void replaceItems(ArrayList<Post> items) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        // Clearing first and then adding gives exactly the new items; 20 old posts replaced by 5
        // leave getItemCount at 5.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /** Appends the items, as the next page of a list. */
    public final void addItems(ArrayList<Post> items) {
        // Appends after the current end; 20 posts plus a page of 10 give a count of 30, with the
        // new posts at positions 20 to 29.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public static final class ViewAllViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public final View view;

        public final PostClickListener listener;

        public Post item;

        @Override
        public void onClick(View v) {
            if (v == null) {
                Intrinsics.checkNotNullParameter(v, "v");
                throw null;
            }
            // View.findViewById checks the view itself first, so v.findViewById returns v when v
            // is the tapped itemParent; for a tap on the bookmark icon, an ImageView with no
            // children, the lookup finds no itemParent and this branch is skipped.
            ConstraintLayout itemParent = v.findViewById(R.id.itemParent);
            if (Intrinsics.areEqual(v, itemParent)) {
                PostClickListener listener = this.listener;
                Post post = this.item;
                if (post == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // Returning here keeps the bookmark check below from running for the same tap.
                listener.onPostClick(v, post);
                return;
            }
            ImageView ivBookmark = v.findViewById(R.id.ivBookmark);
            // Same self-lookup: a tap on the icon makes v the bookmark view, so this matches.
            if (Intrinsics.areEqual(v, ivBookmark)) {
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                Post post = this.item;
                if (post == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // Looked up from v again, which here is the bookmark view itself, so the icon
                // handed on is the one tapped.
                ImageView ivBookmark2 = v.findViewById(R.id.ivBookmark);
                Intrinsics.checkNotNullExpressionValue(ivBookmark2, "v.ivBookmark");
                PostViewBinder.toggleBookmark(v, context, post, ivBookmark2);
            }
        }

        public ViewAllViewHolder(
                View view,
                PostClickListener listener) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            if (listener == null) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                throw null;
            }
            this.view = view;
            this.listener = listener;
            ConstraintLayout itemParent = this.view.findViewById(R.id.itemParent);
            // The holder is the single click handler for both targets, and onClick decides by
            // which view was tapped.
            itemParent.setOnClickListener(this);
            ImageView ivBookmark = this.view.findViewById(R.id.ivBookmark);
            ivBookmark.setOnClickListener(this);
        }
    }
}
