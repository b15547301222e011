// Stand-in for the comparator's IColumnParametersHolder.
package com._1c.dmf.comparator.parametersholders;

public interface IColumnParametersHolder<T, CM, CTX> extends IParametersHolder<CM> {

    T getOwner(CTX context);
}
