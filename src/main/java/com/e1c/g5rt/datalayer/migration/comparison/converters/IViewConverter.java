/*
 * Fixes the library's entity converter contract for views. It pairs new-view parameter holders
 * with from-list-item parameter holders, under ConfigurationMigrationModel and the view comparison
 * context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.converters;

import com._1c.dmf.comparator.converters.IEntityConverter;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;

public interface IViewConverter extends IEntityConverter<
        ConfigurationMigrationModel,
        INewViewParametersHolder,
        IFromListItemParametersHolder,
        IViewComparisonContext> {
}
