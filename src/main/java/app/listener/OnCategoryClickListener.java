package app.listener;

/** The screen that lists the categories; CategoryAdapter opens a tapped one through it. */
public interface OnCategoryClickListener {
}
