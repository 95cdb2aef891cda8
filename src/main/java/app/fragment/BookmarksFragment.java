/*
 * Keeps one list object that the adapter shows, and refills it from ContentCache each time the
 * fragment resumes, switching an empty-state text to match. onCreateView must run first, since it
 * creates the list, the adapter and the root view that onResume and showEmptyState use.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.news.app.data.model.Post;
import com.valrato.politicordc.R;

import java.util.ArrayList;

import app.adapter.ViewAllAdapter;
import app.listener.OnBookmarkClickListener;
import app.storage.ContentCache;

/** The saved posts; the icon of one removes it. */
public final class BookmarksFragment extends Fragment implements OnBookmarkClickListener {
    /**
     * The adapter holds this very list, so it is refilled in place and never replaced.
     */
    public ArrayList<Post> bookmarkedList;
    public RecyclerView.Adapter adapter;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_list, container, false);
        bookmarkedList = new ArrayList<>();
        // The fragment passes itself as the OnBookmarkClickListener that the adapter calls.
        adapter = new ViewAllAdapter(bookmarkedList, this);
        RecyclerView list = rootView.findViewById(R.id.recyclerView);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        return rootView;
    }

    /** The list is read again each time the tab shows, so bookmarks made elsewhere appear. */
    @Override
    public void onResume() {
        super.onResume();
        bookmarkedList.clear();
        bookmarkedList.addAll(ContentCache.INSTANCE.getBookmarks(requireContext()));
        // A full refresh, since the whole content may have changed.
        adapter.notifyDataSetChanged();
        showEmptyState(bookmarkedList.isEmpty());
    }

    public void showEmptyState(boolean empty) {
        rootView.findViewById(R.id.tvEmpty).setVisibility(empty ? View.VISIBLE : View.GONE);
    }
}
