// Stand-in for the comparator's Control.
package com._1c.dmf.model.changes;

import com._1c.dmf.model.ControlStaticInfo;

/**
 * A check run over a row source; controls are ordered by their unique code.
 */
public class Control<RS> implements Comparable<Control<?>> {

    private final ControlStaticInfo staticInfo;
    private final String uniqueCode;
    private final RS rowSource;

    public Control(ControlStaticInfo staticInfo, String uniqueCode, RS rowSource) {
        this.staticInfo = staticInfo;
        this.uniqueCode = uniqueCode;
        this.rowSource = rowSource;
    }

    public ControlStaticInfo getStaticInfo() {
        return staticInfo;
    }

    public String getUniqueCode() {
        return uniqueCode;
    }

    public RS getRowSource() {
        return rowSource;
    }

    @Override
    public int compareTo(Control<?> other) {
        return uniqueCode.compareTo(other.uniqueCode);
    }
}
