/*
 * Builds a comment request from the comment screen's fields and sends it asynchronously through
 * the activity's comment service, handing the reply to CommentSubmitCallback.
 */
package app.listeners;

import android.widget.EditText;

import com.valrato.politicordc.activities.PostCommentActivity;

import app.ViewIds;
import app.api.CommentsService;
import app.api.model.CommentRequest;
import app.api.model.CommentResponse;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/** Background task that sends the comment form of the activity. */
public final class CommentSubmitLambda extends Lambda implements Function1 {
    public final PostCommentActivity activity;

    public CommentSubmitLambda(PostCommentActivity activity) {
        // Arity 1 tells Kotlin's Lambda base that this function takes one argument, which invoke
        // ignores.
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        CommentsService value = (CommentsService) this.activity.commentsServiceDelegate.getValue();
        // Without a service nothing is sent and the screen stays open.
        if (value != null) {
            PostCommentActivity activity = this.activity;
            int postItemId = activity.postItemId;
            EditText etComment = (EditText) activity.findCachedViewById(ViewIds.etComment);
            // Field text is taken as typed, without trimming or emptiness checks, so blank fields
            // are sent as empty strings.
            String body = etComment.getText().toString();
            EditText etName = (EditText) this.activity.findCachedViewById(ViewIds.etName);
            String authorName = etName.getText().toString();
            EditText etEmail = (EditText) this.activity.findCachedViewById(ViewIds.etEmail);
            String authorEmail = etEmail.getText().toString();
            Call<CommentResponse> call = value.addComment(new CommentRequest(postItemId, body, authorName, authorEmail, ""));
            if (call != null) {
                // enqueue returns at once; the callback keeps a reference to this lambda to reach
                // the activity later.
                call.enqueue(new CommentSubmitCallback(this));
            }
        }
        // Unit is the Kotlin no-result value that Function1 callers expect.
        return Unit.INSTANCE;
    }
}
