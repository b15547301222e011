// Stand-in for the data layer's ITypeMirrorRegistry.
package com.e1c.g5.datalayer.typemirrors.spi;

import com.e1c.g5.datalayer.typemirrors.TypeMirror;

import java.util.NoSuchElementException;

/**
 * Finds the storage-side mirror of a type.
 */
public interface ITypeMirrorRegistry<T> {

    /**
     * Returns the mirror of the type, or null when the type is unknown.
     */
    TypeMirror findTypeMirror(T type);

    default TypeMirror getTypeMirror(T type) {
        TypeMirror typeMirror = findTypeMirror(type);
        if (typeMirror == null)
            throw new NoSuchElementException("No type mirror for " + type);
        return typeMirror;
    }
}
