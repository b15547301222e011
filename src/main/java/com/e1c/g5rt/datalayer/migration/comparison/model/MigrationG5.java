/*
 * Represents one migration of a table view as tree-SQL pieces: a from-list row source, a list of
 * filter expressions, expressions keyed by service kind and expressions keyed by field. The
 * constructor hands every argument to the library's Migration unchanged.
 */
package com.e1c.g5rt.datalayer.migration.comparison.model;

import com._1c.dmf.model.ServiceKind;
import com._1c.dmf.model.changes.Migration;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class MigrationG5 extends Migration<
        ITableView,
        IField,
        IFromListItem,
        IExpression,
        IExpression> {
    public MigrationG5(
            ITableView entity,
            IFromListItem rowSource,
            ImmutableList<IExpression> filters,
            ImmutableMap<ServiceKind, IExpression> serviceExpressions,
            ImmutableMap<IField, IExpression> attributeExpressions
    ) {
        super(entity, rowSource, filters, serviceExpressions, attributeExpressions);
    }
}
