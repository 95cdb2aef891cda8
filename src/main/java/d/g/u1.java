package d.g;

import g.e_2;

import kotlin.Lazy;
import kotlin.LazyKt;

/** Kotlin's {@code lazy {}}. */
public final class u1 {
    public static e_2 a(g.n.b.a initializer) {
        Lazy<Object> lazy = LazyKt.lazy(initializer::a);
        return lazy::getValue;
    }
}
