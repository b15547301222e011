// Stand-in for the comparator's IEntityComparisonContext.
package com._1c.dmf.comparator.contexts;

import java.util.Set;

public interface IEntityComparisonContext<E, A, CM, M> extends IComparisonContext<E, A, CM> {

    Set<M> getMigrations(E entity);
}
