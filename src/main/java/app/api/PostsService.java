/*
 * Declares the Retrofit calls that HomeFragment, LinkResolver, ConfigLoader and PostViewBinder
 * enqueue, each resolved against ApiClient's base URL.
 */
package app.api;

import com.news.app.data.model.Category;
import com.news.app.data.model.HashTag;
import com.news.app.data.model.MediaItem;
import com.news.app.data.model.Post;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The site's posts and what they refer to, through the WordPress REST API. A null query is left out. */
public interface PostsService {
    @GET("posts")
    Call<List<Post>> getPosts(@Query("categories") String categories, @Query("sticky") Boolean sticky,
                              @Query("page") int page, @Query("per_page") int perPage);

    @GET("posts")
    Call<List<Post>> getPostsBySlug(@Query("slug") String slug);

    @GET("posts")
    Call<List<Post>> searchPosts(@Query("search") String search, @Query("page") int page);

    @GET("categories")
    Call<List<Category>> getCategories(@Query("per_page") int perPage);

    @GET("tags/{id}")
    Call<HashTag> getTag(@Path("id") int id);

    @GET("media/{id}")
    Call<MediaItem> getMedia(@Path("id") int id);
}
