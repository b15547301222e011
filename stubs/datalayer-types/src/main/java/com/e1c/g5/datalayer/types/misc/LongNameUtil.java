// Stand-in for the data layer's LongNameUtil.
package com.e1c.g5.datalayer.types.misc;

import com.e1c.g5.datalayer.misc.LongName;

/**
 * Names in the system namespaces.
 */
public final class LongNameUtil {

    /**
     * The system English namespace.
     */
    private static final String SYS_EN_NAMESPACE = "Sys";

    private LongNameUtil() {
    }

    public static LongName sysEnName(String plainName) {
        return new LongName(SYS_EN_NAMESPACE, plainName);
    }
}
