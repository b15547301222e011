// Stand-in for the comparator's IRowSourceParametersHolder.
package com._1c.dmf.comparator.parametersholders;

import com._1c.dmf.comparator.contexts.IComparisonContext;

import java8.util.stream.Stream;

public interface IRowSourceParametersHolder<CM, RS, X, RSPH, F, CTX extends IComparisonContext<?, ?, CM>>
        extends IParametersHolder<CM> {

    RS getRowSource();

    Stream<? extends F> getItems();

    F tryFind(CTX context, NamedParameterPointer<CM, CTX, Void> markerParameter);

    <V> F tryFind(CTX context, NamedParameterPointer<CM, CTX, V> parameterPointer, V value);
}
