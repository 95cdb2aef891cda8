/*
 * A single shared one-argument Kotlin function that returns true for every non-null argument, so
 * it can serve as a predicate that keeps every post. A null argument throws instead.
 */
package app.adapter;

import com.news.app.data.model.Post;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemAlwaysTrue extends Lambda implements Function1 {
    public static final ItemAlwaysTrue INSTANCE = new ItemAlwaysTrue();

    @Override
    public Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return true;
        }
    }

    public ItemAlwaysTrue() {
        super(1);
    }
}
