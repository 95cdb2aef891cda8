/*
 * Runs the app as a JUnit test under Robolectric. start() picks the first intent, then works in
 * rounds: each round starts the intents gathered in the round before through start(Intent).
 * start(Intent) builds the resolved activity, idles the main looper and prints what screen(View,
 * String) collects by walking the view tree depth first. The run ends when the last activity
 * started in a round has asked for no other.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The host's part of the start: Android's role under Robolectric. It sends the launcher intent (or a
 * VIEW intent of the link given as -Dlink) to the activity the manifest names, starts in turn each
 * activity that the app starts, and prints each screen (every visible view's id and text) once the app
 * is idle.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        // An absent -Dlink gives the empty default, which selects the launcher intent below.
        String link = System.getProperty("link", "");
        String app = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = link.isEmpty()
                ? new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app)
                : new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setPackage(app);
        List<Intent> next = Collections.singletonList(intent);
        while (!next.isEmpty()) {
            Activity activity = null;
            for (Intent started : next) {
                // Only the activity returned last in a round is asked below for the intents it
                // started.
                activity = start(started);
            }
            next = new ArrayList<>();
            for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
                // Inserting at the front reverses the order in which Robolectric hands the started
                // intents out.
                next.add(0, started);
            }
        }
    }

    private static Activity start(Intent intent) throws Exception {
        // resolveActivity returns null when nothing in the manifest matches the intent, and the
        // next line then throws, which ends the test.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        // Idle until the activity starts another or its screen has stayed the same for two seconds.
        String screen = "";
        // still is reset at every change, so the loop ends 2000 ms after the last change, polling
        // every 50 ms: a change at 300 ms ends it near 2300 ms.
        for (long still = System.currentTimeMillis(); System.currentTimeMillis() - still < 2000; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idle();
            String now = screen(activity.getWindow().getDecorView(), "");
            if (!now.equals(screen)) {
                screen = now;
                still = System.currentTimeMillis();
            }
            // Peeking leaves the intent queued, so the outer loop still takes it with
            // getNextStartedActivity.
            if (shadowOf(activity).peekNextStartedActivity() != null) {
                break;
            }
        }
        System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
        System.out.print(screen);
        return activity;
    }

    private static String screen(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(new Rect())) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        // Ids of zero or less, such as View.NO_ID, have no resource entry to name.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        if (id != null || (text != null && text.length() > 0)) {
            out.append(indent).append(id != null ? id : view.getClass().getSimpleName())
                    .append(text != null ? ": " + text.toString().replace("\n", " ") : "").append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children go two spaces deeper only under a named view, so unnamed containers add
                // no depth.
                out.append(screen(((ViewGroup) view).getChildAt(i), id != null ? indent + "  " : indent));
            }
        }
        return out.toString();
    }
}
