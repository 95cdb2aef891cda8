/*
 * Runs the splash screen. It shows and animates the logo, clears the content cache and starts
 * loading remote configuration, passing a ConfigResultHandler built with this activity. The
 * onResult callback then calls handleIntent. handleIntent takes a post slug from the launching
 * intent and asks LinkResolver to resolve it, with a SplashNavigator over this activity receiving
 * the outcome.
 */
package com.valrato.politicordc.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import app.ViewIds;
import com.app.client.callbacks.ResultCallback;
import com.app.client.network.remote.ConfigLoader;
import com.app.client.network.remote.ConfigResultHandler;
import com.app.client.network.remote.LinkResolver;
import app.storage.ContentCache;
import app.listeners.SplashNavigator;

import com.valrato.politicordc.R;

import app.util.ScreenHelpers;
import d.e.b.b.h.a.b42;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class SplashActivity extends Activity implements ResultCallback {

    public void handleIntent() {
        // Stays empty when the intent carries neither view data nor a title that postSlug can
        // parse.
        String urlData = "";
        LinkResolver linkResolver = LinkResolver.INSTANCE;
        Intent intent = this.getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");

        // A VIEW intent with data, such as an opened link, wins over the title extra.
        if (Intrinsics.areEqual(Intent.ACTION_VIEW, intent.getAction()) && intent.getData() != null) {
            urlData = ScreenHelpers.postSlug(String.valueOf(intent.getData()));

        } else {
            String title = intent.getStringExtra(Intent.EXTRA_TITLE);
            if (title != null) {
                String parsed = ScreenHelpers.postSlug(title);
                // A null slug from postSlug keeps the empty string instead of passing null on.
                if (parsed != null) {
                    urlData = parsed;
                }
            }
        }

        linkResolver.resolve(this, urlData, new SplashNavigator(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);
        ImageView logo = (ImageView) this.findCachedView(ViewIds.ivLogo);
        Intrinsics.checkNotNullExpressionValue(logo, "ivLogo");
        // Full opacity is set before the animation starts.
        logo.setAlpha(1.0F);
        Animation logoAnimation = AnimationUtils.loadAnimation(this, R.anim.logo_anim);
        ((ImageView) this.findCachedView(ViewIds.ivLogo)).startAnimation(logoAnimation);
        b42.a().a(this, null, null);
        // The cache is cleared before configuration loading begins.
        ContentCache.INSTANCE.clearAll();
        ConfigLoader.INSTANCE.load(SplashActivity.this, new ConfigResultHandler(SplashActivity.this, SplashActivity.this));
    }


    public SplashActivity() {
    }

    /**
     * Filled lazily by findCachedView, which stores each view by its id.
     */
    public HashMap viewCache;

    public View findCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void onResult(Object o) {
        // The result object is ignored; any result leads to handleIntent.
        handleIntent();
    }
}
