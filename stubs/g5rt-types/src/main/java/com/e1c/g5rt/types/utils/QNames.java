// Stand-in for the platform's QNames.
package com.e1c.g5rt.types.utils;

import java.util.Objects;

/**
 * A name qualified by a namespace, in English and in Russian.
 */
public final class QNames {

    private final NamespaceTerm namespace;
    private final String enName;
    private final String ruName;

    private QNames(NamespaceTerm namespace, String enName, String ruName) {
        this.namespace = Objects.requireNonNull(namespace);
        this.enName = Objects.requireNonNull(enName);
        this.ruName = Objects.requireNonNull(ruName);
    }

    public static QNames create(NamespaceTerm namespace, String enName, String ruName) {
        return new QNames(namespace, enName, ruName);
    }

    public String enNamespace() {
        return namespace.en();
    }

    public String ruNamespace() {
        return namespace.ru();
    }

    public String enName() {
        return enName;
    }

    public String ruName() {
        return ruName;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof QNames))
            return false;
        QNames other = (QNames) obj;
        return enNamespace().equals(other.enNamespace()) && ruNamespace().equals(other.ruNamespace())
                && enName.equals(other.enName) && ruName.equals(other.ruName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(enNamespace(), ruNamespace(), enName, ruName);
    }

    @Override
    public String toString() {
        return enNamespace() + "." + enName;
    }
}
