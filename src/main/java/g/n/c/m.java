package g.n.c;

import g.o.f_2;

import kotlin.jvm.internal.Reflection;

/** Kotlin's Reflection: the class of a property's owner, and its factory in {@code a}. */
public class m {
    public static final m a = new m();

    public static Object a(Class<?> type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public f_2 a(k_2 property) {
        return property;
    }
}
