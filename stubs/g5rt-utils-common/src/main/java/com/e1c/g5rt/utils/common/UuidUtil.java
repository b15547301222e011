// Stand-in for the platform's UuidUtil.
package com.e1c.g5rt.utils.common;

import java.util.UUID;

/**
 * UUID factory.
 */
public final class UuidUtil {

    private UuidUtil() {
    }

    public static UUID createRandomUUID() {
        return UUID.randomUUID();
    }
}
