package d.e.b.b.h.a;

import android.content.Context;

/** Stand-in for the ads SDK's initialiser (the SDK is not served here): it only records the call. */
public final class b42 {
    private static final b42 INSTANCE = new b42();
    public boolean initialized;

    public static b42 a() {
        return INSTANCE;
    }

    public void a(Context context, String applicationId, Object settings) {
        initialized = true;
    }
}
