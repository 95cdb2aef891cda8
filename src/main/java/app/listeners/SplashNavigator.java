/*
 * Decides where the splash screen goes once its data lookup reports a post or null, then finishes
 * the splash screen.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.valrato.politicordc.activities.PostActivity;
import com.valrato.politicordc.activities.SplashActivity;
import com.valrato.politicordc.activities.WizardActivity;
import com.valrato.politicordc.activities.common.NavigationActivity;

import com.news.app.data.model.Post;
import app.callbacks.DataListener;
import app.util.ScreenHelpers;

/** Opens the received post, or else the intro or the home page. */
public final class SplashNavigator implements DataListener {
    public final SplashActivity activity;

    public SplashNavigator(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onData(Object data) {
        Post post = (Post) data;
        if (post != null) {
            Activity activity = this.activity;
            Intent homeIntent = new Intent(activity, NavigationActivity.class);
            Intent postIntent = new Intent(activity, PostActivity.class);
            // The post travels as a Gson JSON string under the postItem extra.
            postIntent.putExtra("postItem", new Gson().toJson(post));
            // startActivities puts the last intent on top, so back from the post lands on the home
            // screen instead of closing the app.
            activity.startActivities(new Intent[]{homeIntent, postIntent});
            activity.finish();
        } else {
            Context applicationContext = this.activity.getApplicationContext();
            // The flag defaults to false, so a fresh install with no stored value opens the intro
            // wizard.
            if (!applicationContext.getSharedPreferences("shared_data", Context.MODE_PRIVATE).getBoolean("INTRO_PAGE", false)) {
                Activity activity = this.activity;
                activity.startActivity(new Intent(activity, WizardActivity.class));
                activity.finish();
            } else {
                // With the intro already seen, the exit is left to ScreenHelpers.finishIntro.
                ScreenHelpers.finishIntro(this.activity);
            }
        }
    }
}
