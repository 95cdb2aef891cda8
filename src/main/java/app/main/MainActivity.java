/*
 * Shared activity setup. The saved language is applied to the base context before creation, and
 * the saved theme after super.onCreate. Each resume counts toward the rate dialog. The class also
 * offers lazily created Gson and Preference objects, layout-direction handling, a cached view
 * lookup, and banner and interstitial ad loading. Both ad paths read their unit id from a string
 * resource and build requests through buildAdRequest. When the id is empty, the banner is hidden
 * and the interstitial is skipped. Once loaded, the interstitial lives in mInterstitialAd and is
 * read back through getInterstitialAd.
 */
package app.main;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ViewCompat;

import app.storage.Preference;
import app.util.LocaleHelper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.valrato.politicordc.R;

import d.e.b.b.a.b_2;
import d.e.b.b.a.n.c_2;
import d.e.b.b.a.n.d_2;
import com.google.gson.Gson;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import hotchemi.android.rate.AppRate;

import java.util.HashMap;

/**
 * kProperties holds the gson descriptor at index 0 and the prefs descriptor at index 1.
 */
@SuppressLint("Registered")
public class MainActivity extends AppCompatActivity {
    /**
     * Descriptors for the two delegated properties, built once in the static block.
     */
    public static final KProperty[] kProperties;
    /**
     * The first getGson call runs GsonFactory once, and the Lazy returns that same Gson on every
     * later call.
     */
    public final Lazy gson$delegate = LazyKt.lazy(GsonFactory.INSTANCE);
    /**
     * Set in the constructor because its factory needs MainActivity.this.
     */
    public final Lazy prefs$delegate;
    /**
     * Null until loadInterstitialAd runs with a non-empty interstitial_id. Each such run replaces
     * it with a new object.
     */
    public d_2 mInterstitialAd;
    /**
     * Created on the first cached lookup; maps a view id to the View found for it.
     */
    public HashMap _$_findViewCache;

