/*
 * Fills the open post's related list from a posts request; owner gives access to the activity
 * whose cached views hold that list.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.news.app.data.model.Post;
import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.RecentNewsAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the posts of the open post's category as related posts; a row opens its post. */
public final class PostCategoryCallback implements Callback<List<Post>> {
    public final PostCategoryLambda owner;

    public PostCategoryCallback(PostCategoryLambda owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<Post>> call, Response<List<Post>> response) {
        List<Post> posts = response.body();
        if (posts != null) {
            // The list is looked up when the reply arrives, not when the request is made.
            RecyclerView list = (RecyclerView) owner.activity.findCachedViewById(R.id.rvRelated);
            // Each reply installs a new adapter over the whole list; a missing body or a failure
            // leaves the list untouched.
            list.setAdapter(new RecentNewsAdapter(new ArrayList<>(posts)));
        }
    }

    @Override
    public void onFailure(Call<List<Post>> call, Throwable error) {
    }
}
