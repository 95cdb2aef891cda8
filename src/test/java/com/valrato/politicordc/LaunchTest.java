package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valrato.politicordc.activities.PostActivity;
import com.valrato.politicordc.activities.SplashActivity;
import com.valrato.politicordc.activities.WizardActivity;
import com.valrato.politicordc.activities.common.NavigationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.storage.ContentCache;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Site site = new Site();

    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Site.context().getPackageName());
    }

    @Test
    public void firstLaunchShowsLogoLoadsCategoriesAndOpensTheIntro() {
        site.route("categories", "[{\"id\":3,\"name\":\"En clair\",\"count\":2},{\"id\":4,\"name\":\"Autre\",\"count\":1}]");
        SplashActivity splash = Site.launch(launcher());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivLogo).getVisibility());
        Site.await(splash::isFinishing);
        assertEquals(WizardActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(1, ContentCache.INSTANCE.getCategories(Site.context()).size());
        assertEquals("Autre", ContentCache.INSTANCE.getCategoryById(4).name);
    }
}
