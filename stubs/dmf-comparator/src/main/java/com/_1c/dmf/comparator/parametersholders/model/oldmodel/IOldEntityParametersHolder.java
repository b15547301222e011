// Stand-in for the comparator's IOldEntityParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.oldmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.model.IEntityParametersHolder;

public interface IOldEntityParametersHolder<CM, ENT, EM, E, A, CTX extends IComparisonContext<?, ?, CM>>
        extends IEntityParametersHolder<CM, ENT, EM, E, A, CTX> {
}
