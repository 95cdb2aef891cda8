/*
 * Binds comments to RecyclerView rows. Each row shows the author's avatar, name, formatted date
 * and content, and PostViewBinder handles image loading, date parsing, date formatting and content
 * rendering. Rows keep no per-comment state, so the holder stores only the row view.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.news.app.data.model.Comment;

import com.common.ui.view.binding.util.PostViewBinder;
import com.valrato.politicordc.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Date;

public final class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.CommentViewHolder> {
    /**
     * Not final, so a different list can be assigned. getItemCount reads it directly, so the
     * adapter must be notified after any change.
     */
    public ArrayList<Comment> items;

    @Override
    public void onBindViewHolder(CommentAdapter.CommentViewHolder holder, int pos) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        Comment item = this.items.get(pos);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        ImageView avatarView = (ImageView)holder.view.findViewById(R.id.ivAvatar);
        Intrinsics.checkNotNullExpressionValue(avatarView, "view.ivAvatar");
        // The largest avatar WordPress gives (96 px), or the placeholder when there is none.
        PostViewBinder.loadImage(avatarView, item.author_avatar_urls != null ? item.author_avatar_urls.get("96") : null);
        ((TextView) holder.view.findViewById(R.id.tvName)).setText(item.author_name);
        // parseDate is handed the current time along with the comment's date. When it returns
        // null, setText(null) clears the date view, so a reused row does not keep an older date.
        Date date = PostViewBinder.parseDate(new Date(), item.date);
        ((TextView) holder.view.findViewById(R.id.tvDate)).setText(date != null ? PostViewBinder.formatDate(date) : null);
        // A comment without a content object passes null to bindTitle instead of throwing.
        PostViewBinder.bindTitle((TextView) holder.view.findViewById(R.id.tvContent), item.content != null ? item.content.text : null);
    }

    @Override
    public CommentAdapter.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        LayoutInflater inflater = LayoutInflater.
                              from(parent.getContext());
        // attachToRoot is false because RecyclerView attaches the row; the parent only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.adapter_comment_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026ment_item, parent, false)");
        return new CommentAdapter.CommentViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // The row count always matches the current size of the assigned list.
        return this.items.size();
    }

    public CommentAdapter(ArrayList<Comment> items) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }

        this.items = items;
    }

    public static final class CommentViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public CommentViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }

            this.view = view;
        }
    }
}
