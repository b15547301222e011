// Stand-in for the data layer's TypeMirror.
package com.e1c.g5.datalayer.typemirrors;

import java.util.Objects;

/**
 * A storage-side type, known by its name.
 */
public class TypeMirror {

    private final String name;

    public TypeMirror(String name) {
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public String toString() {
        return name;
    }
}
