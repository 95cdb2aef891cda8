package d.e.b.b.a.n;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the ads SDK's ad request (the SDK is not served here): it only holds its settings. */
public final class c_2 {
    public final Settings settings;

    public c_2(a builder, Object unused) {
        this.settings = builder.a;
    }

    public Settings a() {
        return settings;
    }

    /** The request's settings; {@code d} lists the test device ids. */
    public static final class Settings {
        public final List<String> d = new ArrayList<>();
    }

    /** The request builder. */
    public static final class a {
        public final Settings a = new Settings();
    }
}
