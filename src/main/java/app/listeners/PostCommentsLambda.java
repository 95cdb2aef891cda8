/*
 * Requests comments for the open post's id through the activity's comment service and passes the
 * reply to PostCommentsCallback; nothing is requested when the service is null.
 */
package app.listeners;

import com.valrato.politicordc.activities.PostActivity;

import app.api.CommentsService;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/** Background task that loads the first page of comments for the open post. */
public final class PostCommentsLambda extends Lambda implements Function1 {
    public final PostActivity activity;

    public PostCommentsLambda(PostActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        CommentsService value = (CommentsService) activity.postCommentsServiceDelegate.getValue();
        if (value != null) {
            // The call is only built here; enqueue below runs it asynchronously and returns at
            // once.
            Call call = value.getComments(PostActivity.getPostItem(activity).id, 1, 100);
            if (call != null) {
                call.enqueue(new PostCommentsCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
