package app.listeners;

/** The same handling as {@link ViewAllPageCallback}, for pages filtered by the featured flag. */
public final class ViewAllRefreshCallback extends ViewAllPageCallback {
    public ViewAllRefreshCallback(ViewAllRefreshLambda owner) {
        super(owner.activity);
    }
}
