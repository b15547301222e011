// Stand-in for the data layer's TypeMirrorDomain.
package com.e1c.g5.datalayer.typemirrors;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The type mirrors that a column may hold.
 */
public final class TypeMirrorDomain {

    private final Set<TypeMirror> typeMirrors;

    public TypeMirrorDomain(Set<? extends TypeMirror> typeMirrors) {
        this.typeMirrors = Collections.unmodifiableSet(new LinkedHashSet<>(typeMirrors));
    }

    public Set<TypeMirror> getTypeMirrors() {
        return typeMirrors;
    }

    @Override
    public String toString() {
        return typeMirrors.toString();
    }
}
