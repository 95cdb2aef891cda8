package app.util;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** What a pull to refresh does. */
public abstract class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
}
