// Stand-in for the comparator's NamedParameterPointer.
package com._1c.dmf.comparator.parametersholders;

import com._1c.dmf.comparator.contexts.IComparisonContext;

/**
 * Points at the holder's parameter of a given name.
 */
public class NamedParameterPointer<CM, CTX extends IComparisonContext<?, ?, CM>, V>
        implements IParameterPointer<IParametersHolder<CM>, CM, CTX, V> {

    private final String name;

    protected NamedParameterPointer(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean isPresent(CTX context, IParametersHolder<CM> holder) {
        return holder.hasParameter(context, name);
    }

    @Override
    public V value(CTX context, IParametersHolder<CM> holder) {
        return holder.getParameterValue(context, name);
    }
}
