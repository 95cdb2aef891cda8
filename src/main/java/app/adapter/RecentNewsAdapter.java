/*
 * Lists recent posts in a RecyclerView whose whole row opens the post. onCreateViewHolder inflates
 * a row and the holder registers itself as the row's click handler; onBindViewHolder records the
 * post in the holder and fills tag, title, date and image through PostViewBinder. A tap hands the
 * recorded post to PostViewBinder.openPost together with the tapped view and its context.
 * replaceItems swaps the list contents in place and redraws every row.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import com.common.ui.view.binding.util.PostViewBinder;
import com.news.app.data.model.Post;

import java.util.ArrayList;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class RecentNewsAdapter extends RecyclerView.Adapter<RecentNewsAdapter.RecentNewsViewHolder> {

    public ArrayList<Post> items;

    public RecentNewsAdapter(ArrayList<Post> items) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        // The caller's list is kept by reference, so replaceItems changes that same list and the
        // caller sees its new contents.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecentNewsViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        Post post = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(post, "items[position]");
        // Recorded first, so a tap on a recycled holder opens the post now bound to it and not an
        // earlier one.
        holder.item = post;
        TextView tvItemTag = holder.view.findViewById(R.id.tvItemTag);
        Intrinsics.checkNotNullExpressionValue(tvItemTag, "view.tvItemTag");
        PostViewBinder.bindTag(tvItemTag, post);
        TextView tvItemTitle = holder.view.findViewById(R.id.tvItemTitle);
        Intrinsics.checkNotNullExpressionValue(tvItemTitle, "view.tvItemTitle");
        PostViewBinder.bindTitle(tvItemTitle, post.title.text);
        TextView tvItemDate = holder.view.findViewById(R.id.tvItemDate);
        Intrinsics.checkNotNullExpressionValue(tvItemDate, "view.tvItemDate");
        Date date = PostViewBinder.parseDate(new Date(), post.date);
        // A null parsed date leaves the date text empty.
        tvItemDate.setText(date != null ? PostViewBinder.formatDate(date) : null);
        ImageView ivItemBg = holder.view.findViewById(R.id.ivItemBg);
        Intrinsics.checkNotNullExpressionValue(ivItemBg, "view.ivItemBg");
        PostViewBinder.bindImage(ivItemBg, post);
    }

    @Override
    public RecentNewsViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.adapter_recent_news_item,
                        parent,
                        false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…news_item, parent, false)");
        // Holders need no listener from the adapter, since opening a post is handled inside the
        // holder.
        return new RecentNewsViewHolder(view);
    }

    public final void replaceItems(ArrayList<Post> items) {
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        // Clearing before adding keeps the size equal to the new item count; for example 10 old
        // posts replaced by 4 give getItemCount 4.
        this.items.clear();
        this.items.addAll(items);
        // notifyDataSetChanged rebinds every visible row, since no finer change is reported.
        notifyDataSetChanged();
    }

    public static final class RecentNewsViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public final View view;

        public Post item;

        @Override
        public void onClick(View v) {
            if (v == null) {
                Intrinsics.checkNotNullParameter(v, "v");
                throw null;
            }
            Context context = v.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "v.context");
            Post item = this.item;
            // A tap before the first bind finds item unset and throws instead of opening a post.
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            PostViewBinder.openPost(v, context, item);
        }

        public RecentNewsViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }
            this.view = view;
            // The whole row, not a single child, receives the taps.
            this.view.setOnClickListener(this);
        }
    }
}
