// Stand-in for the platform's G5SimpleType.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.QNames;

/**
 * A named type, identified by an id built from its qualified names.
 */
public abstract class G5SimpleType implements IG5Type {

    public abstract QNames getQNames();

    public String getUniqueId() {
        QNames names = getQNames();
        return names.enNamespace() + ":" + names.enName();
    }

    @Override
    public String serializeById() {
        return getUniqueId();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof G5SimpleType && getUniqueId().equals(((G5SimpleType) obj).getUniqueId());
    }

    @Override
    public int hashCode() {
        return getUniqueId().hashCode();
    }

    @Override
    public String toString() {
        return getUniqueId();
    }
}
