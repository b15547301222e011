// Stand-in for the platform's structure runtime support.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.struct.G5Structure;

/**
 * Makes structure values of a layout.
 */
public final class StructureRuntimeSupport {

    public static final StructureRuntimeSupport INSTANCE = new StructureRuntimeSupport();

    private StructureRuntimeSupport() {
    }

    /**
     * A structure with one value per field of the layout, in field order.
     */
    public G5Structure createInstance(IStructureLayoutEx layout, Object... values) {
        return new G5Structure(layout, values);
    }
}
