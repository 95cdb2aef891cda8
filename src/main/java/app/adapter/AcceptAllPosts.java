/*
 * Supplies a one-argument Kotlin Function1 that returns Boolean true for any non-null argument and
 * ends in an exception on null.
 */
package app.adapter;

import com.news.app.data.model.Post;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/** Filter that accepts every post. */
public final class AcceptAllPosts extends Lambda implements Function1 {
    @Override
    public Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        }
        return true;
    }

    public AcceptAllPosts() {
        super(1);
    }

    /**
     * Holds no state, so this single shared instance serves every caller.
     */
    public static final AcceptAllPosts INSTANCE = new AcceptAllPosts();
}
