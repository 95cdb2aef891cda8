/*
 * Builds the news tab with empty featured and recent adapters, then enqueues two first-page
 * requests whose PostsCallback instances fill those adapters when the replies arrive. The
 * callbacks run on the main thread, since ApiClient posts them there. They reach the adapters
 * through the fragment's fields, so the adapters must be set before the requests go out.
 */
package app.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.client.network.ApiClient;
import com.news.app.data.model.Post;
import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.FeaturedNewsPagerAdapter;
import app.adapter.RecentNewsAdapter;
import app.api.PostsService;
import app.api.model.PostFilter;
import app.util.ScreenHelpers;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The news tab: the featured (sticky) posts in a pager, then the recent ones. */
public final class HomeFragment extends Fragment {
    public FeaturedNewsPagerAdapter featuredAdapter;
    public RecentNewsAdapter recentAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        // Both lists start empty and stay so until the replies come.
        featuredAdapter = new FeaturedNewsPagerAdapter(new ArrayList<>(), requireContext());
        ((ViewPager) view.findViewById(R.id.vpFeatured)).setAdapter(featuredAdapter);
        recentAdapter = new RecentNewsAdapter(new ArrayList<>());
        RecyclerView recent = view.findViewById(R.id.rvRecent);
        recent.setLayoutManager(new LinearLayoutManager(requireContext()));
        recent.setAdapter(recentAdapter);
        // Neither link names a category, so each passes null, and the filter travels as the
        // ordinal of its PostFilter constant: 1 for FEATURED, 2 for RECENT.
        view.findViewById(R.id.tvFeaturedAll).setOnClickListener(v ->
                ScreenHelpers.openViewAll(v, v.getContext(), null, getString(R.string.featured), PostFilter.FEATURED.ordinal()));
        view.findViewById(R.id.tvRecentAll).setOnClickListener(v ->
                ScreenHelpers.openViewAll(v, v.getContext(), null, getString(R.string.recent), PostFilter.RECENT.ordinal()));

        PostsService service = ApiClient.Companion.getRetrofit(requireContext()).create(PostsService.class);
        // Both ask for page 1 with 10 posts. Sticky true gives the featured posts and false the
        // recent ones, and the two replies may arrive in either order.
        service.getPosts(null, true, 1, 10).enqueue(new PostsCallback(true));
        service.getPosts(null, false, 1, 10).enqueue(new PostsCallback(false));
        return view;
    }

    /** Puts the loaded featured or recent posts in their list. */
    private final class PostsCallback implements Callback<List<Post>> {
        private final boolean featured;

        PostsCallback(boolean featured) {
            this.featured = featured;
        }

        @Override
        public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
            // A reply with no body, such as an error status, leaves the list as it was.
            if (response.body() == null) {
                return;
            }
            if (featured) {
                // Featured posts are appended, while recent ones replace what the list held.
                featuredAdapter.addItems(new ArrayList<>(response.body()));
            } else {
                recentAdapter.replaceItems(new ArrayList<>(response.body()));
            }
        }

        @Override
        public void onFailure(Call<List<Post>> call, Throwable error) {
        }
    }
}
