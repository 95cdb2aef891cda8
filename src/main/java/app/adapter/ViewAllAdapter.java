/*
 * Shows a list of posts, each row with an image, title, date and tag, plus a bookmark icon drawn
 * in its bookmarked state, all bound through PostViewBinder. Each holder stores the post bound to
 * it and listens for clicks on the row's itemParent layout and on its ivBookmark icon. A row click
 * opens the post. A bookmark click takes the post off the BookmarksFragment's bookmarkedList and
 * out of ContentCache, refreshes that fragment's adapter, and shows its empty state once the list
 * is empty.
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

import com.news.app.data.model.Post;
import app.fragment.BookmarksFragment;
import app.listener.OnBookmarkClickListener;
import app.storage.ContentCache;

import com.valrato.politicordc.R;

import com.common.ui.view.binding.util.PostViewBinder;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

public final class ViewAllAdapter extends RecyclerView.Adapter<ViewAllAdapter.ViewAllViewHolder> {
    /**
     * Read on every bind and every count, so the adapter must be notified after the list changes.
     */
    public ArrayList<Post> items;
    /**
     * Handed to every holder this adapter creates. Bookmark clicks use it as the
     * BookmarksFragment.
     */
    public OnBookmarkClickListener listener;

    @Override
    public void onBindViewHolder(ViewAllAdapter.ViewAllViewHolder holder, int pos) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        Post item = this.items.get(pos);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // Rows are reused, so the post is stored on each bind. A later click then acts on the post
        // the row shows now.
        holder.item = item;
        ImageView bgView = (ImageView)holder.rootView.findViewById(R.id.ivItemBg);
        Intrinsics.checkNotNullExpressionValue(bgView, "view.ivItemBg");
        PostViewBinder.bindImage(bgView, item);
        TextView titleView = (TextView)holder.rootView.findViewById(R.id.tvItemTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.tvItemTitle");
        // item.title is dereferenced directly, so every post in the list needs a title object.
        PostViewBinder.bindTitle(titleView, item.title.text);
        TextView dateView = (TextView)holder.rootView.findViewById(R.id.tvItemDate);
        Intrinsics.checkNotNullExpressionValue(dateView, "view.tvItemDate");
        // parseDate is handed the current time with the post's date. A null result clears the date
        // view rather than leaving a reused row's previous date.
        Date date = PostViewBinder.parseDate(new Date(), item.date);
        String dateText;
        if (date != null) {
            dateText = PostViewBinder.formatDate(date);
        } else {
            dateText = null;
        }

        dateView.setText((CharSequence)dateText);
        TextView tagView = (TextView)holder.rootView.findViewById(R.id.tvItemTag);
        Intrinsics.checkNotNullExpressionValue(tagView, "view.tvItemTag");
        PostViewBinder.bindTag(tagView, item);
        ImageView bookmarkView = (ImageView)holder.rootView.findViewById(R.id.ivBookmark);
        Intrinsics.checkNotNullExpressionValue(bookmarkView, "view.ivBookmark");
        // Every row shows the icon as bookmarked, whatever the post.
        PostViewBinder.bindBookmark(bookmarkView, true);
    }

    @Override
    public ViewAllAdapter.ViewAllViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        LayoutInflater inflater = LayoutInflater.
                               from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_view_all_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026_all_item, parent, false)");
        OnBookmarkClickListener listener = this.listener;
        return new ViewAllAdapter.ViewAllViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public ViewAllAdapter(ArrayList<Post> items, OnBookmarkClickListener listener) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }  else if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "mListener");
            throw null;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    public static final class ViewAllViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Null until the first bind. A click before that throws an uninitialized-property
         * exception.
         */
        public Post item;
        public final View rootView;
        public final OnBookmarkClickListener listener;

        @Override
        public void onClick(View v) {
            if (v == null) {
                Intrinsics.checkNotNullParameter(v, "v");
                throw null;
            }

            // The clicked view is compared with the two views looked up again in the row. A click
            // from any other view does nothing.
            if (Intrinsics.areEqual(v, (ConstraintLayout)this.rootView.findViewById(R.id.itemParent))) {
                Context context = v.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "v.context");
                Post item = this.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                PostViewBinder.openPost(v, context, item);
            } else if (Intrinsics.areEqual(v, (ImageView)this.rootView.findViewById(R.id.ivBookmark))) {
                OnBookmarkClickListener listener = this.listener;
                Post item = this.item;
                if (item == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
                // The listener is used as the BookmarksFragment whose list, adapter and empty
                // state are updated here.
                BookmarksFragment fragment = (BookmarksFragment)listener;

                ArrayList<Post> bookmarkedList = fragment.bookmarkedList;
                if (bookmarkedList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookmarkedList");
                    throw null;
                }

                // ArrayList.remove(Object) matches with Post.equals, so only the first equal post
                // leaves the list.
                bookmarkedList.remove(item);
                ContentCache cache = ContentCache.INSTANCE;
                Context context = fragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The bookmark is also dropped from ContentCache, using the fragment's context.
                cache.removeBookmark(context, item);
                RecyclerView.Adapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }

                // The whole list is redrawn instead of only the removed row.
                adapter.notifyDataSetChanged();
                bookmarkedList = fragment.bookmarkedList;
                if (bookmarkedList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bookmarkedList");
                    throw null;
                }

                // The empty state is switched on once the last bookmark is removed. This handler
                // never switches it back off.
                if (bookmarkedList.isEmpty()) {
                    fragment.showEmptyState(true);
                }
            }
        }

        public ViewAllViewHolder(View view, OnBookmarkClickListener listener) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            } else if (listener == null) {
                Intrinsics.checkNotNullParameter(listener, "mListener");
                throw null;
            } else {
                // One handler serves two targets: itemParent and ivBookmark both route to onClick,
                // which tells them apart by comparing views.
                this.rootView = view;
                this.listener = listener;
                ((ConstraintLayout)this.rootView.findViewById(R.id.itemParent)).setOnClickListener(this);
                ((ImageView)this.rootView.findViewById(R.id.ivBookmark)).setOnClickListener(this);
            }
        }
    }
}
