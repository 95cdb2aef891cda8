/*
 * Lists categories as tappable rows. Each bind writes the category's name and a pluralised post
 * count into the row and stores the category in its CategoryViewHolder. A tap on the row reads
 * that stored category and, through the CategoriesFragment given as listener, opens the view-all
 * screen for the category's id and name with the ALL post filter. The listener passed to the
 * adapter is handed to every holder it creates.
 */
package app.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.news.app.data.model.Category;
import app.fragment.CategoriesFragment;
import app.listener.OnCategoryClickListener;
import app.api.model.PostFilter;

import com.valrato.politicordc.R;

import app.util.ScreenHelpers;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> {
    /**
     * The caller's list is kept by reference, and bind positions index straight into it.
     */
    public final ArrayList<Category> items;
    public final OnCategoryClickListener listener;

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryViewHolder holder, int pos) {
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        Category item = this.items.get(pos);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // Rows are reused, so this is overwritten on each bind. That lets onClick act on the
        // category the row shows now, not the one it first showed.
        holder.item = item;
        TextView textView = (TextView)holder.rootView.findViewById(R.id.tvCategoryName);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvCategoryName");
        textView.setText((CharSequence)item.name);
        // The same local variable is reused for the post-count view.
        textView = (TextView)holder.rootView.findViewById(R.id.tvCategoryPostsNumber);
        Intrinsics.checkNotNullExpressionValue(textView, "view.tvCategoryPostsNumber");
        View itemView = holder.itemView;
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        Context context = itemView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
        Resources resources = context.getResources();
        int count = item.count;
        // The count both chooses the plural form and fills in the number. In English, 1 gives the
        // singular form of numberOfPosts and 5 gives the plural form with "5" substituted.
        textView.setText((CharSequence)resources.getQuantityString(R.plurals.numberOfPosts, count, Integer.valueOf(count)));
    }

    @Override
    public CategoryAdapter.CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        LayoutInflater inflater = LayoutInflater.
                              from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_category_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026gory_item, parent, false)");
        OnCategoryClickListener listener = this.listener;
        return new CategoryAdapter.CategoryViewHolder(view, listener);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public CategoryAdapter(ArrayList<Category> items, OnCategoryClickListener listener) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        } else if (listener == null) {
            Intrinsics.checkNotNullParameter(listener, "listener");
            throw null;
        } else {
            this.items = items;
            this.listener = listener;
        }
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        /**
         * Set only by onBindViewHolder. A click before the first bind throws an
         * uninitialized-property exception.
         */
        public Category item;
        public final View rootView;
        public final OnCategoryClickListener listener;

        @Override
        public void onClick(View v) {
            OnCategoryClickListener listener = this.listener;
            Category item = this.item;
            if (item == null) {
                Intrinsics.throwUninitializedPropertyAccessException("item");
                throw null;
            }
            // The listener is used as the CategoriesFragment. Its itemView supplies both the view
            // and the context passed to openViewAll, and it must already be set or the next check
            // throws.
            CategoriesFragment fragment = (CategoriesFragment)listener;

            View itemView = fragment.itemView;
            if (itemView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("itemView");
                throw null;
            }

            Context context = itemView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
            // The category id and the ordinal of PostFilter.ALL are each passed boxed as an
            // Integer.
            ScreenHelpers.openViewAll(itemView, context, Integer.valueOf(item.id), item.name, Integer.valueOf(PostFilter.ALL.ordinal()));
        }

        public CategoryViewHolder(View view, OnCategoryClickListener listener) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            } else if (listener == null) {
                Intrinsics.checkNotNullParameter(listener, "listener");
                throw null;
            } else {
                this.rootView = view;
                this.listener = listener;
                // The whole row is the click target, with this holder as its handler.
                this.rootView.setOnClickListener((View.OnClickListener)this);
            }
        }
    }
}
