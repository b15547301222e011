// Stand-in for the comparator's IEntityParametersHolder.
package com._1c.dmf.comparator.parametersholders.model;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.IParametersHolder;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;

import java8.util.stream.Stream;

public interface IEntityParametersHolder<CM, ENT, EM, E, A, CTX extends IComparisonContext<?, ?, CM>>
        extends IParametersHolder<CM> {

    ENT getEntity();

    EM getOwner(CTX context);

    Stream<? extends A> getItems();

    A tryFind(CTX context, NamedParameterPointer<CM, CTX, Void> markerParameter);

    <V> A tryFind(CTX context, NamedParameterPointer<CM, CTX, V> parameterPointer, V value);
}
