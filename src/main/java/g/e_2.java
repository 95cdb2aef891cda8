package g;

/** Kotlin's Lazy: the value is computed on the first read. */
public interface e_2 {
    Object getValue();
}
