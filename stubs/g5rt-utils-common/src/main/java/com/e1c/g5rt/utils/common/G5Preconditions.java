// Stand-in for the platform's G5Preconditions.
package com.e1c.g5rt.utils.common;

/**
 * Argument checks that fail with IllegalArgumentException.
 */
public final class G5Preconditions {

    private G5Preconditions() {
    }

    public static void checkArgumentNotNull(Object argument) {
        if (argument == null)
            throw new IllegalArgumentException("Argument must not be null");
    }

    public static void checkIsNotNullOrEmpty(String argument) {
        if (argument == null || argument.isEmpty())
            throw new IllegalArgumentException("Argument must not be null or empty");
    }
}
