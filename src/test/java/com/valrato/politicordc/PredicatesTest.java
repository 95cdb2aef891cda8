/*
 * Checks the app's always-true predicates and its filter switch maps. Each predicate returns true
 * for any non-null item and throws NullPointerException on null. Both switch maps hold the values
 * 1, 2 and 3 in that order.
 */
package com.valrato.politicordc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.news.app.data.model.Comment;
import com.news.app.data.model.Post;

import org.junit.Test;

import app.adapter.AcceptAllPosts;
import app.adapter.AcceptAllPostsFilter;
import app.adapter.CommentAlwaysTrue;
import app.adapter.ItemAlwaysTrue;
import app.listeners.PostFilterSwitchMap;

public class PredicatesTest {
    @Test
    public void theFiltersAcceptEveryItemAndRejectNull() {
        assertEquals(true, AcceptAllPosts.INSTANCE.invoke(new Post()));
        assertEquals(true, AcceptAllPostsFilter.INSTANCE.invoke(new Post()));
        assertEquals(true, ItemAlwaysTrue.INSTANCE.invoke(new Post()));
        assertEquals(true, CommentAlwaysTrue.INSTANCE.invoke(new Comment()));
        // Null is rejected rather than passed through, so callers must hand these predicates real
        // items.
        assertThrows(NullPointerException.class, () -> AcceptAllPosts.INSTANCE.invoke(null));
        assertThrows(NullPointerException.class, () -> AcceptAllPostsFilter.INSTANCE.invoke(null));
        assertThrows(NullPointerException.class, () -> ItemAlwaysTrue.INSTANCE.invoke(null));
        assertThrows(NullPointerException.class, () -> CommentAlwaysTrue.INSTANCE.invoke(null));
    }

    @Test
    public void theSwitchMapNumbersTheFiltersFromOne() {
        assertArrayEquals(new int[]{1, 2, 3}, PostFilterSwitchMap.FILTER_CASES);
        assertArrayEquals(new int[]{1, 2, 3}, PostFilterSwitchMap.REPEATED_FILTER_CASES);
    }
}
