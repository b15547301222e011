// Stand-in for the comparator's ControlStaticInfo.
package com._1c.dmf.model;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The fixed part of a control: whether it is critical, its code and its message parameters.
 */
public final class ControlStaticInfo {

    private final boolean critical;
    private final String code;
    private final List<Object> parameters;

    private ControlStaticInfo(boolean critical, String code, Object[] parameters) {
        this.critical = critical;
        this.code = code;
        // A copy that may hold nulls, so the caller's array can change afterwards.
        this.parameters = Collections.unmodifiableList(Arrays.asList(parameters.clone()));
    }

    public static ControlStaticInfo staticInfo(boolean critical, String code, Object... parameters) {
        return new ControlStaticInfo(critical, code, parameters);
    }

    public boolean isCritical() {
        return critical;
    }

    public String getCode() {
        return code;
    }

    public List<Object> getParameters() {
        return parameters;
    }
}
