// Stand-in for the comparator's CommonPredicates.
package com._1c.dmf.comparator.predicates;

import com._1c.dmf.comparator.parametersholders.IParameterPointer;

import java.util.Collection;

/**
 * Predicates built from pointers and other predicates.
 */
public final class CommonPredicates {

    private CommonPredicates() {
    }

    /**
     * True when the pointer is absent or points at an empty collection.
     */
    public static <PH, CM, CTX> IPredicate<PH, CM, CTX> isEmpty(
            IParameterPointer<PH, CM, CTX, ? extends Collection<?>> pointer
    ) {
        return (context, holder) -> !pointer.isPresent(context, holder) || pointer.value(context, holder).isEmpty();
    }

    public static <PH, CM, CTX> IPredicate<PH, CM, CTX> not(IPredicate<PH, CM, CTX> predicate) {
        return (context, holder) -> !predicate.match(context, holder);
    }
}
