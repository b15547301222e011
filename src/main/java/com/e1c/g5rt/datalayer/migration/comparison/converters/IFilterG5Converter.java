/*
 * Fixes the library's filter converter contract to tree-SQL expressions in both expression
 * positions. It uses ConfigurationMigrationModel, new-view parameter holders and the field
 * comparison context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.converters;

import com._1c.dmf.comparator.converters.IFilterConverter;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;

public interface IFilterG5Converter
        extends IFilterConverter<ConfigurationMigrationModel,
        IExpression,
        IExpression,
        INewViewParametersHolder,
        IFieldComparisonContext> {
}
