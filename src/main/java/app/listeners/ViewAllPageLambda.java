/*
 * Loads the following page of posts on the view-all screen, optionally limited to its category,
 * and hands the reply to ViewAllPageCallback.
 */
package app.listeners;

import com.valrato.politicordc.activities.ViewAllActivity;

import app.api.PostsService;
import app.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/** Background task that loads the next page of posts. */
public final class ViewAllPageLambda extends Lambda implements Function1 {
    public final ViewAllActivity activity;

    public ViewAllPageLambda(ViewAllActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object receiver) {
        ViewAllActivity activity = this.activity;
        // Set before the request is built, marking a page load as in progress.
        activity.loadingNextPage = true;
        PostsService service = ViewAllActivity.getViewAllService(activity);
        if (service != null) {
            Integer categoryId = ViewAllActivity.getCategoryId(this.activity);
            // With a null category id the category query is null, which Retrofit leaves out of the
            // request.
            String categories = categoryId != null ? ScreenHelpers.categoryQuery(categoryId.intValue()) : null;
            ViewAllActivity current = this.activity;
            // The page number is advanced first, so with pageNumber 3 this requests page 4 and the
            // activity already holds 4 when the reply arrives.
            ViewAllActivity.setPageNumber(current, current.pageNumber + 1);
            Call call = service.getPosts(categories, null, current.pageNumber, ViewAllActivity.getPageSize(this.activity));
            if (call != null) {
                call.enqueue(new ViewAllPageCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
