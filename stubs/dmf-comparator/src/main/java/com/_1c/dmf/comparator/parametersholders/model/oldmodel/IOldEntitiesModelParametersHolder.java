// Stand-in for the comparator's IOldEntitiesModelParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.oldmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.model.IEntitiesModelParametersHolder;

public interface IOldEntitiesModelParametersHolder<CM, EM, E, CTX extends IComparisonContext<?, ?, CM>>
        extends IEntitiesModelParametersHolder<CM, EM, E, CTX> {
}
