// Stand-in for the platform's G5TypeSet.
package com.e1c.g5rt.types;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * An immutable set of types.
 */
public final class G5TypeSet extends AbstractSet<IG5Type> {

    private final Set<IG5Type> types;

    private G5TypeSet(Collection<? extends IG5Type> types) {
        this.types = Collections.unmodifiableSet(new LinkedHashSet<>(types));
    }

    public static G5TypeSet typeSet(Collection<? extends IG5Type> types) {
        return new G5TypeSet(types);
    }

    @Override
    public Iterator<IG5Type> iterator() {
        return types.iterator();
    }

    @Override
    public int size() {
        return types.size();
    }
}
