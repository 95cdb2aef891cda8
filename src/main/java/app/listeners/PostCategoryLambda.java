/*
 * Requests posts sharing the open post's first category through the activity's category service
 * and passes the reply to PostCategoryCallback; the argument given to invoke is ignored.
 */
package app.listeners;

import com.valrato.politicordc.activities.PostActivity;

import app.api.PostsService;
import app.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/** Background task that loads posts from the first category of the open post. */
public final class PostCategoryLambda extends Lambda implements Function1 {
    public final PostActivity activity;

    public PostCategoryLambda(PostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        PostsService value = (PostsService) activity.categoryServiceDelegate.getValue();
        if (value != null) {
            // The post must have at least one category, since get(0) on an empty list throws
            // IndexOutOfBoundsException before any request is made.
            Call call = value.getPosts(ScreenHelpers.categoryQuery(PostActivity.getPostItem(activity).categories.get(0)), null, activity.postIncluded,
                    10);
            if (call != null) {
                call.enqueue(new PostCategoryCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
