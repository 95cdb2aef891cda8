/*
 * Declares the Retrofit calls that read and post comments, each resolved against the base URL that
 * ApiClient sets.
 */
package app.api;

import com.news.app.data.model.Comment;

import java.util.List;

import app.api.model.CommentRequest;
import app.api.model.CommentResponse;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/** A post's comments, through the WordPress REST API. */
public interface CommentsService {
    @GET("comments")
    Call<List<Comment>> getComments(@Query("post") int post, @Query("page") int page, @Query("per_page") int perPage);

    @POST("comments")
    Call<CommentResponse> addComment(@Body CommentRequest request);
}
