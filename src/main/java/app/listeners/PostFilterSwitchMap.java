/*
 * Maps each PostFilter ordinal to a case number: ALL to 1, FEATURED to 2, RECENT to 3, and any
 * constant not listed keeps the array default 0.
 */
package app.listeners;

import app.api.model.PostFilter;

/** Case numbers by ordinal for switches over {@link PostFilter}. */
public final class PostFilterSwitchMap {
    /**
     * Sized from values() so every ordinal is a valid index.
     */
    public static final int[] FILTER_CASES = new int[PostFilter.values().length];
    public static final int[] REPEATED_FILTER_CASES;

    static {
        FILTER_CASES[PostFilter.ALL.ordinal()] = 1;
        FILTER_CASES[PostFilter.FEATURED.ordinal()] = 2;
        FILTER_CASES[PostFilter.RECENT.ordinal()] = 3;
        REPEATED_FILTER_CASES = new int[PostFilter.values().length];
        REPEATED_FILTER_CASES[PostFilter.ALL.ordinal()] = 1;
        REPEATED_FILTER_CASES[PostFilter.FEATURED.ordinal()] = 2;
        REPEATED_FILTER_CASES[PostFilter.RECENT.ordinal()] = 3;
    }
}
