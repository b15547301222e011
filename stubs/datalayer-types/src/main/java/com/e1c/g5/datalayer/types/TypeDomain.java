// Stand-in for the data layer's TypeDomain.
package com.e1c.g5.datalayer.types;

import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The types a column may hold, the null type among them when it is nullable, with the qualifiers
 * of its string and number types.
 */
public final class TypeDomain {

    private final Set<IG5Type> types;
    private final StringQualifier stringQualifier;
    private final NumberQualifier numberQualifier;

    /**
     * A qualifier may be null where the domain holds no type it qualifies.
     */
    public TypeDomain(Collection<? extends IG5Type> types, StringQualifier stringQualifier,
            NumberQualifier numberQualifier) {
        this.types = Collections.unmodifiableSet(new LinkedHashSet<>(types));
        this.stringQualifier = stringQualifier;
        this.numberQualifier = numberQualifier;
    }

    public Set<IG5Type> getTypesWithoutNull() {
        Set<IG5Type> result = new LinkedHashSet<>(types);
        result.remove(G5Types.NULL);
        return Collections.unmodifiableSet(result);
    }

    public StringQualifier stringQualifier() {
        return stringQualifier;
    }

    public NumberQualifier numberQualifier() {
        return numberQualifier;
    }

    @Override
    public String toString() {
        return types.toString();
    }
}
