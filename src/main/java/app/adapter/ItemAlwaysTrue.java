package app.adapter;

import com.news.app.data.model.Post;

import g.n.b.b_2;
import g.n.c.h_2;
import g.n.c.i_2;

/**
 * Returns true for any non-null Post; a null argument throws NullPointerException.
 */
public final class ItemAlwaysTrue extends i_2 implements b_2 {
    public static final ItemAlwaysTrue INSTANCE = new ItemAlwaysTrue();

    @Override
    public Object a(Object it) {
        if ((Post) it == null) {
            h_2.a("it");
            throw null;
        } else {
            return true;
        }
    }

    public ItemAlwaysTrue() {
        super(1);
    }
}
