// Stand-in for the tree SQL model's FieldExpression.
package com.e1c.g5.treesql.ast.expressions.value;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;
import com.e1c.g5.treesql.ast.expressions.IExpression;

import java.util.List;
import java.util.Objects;

/**
 * A reference to a field of a row source, by the row source's alias.
 */
public final class FieldExpression extends QueryNode implements IExpression {

    private final ShortName rowSourceAlias;
    private final ShortName fieldName;

    public FieldExpression(ShortName rowSourceAlias, ShortName fieldName) {
        this.rowSourceAlias = Objects.requireNonNull(rowSourceAlias);
        this.fieldName = Objects.requireNonNull(fieldName);
    }

    public ShortName getRowSourceAlias() {
        return rowSourceAlias;
    }

    public ShortName getFieldName() {
        return fieldName;
    }

    @Override
    public FieldExpression deepCopyRaw(boolean keepSealed) {
        return copied(new FieldExpression(rowSourceAlias, fieldName), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return List.of();
    }

    @Override
    public String toString() {
        return rowSourceAlias + "." + fieldName;
    }
}
