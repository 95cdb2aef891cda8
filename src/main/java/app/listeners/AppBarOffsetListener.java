/*
 * Reacts to app bar scroll offsets on the post screen by toggling the activity's cached toolbar
 * title view.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.appbar.AppBarLayout;
import com.valrato.politicordc.activities.PostActivity;

import app.ViewIds;

/** Shows the toolbar title only while the app bar is fully collapsed. */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {

    public final PostActivity activity;

    public AppBarOffsetListener(PostActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        View tvToolbarTitle = activity.findCachedViewById(ViewIds.tvToolbarTitle);
        // With a scroll range of 300, an offset of -300 gives 0 and shows the title, while -150
        // gives -150 and hides it with GONE.
        tvToolbarTitle.setVisibility(Math.abs(verticalOffset) - appBarLayout.getTotalScrollRange() == 0 ? View.VISIBLE : View.GONE);
    }
}
