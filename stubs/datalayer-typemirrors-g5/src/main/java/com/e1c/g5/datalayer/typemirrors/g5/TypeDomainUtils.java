// Stand-in for the data layer's TypeDomainUtils.
package com.e1c.g5.datalayer.typemirrors.g5;

import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirrorDomain;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5rt.types.IG5Type;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Translates type domains into mirror domains.
 */
public final class TypeDomainUtils {

    private TypeDomainUtils() {
    }

    /**
     * The registry's mirror of each type of the domain but the null type.
     */
    public static TypeMirrorDomain translateTypeDomain(ITypeMirrorRegistry<IG5Type> registry, TypeDomain typeDomain) {
        Set<TypeMirror> typeMirrors = new LinkedHashSet<>();
        for (IG5Type type : typeDomain.getTypesWithoutNull())
            typeMirrors.add(registry.getTypeMirror(type));
        return new TypeMirrorDomain(typeMirrors);
    }
}
