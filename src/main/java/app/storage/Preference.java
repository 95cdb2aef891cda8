/*
 * Reads the RTL_ENABLED flag from the shared_data preferences, the same file that
 * ScreenHelpers.finishIntro writes to; the flag is false until it is saved.
 */
package app.storage;

import android.content.Context;

/** The saved right-to-left setting. */
public final class Preference {
    public final Context context;

    public Preference(Context context) {
        this.context = context;
    }

    public boolean isRtlEnabled() {
        return context.getSharedPreferences("shared_data", Context.MODE_PRIVATE).getBoolean("RTL_ENABLED", false);
    }
}
