package app.api.model;

/** Which posts a "view all" list shows: all of them, the sticky ones, or the others. */
public enum PostFilter {
    ALL, FEATURED, RECENT
}
