/*
 * Puts the loaded comments into the open post's rvComments list, reaching the activity's cached
 * views through owner.
 */
package app.listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.news.app.data.model.Comment;
import com.valrato.politicordc.R;

import java.util.ArrayList;
import java.util.List;

import app.adapter.CommentAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Shows the loaded comments of the open post. */
public final class PostCommentsCallback implements Callback<List<Comment>> {
    public final PostCommentsLambda owner;

    public PostCommentsCallback(PostCommentsLambda owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<List<Comment>> call, Response<List<Comment>> response) {
        List<Comment> comments = response.body();
        if (comments != null) {
            RecyclerView list = (RecyclerView) owner.activity.findCachedViewById(R.id.rvComments);
            // A new CommentAdapter over a copy of the reply replaces any earlier one; with no
            // body, or on failure, the list stays as it was.
            list.setAdapter(new CommentAdapter(new ArrayList<>(comments)));
        }
    }

    @Override
    public void onFailure(Call<List<Comment>> call, Throwable error) {
    }
}
