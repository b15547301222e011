// Stand-in for the tree SQL model's ExpressionSelectListItem.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.misc.DeepCopyableKt;

import java.util.List;
import java.util.Objects;

/**
 * An expression in a select list, with an optional alias.
 */
public final class ExpressionSelectListItem extends QueryNode implements ISelectListItem {

    private final IExpression expression;
    private final ShortName alias;

    public ExpressionSelectListItem(IExpression expression, ShortName alias) {
        this.expression = Objects.requireNonNull(expression);
        this.alias = alias;
    }

    public IExpression getExpression() {
        return expression;
    }

    /**
     * The alias, or null when none.
     */
    public ShortName getAlias() {
        return alias;
    }

    @Override
    public ExpressionSelectListItem deepCopyRaw(boolean keepSealed) {
        IExpression expressionCopy = DeepCopyableKt.deepCopy(expression, keepSealed);
        return copied(new ExpressionSelectListItem(expressionCopy, alias), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return List.of(expression);
    }

    @Override
    public String toString() {
        return alias == null ? String.valueOf(expression) : expression + " AS " + alias;
    }
}
