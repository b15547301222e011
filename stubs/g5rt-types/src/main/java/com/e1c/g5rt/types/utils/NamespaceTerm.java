// Stand-in for the platform's NamespaceTerm.
package com.e1c.g5rt.types.utils;

import java.util.Objects;

/**
 * A namespace, spelled in English and in Russian.
 */
public final class NamespaceTerm {

    private final String en;
    private final String ru;

    private NamespaceTerm(String en, String ru) {
        this.en = Objects.requireNonNull(en);
        this.ru = Objects.requireNonNull(ru);
    }

    public static NamespaceTerm create(String en, String ru) {
        return new NamespaceTerm(en, ru);
    }

    public String en() {
        return en;
    }

    public String ru() {
        return ru;
    }

    /**
     * Whether the namespace is spelled so in either language.
     */
    public boolean hasValue(String value) {
        return en.equals(value) || ru.equals(value);
    }
}
