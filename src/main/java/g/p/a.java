package g.p;

import java.util.regex.Pattern;

/** Kotlin's Regex over a compiled pattern. */
public final class a {
    public final Pattern pattern;

    public a(Pattern pattern) {
        this.pattern = pattern;
    }

    public boolean a(CharSequence input) {
        return pattern.matcher(input).matches();
    }
}
