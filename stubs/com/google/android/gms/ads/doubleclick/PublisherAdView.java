package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import d.e.b.b.a.n.c_2;

/** Stand-in for the ads SDK's banner view (the SDK is not served here): it stays empty. */
public final class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads a banner for the request: the stand-in has none to load. */
    public void a(c_2 request) {
    }
}
