/*
 * Exposes a fixed set of layout ids from the generated R class as int constants under the same
 * names, read when the class is initialized. ViewAllPageCallback, for one, finds the swipe-refresh
 * layout through swipeRefresh.
 */
package app;

import com.valrato.politicordc.R;

/** The ids of the views that screens look up through their view cache. */
public final class ViewIds {
    public static final int ivLogo = R.id.ivLogo;
    public static final int viewPager = R.id.viewPager;
    public static final int tabDots = R.id.tabDots;
    public static final int tvSkip = R.id.tvSkip;
    public static final int tvGetStart = R.id.tvGetStart;
    public static final int ivBack = R.id.ivBack;
    public static final int btnPostComment = R.id.btnPostComment;
    public static final int etName = R.id.etName;
    public static final int etEmail = R.id.etEmail;
    public static final int etComment = R.id.etComment;
    public static final int tvToolbarTitle = R.id.tvToolbarTitle;
    public static final int swipeRefresh = R.id.swipeRefresh;
}
