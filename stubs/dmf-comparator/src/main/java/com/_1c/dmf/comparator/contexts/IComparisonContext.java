// Stand-in for the comparator's IComparisonContext.
package com._1c.dmf.comparator.contexts;

import com._1c.dmf.comparator.IConfigurationModelIndex;

public interface IComparisonContext<E, A, CM> {

    CM getOldConfigurationModel();

    CM getNewConfigurationModel();

    IConfigurationModelIndex<E, A> getOldConfigurationModelIndex();

    IConfigurationModelIndex<E, A> getNewConfigurationModelIndex();
}
