// Stand-in for the comparator's IAttributeParametersHolder.
package com._1c.dmf.comparator.parametersholders.model;

import com._1c.dmf.comparator.parametersholders.IParametersHolder;

public interface IAttributeParametersHolder<CM, ATTR, EM, E, A, CTX> extends IParametersHolder<CM> {

    ATTR getAttribute();

    E getOwner(CTX context);
}
