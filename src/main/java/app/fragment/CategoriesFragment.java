/*
 * Shows the categories held in ContentCache, with the fragment itself as the click listener that
 * the adapter calls for a tapped row.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valrato.politicordc.R;

import app.adapter.CategoryAdapter;
import app.listener.OnCategoryClickListener;
import app.storage.ContentCache;

/** The site's categories; a tap opens "view all" of one. */
public final class CategoriesFragment extends Fragment implements OnCategoryClickListener {
    /**
     * The inflated root, kept after onCreateView returns.
     */
    public View itemView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        itemView = inflater.inflate(R.layout.fragment_list, container, false);
        RecyclerView list = itemView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        // The categories are read once, when the view is made; any cached later, such as by
        // ConfigResultHandler, appear only when the view is made again.
        list.setAdapter(new CategoryAdapter(ContentCache.INSTANCE.getCategories(requireContext()), this));
        return itemView;
    }
}
