// Stand-in for the data layer's IStructuralTypeMirrorBlueprintProvider.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5rt.types.IG5Type;

/**
 * Finds how a structural type is mirrored in storage.
 */
public interface IStructuralTypeMirrorBlueprintProvider {

    /**
     * The blueprint of the type's mirror, or null when there is none.
     */
    StructuralTypeMirrorBlueprint findBlueprint(IG5Type type);
}
