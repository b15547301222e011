// Stand-in for the comparator's IRowSourceItemParametersHolder.
package com._1c.dmf.comparator.parametersholders;

public interface IRowSourceItemParametersHolder<CM, X, RSPH, CTX> extends IColumnParametersHolder<RSPH, CM, CTX> {

    X getExpression();
}
