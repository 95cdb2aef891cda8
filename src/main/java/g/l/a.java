package g.l;

import java.util.ArrayList;
import java.util.Arrays;

/** Kotlin's array-as-collection. */
public final class a<T> extends ArrayList<T> {
    public a(T[] values, boolean isVarargs) {
        super(Arrays.asList(values));
    }
}
