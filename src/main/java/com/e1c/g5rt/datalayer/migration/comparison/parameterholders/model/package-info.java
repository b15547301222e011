/**
 * Marks parameters in this package as non-null by default.
 */
@ParametersAreNonnullByDefault
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model;

import com.e1c.annotations.ParametersAreNonnullByDefault;
