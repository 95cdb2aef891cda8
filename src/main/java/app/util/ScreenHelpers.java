package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.valrato.politicordc.activities.ViewAllActivity;
import com.valrato.politicordc.activities.common.NavigationActivity;

/** Helpers that several screens call. */
public final class ScreenHelpers {
    /** Opens "view all" of a category (or none) with its title and the ordinal of its PostFilter. */
    public static void openViewAll(View view, Context context, Integer categoryId, String title, Integer filter) {
        Intent intent = new Intent(context, ViewAllActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("title", title);
        intent.putExtra("filter", filter);
        context.startActivity(intent);
    }

    /** A category id as the site's "categories" query takes it. */
    public static String categoryQuery(int categoryId) {
        return String.valueOf(categoryId);
    }

    /** Leaves the intro for home for good: it will not show again. */
    public static void finishIntro(Activity activity) {
        activity.getSharedPreferences("shared_data", Context.MODE_PRIVATE).edit().putBoolean("INTRO_PAGE", true).apply();
        activity.startActivity(new Intent(activity, NavigationActivity.class));
        activity.finish();
    }

    /** The slug of a post link: its last path segment, or null when it has none. */
    public static String postSlug(String link) {
        return Uri.parse(link).getLastPathSegment();
    }

    /** Whether the field has text; if not, shows the error from the string resource on it. */
    public static boolean checkFilled(View view, EditText field, int errorRes) {
        boolean filled = field.getText().toString().length() > 0;
        field.setError(filled ? null : field.getContext().getString(errorRes));
        return filled;
    }
}
