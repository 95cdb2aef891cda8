/*
 * Drives the splash screen through each way the app can be opened and checks where it sends the
 * user. Each test launches the activity the manifest resolves for an intent, and Site serves
 * canned JSON or fails. Once the splash is finishing, the test reads from its shadow which
 * activities it started. Routing depends on the INTRO_PAGE flag in the shared_data preferences and
 * on any link passed in.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import app.util.ScreenHelpers;
import d.e.b.b.h.a.b42;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Rule
    public final Site site = new Site();

    /**
     * Limiting the launcher intent to this package makes the manifest resolve it to the app's own
     * entry activity, which the tests treat as SplashActivity.
     */
    private static Intent launcher() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(Site.context().getPackageName());
    }

    /**
     * The splash starts its next screen as it leaves, so the method waits for finishing first;
     * getNextStartedActivity removes the intent it returns, so the next call yields the one
     * started before it.
     */
    private static String nextStarted(SplashActivity splash) {
        Site.await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void firstLaunchShowsLogoLoadsCategoriesAndOpensTheIntro() throws Exception {
        // Two categories are served, yet the assertions expect the cache's list to hold one entry
        // while id 4 still resolves to its name.
        site.route("categories", "[{\"id\":3,\"name\":\"En clair\",\"count\":2},{\"id\":4,\"name\":\"Autre\",\"count\":1}]");
        SplashActivity splash = Site.launch(launcher());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.ivLogo).getVisibility());
        assertTrue(b42.a().initialized);
        assertEquals(WizardActivity.class.getName(), nextStarted(splash));
        assertEquals(1, ContentCache.INSTANCE.getCategories(Site.context()).size());
        assertEquals("Autre", ContentCache.INSTANCE.getCategoryById(4).name);
        // The categories fetch is the first request the site saw, asking for up to 100 per page.
        assertTrue(site.takeUrl().endsWith("categories?per_page=100"));
    }

    @Test
    public void launchAfterTheIntroOpensHome() {
        Site.context().getSharedPreferences("shared_data", 0).edit().putBoolean("INTRO_PAGE", true).apply();
        assertEquals(NavigationActivity.class.getName(), nextStarted(Site.launch(launcher())));
    }

    @Test
    public void aPostLinkOpensThePostOverHome() {
        site.route("posts?slug=post-7", "[" + Site.post(7, "Budget voté", 3, false) + "]");
        SplashActivity splash = Site.launch(new Intent(Intent.ACTION_VIEW, Uri.parse("http://localhost:8080/post-7/")));
        Site.await(splash::isFinishing);
        // Started together, home first: the last one started comes out first.
        assertEquals(PostActivity.class.getName(), shadowOf(splash).peekNextStartedActivity().getComponent().getClassName());
        // This call consumes the post's intent, whose postItem extra carries the fetched post
        // JSON, and leaves the home intent for nextStarted.
        assertTrue(shadowOf(splash).getNextStartedActivity().getStringExtra("postItem").contains("Budget voté"));
        assertEquals(NavigationActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void aSharedLinkOfNoPostAndAServerDownStillRoute() throws Exception {
        // The proxy still points at the stopped server, so every request fails; with no intro flag
        // set, the splash must still route to the wizard.
        site.server.shutdown();
        SplashActivity splash = Site.launch(new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_TITLE, "http://localhost:8080/2026/12/post-9/"));
        assertEquals(WizardActivity.class.getName(), nextStarted(splash));
    }

    @Test
    public void theSlugIsTheLinksLastPathSegment() {
        // The slug is the last non-empty path segment, with or without a trailing slash; a link
        // with no path segment gives null.
        assertEquals("post-9", ScreenHelpers.postSlug("http://localhost:8080/2026/12/post-9/"));
        assertEquals("post-9", ScreenHelpers.postSlug("http://localhost:8080/post-9"));
        assertNull(ScreenHelpers.postSlug("http://localhost:8080/"));
    }
}
