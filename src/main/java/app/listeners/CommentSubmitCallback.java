/*
 * Handles the outcome of the comment submission enqueued by CommentSubmitLambda, closing the
 * comment screen once the server answers.
 */
package app.listeners;

import android.widget.Toast;

import com.valrato.politicordc.R;

import app.api.model.CommentResponse;
import app.network.ApiResult;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class CommentSubmitCallback implements Callback<CommentResponse> {

    /**
     * Gives access to the comment activity that is finished or used as the toast context.
     */
    public final CommentSubmitLambda owner;

    public CommentSubmitCallback(CommentSubmitLambda owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(Call<CommentResponse> call, Response<CommentResponse> response) {
        new ApiResult.Success<>(call, response);
        // Any HTTP response ends the screen, since Retrofit calls onResponse for error statuses
        // too and the status is not checked here.
        owner.activity.finish();
    }

    @Override
    public void onFailure(Call<CommentResponse> call, Throwable error) {
        if ((Object) new ApiResult.Error<>(call, error) instanceof ApiResult.Success) {
            owner.activity.finish();
        } else {
            Toast.makeText(owner.activity, R.string.generic_error, Toast.LENGTH_SHORT).show();
        }
    }
}
