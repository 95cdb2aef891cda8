package app.listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.news.app.data.model.Post;
import com.valrato.politicordc.activities.ViewAllActivity;

import java.util.ArrayList;
import java.util.List;

import app.ViewIds;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Puts the first page in place of the list and appends the next ones. Paging stops at the site's
 * last page, which WordPress gives in X-WP-TotalPages; past it, it answers 400.
 */
public class ViewAllPageCallback implements Callback<List<Post>> {
    public final ViewAllActivity activity;

    public ViewAllPageCallback(ViewAllPageLambda owner) {
        this(owner.activity);
    }

    ViewAllPageCallback(ViewAllActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        List<Post> posts = response.body();
        String totalPages = response.headers().get("X-WP-TotalPages");
        activity.lastPage = posts == null || (totalPages != null && activity.pageNumber >= Integer.parseInt(totalPages));
        if (posts != null) {
            if (activity.pageNumber == 1) {
                activity.adapter.replaceItems(new ArrayList<>(posts));
            } else {
                activity.adapter.addItems(new ArrayList<>(posts));
            }
        }
        endLoading();
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable error) {
        endLoading();
    }

    /** Ends the loading either way, so a later scroll or refresh may load again. */
    private void endLoading() {
        activity.loadingNextPage = false;
        ((SwipeRefreshLayout) activity.findCachedViewById(ViewIds.swipeRefresh)).setRefreshing(false);
    }
}
