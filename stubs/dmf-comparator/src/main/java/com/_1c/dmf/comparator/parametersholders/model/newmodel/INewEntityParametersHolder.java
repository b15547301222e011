// Stand-in for the comparator's INewEntityParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.newmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.model.IEntityParametersHolder;

public interface INewEntityParametersHolder<CM, ENT, EM, E, A, CTX extends IComparisonContext<?, ?, CM>>
        extends IEntityParametersHolder<CM, ENT, EM, E, A, CTX> {
}
