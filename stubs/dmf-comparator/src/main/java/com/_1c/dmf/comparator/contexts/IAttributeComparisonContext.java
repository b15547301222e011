// Stand-in for the comparator's IAttributeComparisonContext.
package com._1c.dmf.comparator.contexts;

public interface IAttributeComparisonContext<AE, E, A, CM, M, RSPH> extends IEntityComparisonContext<E, A, CM, M> {

    AE getConvertExpression(A attribute);

    RSPH getRowSource();
}
