/**
 * Parameters in this package are non-null unless annotated otherwise.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel;

import com.e1c.annotations.ParametersAreNonnullByDefault;
