// Stand-in for the comparator's INewAttributeParametersHolder.
package com._1c.dmf.comparator.parametersholders.model.newmodel;

import com._1c.dmf.comparator.parametersholders.model.IAttributeParametersHolder;

public interface INewAttributeParametersHolder<CM, ATTR, EM, E, A, CTX>
        extends IAttributeParametersHolder<CM, ATTR, EM, E, A, CTX> {
}
