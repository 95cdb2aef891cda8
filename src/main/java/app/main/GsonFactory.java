package app.main;

import com.google.gson.Gson;

import g.n.c.i_2;

/**
 * Shared instance; each call to a() builds a new j_2.
 */
public final class GsonFactory extends i_2 implements g.n.b.a {
    public static final GsonFactory INSTANCE = new GsonFactory();

    @Override
    public Object a() {
        return new Gson();
    }

    public GsonFactory() {
        super(0);
    }
}
