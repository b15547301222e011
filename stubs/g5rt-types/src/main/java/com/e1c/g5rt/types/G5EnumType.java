// Stand-in for the platform's G5EnumType.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.vals.IG5EnumItem;

import java.util.List;

/**
 * An enumeration type: a named type with a list of items.
 */
public abstract class G5EnumType extends G5SimpleType {

    public abstract List<? extends IG5EnumItem> getItems();
}
