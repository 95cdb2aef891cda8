package g.n.c;

/** The checks of {@link h_2} under the name the Kotlin-generated files import. */
public final class Intrinsics extends h_2 {
}
