/*
 * Declares the base comparison context that the view and field contexts extend, typed on table
 * views, fields and ConfigurationMigrationModel.
 */
package com.e1c.g5rt.datalayer.migration.comparison.contexts;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.CastExpression;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.types.IG5Type;

public interface IG5ComparisonContext extends IComparisonContext<ITableView, IField, ConfigurationMigrationModel> {
    /**
     * Parameter holder for the old views model; getNewViewsModel below is its counterpart for the
     * new model.
     */
    IOldViewsModelParametersHolder getOldViewsModel();
    INewViewsModelParametersHolder getNewViewsModel();
    /**
     * Builds a cast of the given row-source expression to targetType and returns it as a
     * CastExpression node.
     */
    CastExpression cast(IExpression rowSource, IG5Type targetType);
}
