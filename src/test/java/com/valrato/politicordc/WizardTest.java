/*
 * Checks the intro wizard's three pages and its skip label, which reads as a finish label on the
 * last page. Leaving by finish or by get-started must open home, finish the wizard and set
 * INTRO_PAGE in the shared_data preferences that the splash reads.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.valrato.politicordc.activities.WizardActivity;
import com.valrato.politicordc.activities.common.NavigationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WizardTest {
    @Test
    public void skipWalksThePagesThenFinishLeavesForHomeOnce() {
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        ViewPager pager = wizard.findViewById(R.id.viewPager);
        TextView skip = wizard.findViewById(R.id.tvSkip);
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(Site.texts(pager).contains("Toute l'actualité"));
        skip.performClick();
        skip.performClick();
        // Two skips move the pager from page 0 to page 2; idling runs the pending page-change work
        // before the label is read.
        ShadowLooper.idleMainLooper();
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Terminer", skip.getText().toString());
        // Moving back restores the skip label, so the label follows the current page rather than
        // the number of clicks.
        pager.setCurrentItem(1);
        assertEquals("Passer", skip.getText().toString());
        pager.setCurrentItem(2);
        // On the last page the same view leaves the intro instead of advancing.
        skip.performClick();
        Intent home = shadowOf(wizard).getNextStartedActivity();
        assertEquals(NavigationActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(wizard.isFinishing());
        assertTrue(Site.context().getSharedPreferences("shared_data", 0).getBoolean("INTRO_PAGE", false));
    }

    @Test
    public void getStartedLeavesFromTheFirstPage() {
        WizardActivity wizard = Robolectric.buildActivity(WizardActivity.class).setup().get();
        wizard.findViewById(R.id.tvGetStart).performClick();
        assertTrue(wizard.isFinishing());
        assertTrue(Site.context().getSharedPreferences("shared_data", 0).getBoolean("INTRO_PAGE", false));
    }
}
