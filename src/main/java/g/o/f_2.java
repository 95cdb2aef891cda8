package g.o;

/** Kotlin's KProperty. */
public interface f_2 {
    String getName();
}
