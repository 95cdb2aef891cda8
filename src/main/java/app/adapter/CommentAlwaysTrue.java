package app.adapter;

import com.news.app.data.model.Comment;

import g.n.b.b_2;
import g.n.c.h_2;
import g.n.c.i_2;

/**
 * Returns true for any non-null Comment; a null argument throws NullPointerException.
 */
public final class CommentAlwaysTrue extends i_2 implements b_2 {
    public static final CommentAlwaysTrue INSTANCE = new CommentAlwaysTrue();

    @Override
    public Object a(Object it) {
        if ((Comment) it == null) {
            h_2.a("it");
            throw null;
        } else {
            return true;
        }
    }

    public CommentAlwaysTrue() {
        super(1);
    }
}
