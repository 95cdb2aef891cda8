/*
 * A single shared one-argument Kotlin function that returns true for every non-null argument, so
 * it can serve as a predicate that keeps every comment. A null argument throws instead.
 */
package app.adapter;

import com.news.app.data.model.Comment;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentAlwaysTrue extends Lambda implements Function1 {
    public static final CommentAlwaysTrue INSTANCE = new CommentAlwaysTrue();

    @Override
    public Object invoke(Object it) {
        if (it == null) {
            Intrinsics.checkNotNullParameter(it, "it");
            throw null;
        } else {
            return true;
        }
    }

    public CommentAlwaysTrue() {
        super(1);
    }
}
