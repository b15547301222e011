// Stand-in for the data layer's ShortName.
package com.e1c.g5.datalayer.misc;

import java.util.Objects;

/**
 * A field or alias name, optionally qualified by a prefix.
 */
public final class ShortName {

    private final String qualifier;
    private final String name;

    private ShortName(String qualifier, String name) {
        this.qualifier = qualifier;
        this.name = Objects.requireNonNull(name);
    }

    public static ShortName unqualified(String name) {
        return new ShortName(null, name);
    }

    public static ShortName qualified(String qualifier, String name) {
        return new ShortName(Objects.requireNonNull(qualifier), name);
    }

    public ShortName toUnqualified() {
        return qualifier == null ? this : unqualified(name);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ShortName))
            return false;
        ShortName other = (ShortName) obj;
        return Objects.equals(qualifier, other.qualifier) && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(qualifier, name);
    }

    @Override
    public String toString() {
        return qualifier == null ? name : qualifier + "." + name;
    }
}
