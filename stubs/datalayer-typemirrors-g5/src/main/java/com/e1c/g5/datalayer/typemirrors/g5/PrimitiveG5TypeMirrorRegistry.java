// Stand-in for the data layer's PrimitiveG5TypeMirrorRegistry.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;

import java.util.HashMap;
import java.util.Map;

/**
 * Knows the mirrors of the primitive types and of nothing else.
 */
public final class PrimitiveG5TypeMirrorRegistry implements ITypeMirrorRegistry<IG5Type> {

    public static final PrimitiveG5TypeMirrorRegistry INSTANCE = new PrimitiveG5TypeMirrorRegistry();

    private final Map<IG5Type, TypeMirror> typeMirrors = new HashMap<>();

    private PrimitiveG5TypeMirrorRegistry() {
        for (IG5Type type : new IG5Type[] {G5Types.STRING, G5Types.NUMBER, G5Types.NULL})
            typeMirrors.put(type, new TypeMirror(type.serializeById()));
    }

    @Override
    public TypeMirror findTypeMirror(IG5Type type) {
        return typeMirrors.get(type);
    }
}
