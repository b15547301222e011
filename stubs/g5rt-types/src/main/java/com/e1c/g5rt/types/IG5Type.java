// Stand-in for the platform's IG5Type.
package com.e1c.g5rt.types;

/**
 * A type of the platform's values.
 */
public interface IG5Type {

    /**
     * The type's unique id.
     */
    String serializeById();
}
