// Stand-in for the platform's QName.
package com.e1c.g5rt.types.utils;

import java.util.Objects;

/**
 * A single name qualified by a namespace.
 */
public final class QName {

    private final String namespace;
    private final String name;

    public QName(String namespace, String name) {
        this.namespace = Objects.requireNonNull(namespace);
        this.name = Objects.requireNonNull(name);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof QName && namespace.equals(((QName) obj).namespace) && name.equals(((QName) obj).name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, name);
    }

    @Override
    public String toString() {
        return namespace + "." + name;
    }
}