    static {
        KProperty[] properties = new KProperty[2];
        // Each descriptor only names a property and its getter signature; building it does not
        // create the property's value.
        PropertyReference1Impl gsonProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "gson", "getGson()Lcom/google/gson/Gson;");
        Reflection.property1(gsonProperty);
        properties[0] = gsonProperty;
        PropertyReference1Impl prefsProperty = new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(MainActivity.class), "prefs", "getPrefs()Lcom/valrato/politicordc/database/Preference;");
        Reflection.property1(prefsProperty);
        properties[1] = prefsProperty;
        kProperties = properties;
    }

    public MainActivity() {
        // Lazily creates the preference store bound to this activity
        final class PreferenceFactory extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                return new Preference(MainActivity.this);
            }

            public PreferenceFactory() {
                super(0);
            }
        }
        // No Preference exists until getPrefs is first called.
        prefs$delegate = LazyKt.lazy(new PreferenceFactory());
    }

    public final c_2 buildAdRequest() {
        c_2.a builder = new c_2.a();
        // Each call builds a fresh request. A fixed string and the test_device_id resource are
        // both added to builder.a.d before building.
        builder.a.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

        String testId = getString(R.string.test_device_id);
        builder.a.d.add(testId);

        c_2 adRequest = new c_2(builder, null);
        Intrinsics.checkNotNullExpressionValue(adRequest, "PublisherAdRequest.Build\u2026id))\n            .build()");
        return adRequest;
    }

    public final void loadInterstitialAd() {
        String stringId = getString(R.string.interstitial_id);
        Intrinsics.checkNotNullExpressionValue(stringId, "getString(R.string.interstitial_id)");
        // An empty interstitial_id skips loading and leaves mInterstitialAd unset, so
        // getInterstitialAd would then throw.
        if (stringId.length() > 0) {
            // Load ad:
            mInterstitialAd = new d_2(this);
            d_2 mInterstitialAd = this.mInterstitialAd;
            if (mInterstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }

            // The id string is passed first, then the built request, then the listener, each
            // through the object's member a.
            mInterstitialAd.a.a(stringId);

            mInterstitialAd = this.mInterstitialAd;
            if (mInterstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }
            c_2 request = buildAdRequest();
            mInterstitialAd.a.a(request.a());

            mInterstitialAd = this.mInterstitialAd;
            if (mInterstitialAd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
                throw null;
            }

            // The listener reads mInterstitialAd through getInterstitialAd when d() runs. If
            // loadInterstitialAd has run again by then, it acts on the newer object.
            b_2 listener = new b_2() {
                @Override
                public void d() {
                    // Show the interstitial once it has loaded
                    if (MainActivity.this.getInterstitialAd().a.b())
                        MainActivity.this.getInterstitialAd().a.c();
                }
            };

            mInterstitialAd.a.a(listener);
        }

    }

    @Override
    public void attachBaseContext(Context base) {
        if (base == null) {
            Intrinsics.checkNotNullParameter(base, "newBase");
            throw null;
        }

        // The language comes from the shared_data preferences. fr_FR is used both when the key is
        // missing and when a null is stored.
        String language = base.getSharedPreferences("shared_data", MODE_PRIVATE).getString("LANGUAGE_CODE", "fr_FR");
        // The context is wrapped here, before super, so resources resolved by this activity use
        // the chosen locale.
        super.attachBaseContext(LocaleHelper.Companion.setLocale(base, language == null ? "fr_FR" : language));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme resource id is read from THEME_KEY in shared_data, defaulting to AppTheme.
        setTheme(getSharedPreferences("shared_data", MODE_PRIVATE).getInt("THEME_KEY", R.style.AppTheme));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Counts this launch, remembers the install date on the first one, and shows the rate
        // dialog once all conditions are met.
        AppRate.with(this)
                .setInstallDays(10)
                .setLaunchTimes(10)
                .setRemindInterval(1)
                .setShowLaterButton(false)
                .setDebug(false)
                .monitor();
        // Because this runs in onResume, every return to the activity counts as a launch. The
        // dialog needs ten launches and ten days since install.
        AppRate.showRateDialogIfMeetsConditions(this);
    }

    public final Gson getGson() {
        // The Lazy is untyped, so the value is cast back to the Gson that GsonFactory produced.
        return (Gson) this.gson$delegate.getValue();
    }

    public final Preference getPrefs() {
        return (Preference) this.prefs$delegate.getValue();
    }

    /**
     * Right to left when the stored preference is enabled, otherwise the locale's direction.
     */
    public final int getLayoutDirectionCode() {
        return this.getPrefs().isRtlEnabled() ? ViewCompat.LAYOUT_DIRECTION_RTL : ViewCompat.LAYOUT_DIRECTION_LOCALE;
    }

    /**
     * Lays the screen out in the saved direction; right to left also turns the back arrow round.
     */
    public final void applyLayoutDirection(int parentId) {
        // parentId must name a view in the current layout.
        ViewCompat.setLayoutDirection(findViewById(parentId), getLayoutDirectionCode());
        if (getPrefs().isRtlEnabled()) {
            // This goes through the cached lookup, so ivBack must exist in the layout whenever
            // right to left is enabled.
            findCachedViewById(R.id.ivBack).setRotation(180.0F);
        }
    }

    public final d_2 getInterstitialAd() {
        // Throws an uninitialized-property exception when no interstitial has been created, for
        // example when interstitial_id is empty.
        d_2 interstitialAd = this.mInterstitialAd;
        if (interstitialAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mInterstitialAd");
            throw null;
        }
        return interstitialAd;
    }

    public final void loadBannerAd() {
        CharSequence bannerId = this.getString(R.string.banner_id);
        Intrinsics.checkNotNullExpressionValue(bannerId, "getString(R.string.banner_id)");
        // A non-empty banner_id makes publisherAdView visible and loads a fresh request into it.
        // An empty one sets it to GONE, so it takes no space.
        if (bannerId.length() > 0) {
            PublisherAdView adView = (PublisherAdView)
                                   _$_findCachedViewById(R.id.publisherAdView);
            Intrinsics.checkNotNullExpressionValue(adView, "publisherAdView");
            adView.setVisibility(View.VISIBLE);
            c_2 adRequest = this.buildAdRequest();
            ((PublisherAdView) _$_findCachedViewById(R.id.publisherAdView)).a(adRequest);
        } else {
            PublisherAdView adView = (PublisherAdView)
                                   _$_findCachedViewById(R.id.publisherAdView);
            Intrinsics.checkNotNullExpressionValue(adView, "publisherAdView");
            adView.setVisibility(View.GONE);
        }
    }

    public View findCachedView(int id) {
        // findCachedViewById and findCachedView both end here, so all three lookups share one
        // cache.
        return _$_findCachedViewById(id);
    }

    public View findCachedViewById(int id) {
        return findCachedView(id);
    }

    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }

        View view = (View)this._$_findViewCache.get(id);
        // A miss, including a stored null, falls back to findViewById and stores the result.
        // Nothing in this class clears the map, so a view found once is returned for its id from
        // then on.
        if (view == null) {
            view = this.findViewById(id);
            this._$_findViewCache.put(id, view);
        }

        return view;
    }
}
