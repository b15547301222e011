/*
 * Fixes the library's relations converter contract for table views. It uses
 * ConfigurationMigrationModel, view parameter holders with any type arguments, and the base
 * comparison context rather than the view context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.converters;

import com._1c.dmf.comparator.converters.IRelationsConverter;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;

@Deprecated
public interface IRelationsG5Converter
        extends IRelationsConverter<
                ConfigurationMigrationModel,
                ITableView,
                IViewParametersHolder<?, ?, ?>,
                IG5ComparisonContext> {
}
