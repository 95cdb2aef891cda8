package d.e.b.b.a.n;

import android.content.Context;

import d.e.b.b.a.b_2;

/**
 * Stand-in for the ads SDK's interstitial ad (the SDK is not served here). It keeps what it is
 * given, never loads an ad and never shows one.
 */
public final class d_2 {
    public final Ad a = new Ad();

    public d_2(Context context) {
    }

    public static final class Ad {
        public String unitId;
        public c_2.Settings request;
        public b_2 listener;

        public void a(String unitId) {
            this.unitId = unitId;
        }

        public void a(c_2.Settings request) {
            this.request = request;
        }

        public void a(b_2 listener) {
            this.listener = listener;
        }

        /** Whether an ad has loaded: never, here. */
        public boolean b() {
            return false;
        }

        /** Shows the loaded ad: there is none. */
        public void c() {
        }
    }
}
