/*
 * Same page-advancing request as ViewAllPageLambda, except the featured flag is sent with every
 * call and the reply goes to ViewAllRefreshCallback.
 */
package app.listeners;

import com.valrato.politicordc.activities.ViewAllActivity;

import app.api.PostsService;
import app.util.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import retrofit2.Call;

/** Background task that loads the next page of posts with the featured filter. */
public final class ViewAllRefreshLambda extends Lambda implements Function1 {
    public final ViewAllActivity activity;
    /**
     * Boxed into a non-null Boolean for getPosts, so the featured filter is always sent as true or
     * false rather than omitted.
     */
    public final boolean featured;

    public ViewAllRefreshLambda(ViewAllActivity activity, boolean featured) {
        super(1);
        this.activity = activity;
        this.featured = featured;
    }

    @Override
    public Object invoke(Object receiver) {
        ViewAllActivity activity = this.activity;
        // Marks a page load as in progress before any request is attempted.
        activity.loadingNextPage = true;
        PostsService service = ViewAllActivity.getViewAllService(activity);
        if (service != null) {
            Integer categoryId = ViewAllActivity.getCategoryId(this.activity);
            String categories = categoryId != null ? ScreenHelpers.categoryQuery(categoryId.intValue()) : null;
            ViewAllActivity current = this.activity;
            // Advances the page first: from page 1 the request asks for page 2, the number the
            // activity then holds.
            ViewAllActivity.setPageNumber(current, current.pageNumber + 1);
            Call call = service.getPosts(categories, featured, current.pageNumber, ViewAllActivity.getPageSize(this.activity));
            if (call != null) {
                call.enqueue(new ViewAllRefreshCallback(this));
            }
        }
        return Unit.INSTANCE;
    }
}
