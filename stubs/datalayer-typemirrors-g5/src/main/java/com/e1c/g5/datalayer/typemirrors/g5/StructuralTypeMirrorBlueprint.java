// Stand-in for the data layer's StructuralTypeMirrorBlueprint.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5rt.types.struct.IG5StructuralType;

import java.util.Objects;

/**
 * The description of one structural type's mirror.
 */
public final class StructuralTypeMirrorBlueprint {

    private final IG5StructuralType type;

    public StructuralTypeMirrorBlueprint(IG5StructuralType type) {
        this.type = Objects.requireNonNull(type);
    }

    public IG5StructuralType getType() {
        return type;
    }

    @Override
    public String toString() {
        return "blueprint of " + type;
    }
}
