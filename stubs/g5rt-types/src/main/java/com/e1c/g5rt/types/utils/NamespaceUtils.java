// Stand-in for the platform's NamespaceUtils.
package com.e1c.g5rt.types.utils;

/**
 * The platform's namespaces.
 */
public final class NamespaceUtils {

    /**
     * The standard namespace.
     */
    public static final NamespaceTerm STD_NAMESPACE_TERM = NamespaceTerm.create("Std", "Стд");

    private NamespaceUtils() {
    }
}
