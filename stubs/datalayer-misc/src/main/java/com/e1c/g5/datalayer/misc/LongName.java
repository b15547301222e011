// Stand-in for the data layer's LongName.
package com.e1c.g5.datalayer.misc;

import java.util.Objects;

/**
 * A view's name: a namespace and a plain name.
 */
public final class LongName {

    private final String namespace;
    private final String namePlain;

    public LongName(String namespace, String namePlain) {
        this.namespace = Objects.requireNonNull(namespace);
        this.namePlain = Objects.requireNonNull(namePlain);
    }

    public String getNamespace() {
        return namespace;
    }

    public String getNamePlain() {
        return namePlain;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof LongName))
            return false;
        LongName other = (LongName) obj;
        return namespace.equals(other.namespace) && namePlain.equals(other.namePlain);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespace, namePlain);
    }

    @Override
    public String toString() {
        return namespace + "::" + namePlain;
    }
}
