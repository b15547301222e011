// Stand-in for the platform's IG5EnumItem.
package com.e1c.g5rt.types.vals;

/**
 * An item of an enumeration; its type is its enumeration.
 */
public interface IG5EnumItem extends IG5TypeHolder {
}
