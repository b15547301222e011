/*
 * Fixes the library's control converter contract for this layer. It uses
 * ConfigurationMigrationModel, from-list items as the control row source, ControlG5 controls,
 * new-view parameter holders and the view comparison context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.converters;

import com._1c.dmf.comparator.converters.IControlConverter;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ControlG5;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;

public interface IControlG5Converter extends IControlConverter<
        ConfigurationMigrationModel,
        IFromListItem,
        ControlG5,
        INewViewParametersHolder,
        IViewComparisonContext> {
}
