/*
 * Declares the comparison context for fields. It fixes the library's attribute comparison context
 * to tree-SQL expressions, table views, fields, ConfigurationMigrationModel, MigrationG5 and
 * from-list parameter holders, and it takes on every view-level operation of
 * IViewComparisonContext.
 */
package com.e1c.g5rt.datalayer.migration.comparison.contexts;

import com._1c.dmf.comparator.contexts.IAttributeComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;

public interface IFieldComparisonContext extends IAttributeComparisonContext<
        IExpression,
        ITableView,
        IField,
        ConfigurationMigrationModel,
        MigrationG5,
        IFromListItemParametersHolder>,
        IViewComparisonContext {
}
