package g.n.c;

import g.o.f_2;

/** Kotlin's PropertyReference1Impl: names a delegated property of a class. */
public class k_2 implements f_2 {
    public final Object owner;
    public final String name;
    public final String signature;

    public k_2(Object owner, String name, String signature) {
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    @Override
    public String getName() {
        return name;
    }
}
