// Stand-in for the comparator's IEntitiesModelParametersHolder.
package com._1c.dmf.comparator.parametersholders.model;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.IParametersHolder;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;

import java8.util.stream.Stream;

public interface IEntitiesModelParametersHolder<CM, EM, E, CTX extends IComparisonContext<?, ?, CM>>
        extends IParametersHolder<CM> {

    Stream<? extends E> getItems();

    E tryFind(CTX context, NamedParameterPointer<CM, CTX, Void> markerParameter);

    <V> E tryFind(CTX context, NamedParameterPointer<CM, CTX, V> parameterPointer, V value);
}
