/*
 * Shows a list of plain strings in a RecyclerView, one row per string. onCreateViewHolder inflates
 * adapter_about_list_item into an AboutViewHolder, and onBindViewHolder puts the string at the
 * row's position into that row's tvTitle.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class AboutAdapter extends RecyclerView.Adapter<AboutAdapter.AboutViewHolder> {
    /**
     * The caller's list is stored as is. getItemCount reads its size on each call, so after a
     * change the adapter must be notified before rows reflect it.
     */
    public final ArrayList<String> items;

    @Override
    public void onBindViewHolder(AboutAdapter.AboutViewHolder holder, int pos) {
        // A null holder makes the Kotlin null check throw before anything is bound.
        if (holder == null) {
            Intrinsics.checkNotNullParameter(holder, "holder");
            throw null;
        }

        String item = this.items.get(pos);
        Intrinsics.checkNotNullExpressionValue(item, "items[position]");
        // The title view is looked up inside the row on every bind, because the holder keeps only
        // the row's root view.
        TextView titleView = (TextView)holder.view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(titleView, "view.tvTitle");
        titleView.setText((CharSequence)item);
    }

    @Override
    public AboutAdapter.AboutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (parent == null) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            throw null;
        }

        LayoutInflater inflater = LayoutInflater.
                              from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself. The parent is still
        // passed so the row gets matching layout parameters.
        View view = inflater.inflate(R.layout.adapter_about_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "LayoutInflater.from(pare\u2026list_item, parent, false)");
        return new AboutAdapter.AboutViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public AboutAdapter(ArrayList<String> items) {
        super();
        if (items == null) {
            Intrinsics.checkNotNullParameter(items, "items");
            throw null;
        }
        this.items = items;
    }

    public static final class AboutViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public AboutViewHolder(View view) {
            super(view);
            if (view == null) {
                Intrinsics.checkNotNullParameter(view, "view");
                throw null;
            }

            this.view = view;
        }
    }
}
