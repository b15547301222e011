// Stand-in for the data layer's StructuralTypeMirror.
package com.e1c.g5.datalayer.typemirrors;

import java.util.Objects;

/**
 * The storage-side mirror of a structure type, which names the type it mirrors by its serialised
 * id.
 */
public class StructuralTypeMirror extends TypeMirror {

    private final String hostTypeId;

    public StructuralTypeMirror(String name, String hostTypeId) {
        super(name);
        this.hostTypeId = Objects.requireNonNull(hostTypeId);
    }

    public String getHostTypeId() {
        return hostTypeId;
    }
}
