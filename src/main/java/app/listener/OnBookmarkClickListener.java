package app.listener;

/** The screen that lists the bookmarks; ViewAllAdapter removes a tapped one through it. */
public interface OnBookmarkClickListener {
}
