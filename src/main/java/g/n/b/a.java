package g.n.b;

/** Kotlin's Function0. */
public interface a {
    Object a();
}
