// Stand-in for the comparator's INewEntitiesModelParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.newmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.model.IEntitiesModelParametersHolder;

public interface INewEntitiesModelParametersHolder<CM, EM, E, OEM, CTX extends IComparisonContext<?, ?, CM>>
        extends IEntitiesModelParametersHolder<CM, EM, E, CTX> {

    OEM getOldModel(CTX context);
}
