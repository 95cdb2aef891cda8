/*
 * Reloads the view-all screen's posts whenever a refresh is triggered, delegating to
 * ViewAllActivity.refreshData.
 */
package app.listeners;

import com.valrato.politicordc.activities.ViewAllActivity;

import app.util.RefreshListener;

public final class ViewAllRefreshTask extends RefreshListener {
    public final ViewAllActivity activity;

    public ViewAllRefreshTask(ViewAllActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        ViewAllActivity.refreshData(activity);
    }
}
