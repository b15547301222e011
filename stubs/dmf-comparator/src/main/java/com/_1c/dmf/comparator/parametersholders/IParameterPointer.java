// Stand-in for the comparator's IParameterPointer.
package com._1c.dmf.comparator.parametersholders;

import com._1c.dmf.comparator.predicates.IPredicate;

import java8.util.function.BiFunction;

public interface IParameterPointer<PH, CM, CTX, V> {

    boolean isPresent(CTX context, PH holder);

    V value(CTX context, PH holder);

    static <PH, CM, CTX, V> IParameterPointer<PH, CM, CTX, V> createParameterPointer(
            IPredicate<PH, CM, CTX> presence,
            BiFunction<CTX, PH, V> valueFunction
    ) {
        return new IParameterPointer<PH, CM, CTX, V>() {
            @Override
            public boolean isPresent(CTX context, PH holder) {
                return presence.match(context, holder);
            }

            @Override
            public V value(CTX context, PH holder) {
                return valueFunction.apply(context, holder);
            }
        };
    }
}
