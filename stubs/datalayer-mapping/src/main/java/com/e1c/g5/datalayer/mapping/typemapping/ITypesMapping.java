// Stand-in for the data layer's ITypesMapping.
package com.e1c.g5.datalayer.mapping.typemapping;

import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;

/**
 * How type mirrors are laid out in storage slots.
 */
public interface ITypesMapping {

    /**
     * The offset of the structure's slots.
     */
    int getSlotsShift(StructuralTypeMirror typeMirror);
}
