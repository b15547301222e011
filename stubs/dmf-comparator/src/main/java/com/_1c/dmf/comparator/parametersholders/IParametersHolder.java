// Stand-in for the comparator's IParametersHolder.
package com._1c.dmf.comparator.parametersholders;

import com._1c.dmf.comparator.contexts.IComparisonContext;

public interface IParametersHolder<CM> {

    boolean hasParameter(IComparisonContext<?, ?, CM> context, String name);

    <V> V getParameterValue(IComparisonContext<?, ?, CM> context, String name);
}
