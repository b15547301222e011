// Stand-in for the comparator's IOldAttributeParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.oldmodel;

import com._1c.dmf.comparator.parametersholders.model.IAttributeParametersHolder;

public interface IOldAttributeParametersHolder<CM, ATTR, EM, E, A, CTX>
        extends IAttributeParametersHolder<CM, ATTR, EM, E, A, CTX> {
}
