// Stand-in for the platform's G5Lists.
package com.e1c.g5rt.utils.common.collections;

import java.util.List;

/**
 * List helpers.
 */
public final class G5Lists {

    private G5Lists() {
    }

    /**
     * Appends the second list to the first and returns the first, which must be modifiable.
     */
    public static <T> List<T> concat(List<T> first, List<? extends T> second) {
        first.addAll(second);
        return first;
    }
}
