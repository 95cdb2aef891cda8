/*
 * Supplies a one-argument Kotlin Function1 whose invoke returns Boolean true for any non-null
 * argument and ends in an exception on null.
 */
package app.adapter;

import com.news.app.data.model.Post;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Filter that accepts every post. */
public final class AcceptAllPostsFilter extends Lambda implements Function1 {
    @Override
    public Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return true;
    }

    public AcceptAllPostsFilter() {
        // Arity 1 tells the Kotlin Lambda base class how many arguments invoke takes.
        super(1);
    }

    public static final AcceptAllPostsFilter INSTANCE = new AcceptAllPostsFilter();
}
