/*
 * Joins the row-source item holder and the G5 column holder into one type for fields of from-list
 * items.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.comparator.parametersholders.IRowSourceItemParametersHolder;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;

/**
 * Each field's owner is an IFromListItemParametersHolder, and its expressions are IExpression.
 */
public interface IFromListItemFieldParametersHolder extends IRowSourceItemParametersHolder<ConfigurationMigrationModel, IExpression, IFromListItemParametersHolder, IG5ComparisonContext>, IColumnG5ParametersHolder<IFromListItemParametersHolder> {
}
