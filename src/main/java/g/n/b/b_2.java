package g.n.b;

/** Kotlin's Function1. */
public interface b_2 {
    Object a(Object argument);
}
