/*
 * Robolectric tests of behaviour that screens share, checked through PostCommentActivity: the
 * saved language and right-to-left settings, the rating prompt's thresholds, and the interstitial
 * setup. Each test builds a fresh activity with setup() under the Site rule.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.valrato.politicordc.activities.PostCommentActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {
    @Rule
    public final Site site = new Site();

    private static PostCommentActivity open() {
        return Robolectric.buildActivity(PostCommentActivity.class).setup().get();
    }

    @Test
    public void savedLanguageAndRightToLeftAreApplied() {
        // With nothing saved, the first screen uses the fr_FR locale.
        assertEquals(new Locale("fr", "FR"), open().getResources().getConfiguration().getLocales().get(0));
        // Writing "en_US" and RTL_ENABLED to "shared_data" affects only activities opened
        // afterwards.
        Site.context().getSharedPreferences("shared_data", 0).edit()
                .putString("LANGUAGE_CODE", "en_US").putBoolean("RTL_ENABLED", true).apply();
        PostCommentActivity activity = open();
        assertEquals(new Locale("en", "US"), activity.getResources().getConfiguration().getLocales().get(0));
        // Right-to-left mirrors the root layout, and the back arrow is turned 180 degrees to point
        // the other way.
        assertEquals(View.LAYOUT_DIRECTION_RTL, activity.findViewById(R.id.postCommentParent).getLayoutDirection());
        assertEquals(180f, activity.findViewById(R.id.ivBack).getRotation(), 0f);
    }

    @Test
    public void theRatingPromptWaitsForTenDaysAndTenLaunches() {
        open();
        // A first launch shows no rating dialog.
        assertNull(ShadowDialog.getLatestDialog());
        // Sets the install date eleven days back and the launch count to nine. The open that
        // follows is expected to show the prompt.
        Site.context().getSharedPreferences("android_rate_pref_file", 0).edit()
                .putLong("android_rate_install_date", System.currentTimeMillis() - 11L * 24 * 3600 * 1000)
                .putInt("android_rate_launch_times", 9).apply();
        open();
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != null && prompt.isShowing());
    }

    @Test
    public void theInterstitialGoesThroughTheAdStandInAndNeverShows() {
        PostCommentActivity activity = open();
        activity.loadInterstitialAd();
        // The interstitial uses the "local-interstitial" unit id, and its request lists the two
        // test device ids shown.
        assertEquals("local-interstitial", activity.getInterstitialAd().a.unitId);
        assertEquals(Arrays.asList("B3EEABB8EE11C2BE770B684D95219ECB", "LOCAL-TEST-DEVICE"), activity.getInterstitialAd().a.request.d);
        assertFalse(activity.getInterstitialAd().a.b());
    }
}
