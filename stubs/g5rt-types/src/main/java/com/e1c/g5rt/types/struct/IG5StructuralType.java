// Stand-in for the platform's IG5StructuralType.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.IG5Type;

/**
 * A type whose values are structures.
 */
public interface IG5StructuralType extends IG5Type {
}
