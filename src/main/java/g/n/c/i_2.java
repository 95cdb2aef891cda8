package g.n.c;

/** Kotlin's Lambda: a function object of the given arity. */
public abstract class i_2 {
    public final int arity;

    public i_2(int arity) {
        this.arity = arity;
    }
}
