/*
 * Shows hashtags in a RecyclerView and reports taps to a HashTagClickListener. onCreateViewHolder
 * inflates a row and hands it the adapter's listener, and the holder registers itself as the click
 * handler on the row's tag text. onBindViewHolder stores the hashtag in the holder and fills the
 * text from a string resource, and onClick passes that stored hashtag to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import com.news.app.data.model.HashTag;
import com.news.app.listener.HashTagClickListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class HashTagAdapter extends RecyclerView.Adapter<HashTagAdapter.HashTagViewHolder> {

    public ArrayList<HashTag> items;

    public HashTagClickListener listener;

    public HashTagAdapter(
            ArrayList<HashTag> items,
            HashTagClickListener listener) {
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
    public void onBindViewHolder(HashTagViewHolder holder, int position) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }
        HashTag tag = this.items.get(position);
        Intrinsics.checkNotNullExpressionValue(tag, "items[position]");
        // Stored before the text is set, so a later tap reports the hashtag this row shows now,
        // even after the holder has been recycled for another position.
        holder.tag = tag;
        TextView tvHashTag = holder.view.findViewById(R.id.tvHashTag);
        Intrinsics.checkNotNullExpressionValue(tvHashTag, "view.tvHashTag");
        // The hashtag name is formatted into the hash_tag string resource rather than shown raw.
        tvHashTag.setText(holder.view.getContext().getString(R.string.hash_tag, tag.getName()));
    }

    @Override
    public HashTagViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(
                        R.layout.adapter_hashtag_item,
                        parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare…htag_item, parent, false)");
        // Each holder keeps the listener current at its creation, so replacing the adapter's
        // public listener field later does not reach holders already made.
        return new HashTagViewHolder(view, this.listener);
    }

    public static final class HashTagViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public final View view;

        public final HashTagClickListener listener;

        /**
         * Set by onBindViewHolder on every bind.
         */
        public HashTag tag;

        @Override
        public void onClick(View v) {
            HashTagClickListener listener = this.listener;
            HashTag tag = this.tag;
            // A tap before any bind finds tag unset and ends in an exception instead of a
            // callback.
            if (tag == null) {
                Intrinsics.throwUninitializedPropertyAccessException("tag");
                throw null;
            }
            listener.onHashTagClick(tag);
        }

        public HashTagViewHolder(
                View view,
                HashTagClickListener listener) {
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
            TextView mTvHashTag = this.view.findViewById(R.id.tvHashTag);
            // Only the tag text is registered, so taps elsewhere on the row never reach this
            // handler.
            mTvHashTag.setOnClickListener(this);
        }
    }
}
