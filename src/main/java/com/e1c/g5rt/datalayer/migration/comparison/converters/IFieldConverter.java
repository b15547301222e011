/*
 * Fixes the library's attribute converter contract for this layer. It works with
 * ConfigurationMigrationModel, tree-SQL expressions, new-field parameter holders and the field
 * comparison context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.converters;

import com._1c.dmf.comparator.converters.IAttributeConverter;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;

public interface IFieldConverter
        extends IAttributeConverter<
        ConfigurationMigrationModel,
        IExpression,
        INewFieldParametersHolder,
        IFieldComparisonContext> {
}
