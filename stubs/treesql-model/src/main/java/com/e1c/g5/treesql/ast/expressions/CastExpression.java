// Stand-in for the tree SQL model's CastExpression.
package com.e1c.g5.treesql.ast.expressions;

import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;
import com.e1c.g5.treesql.ast.misc.DeepCopyableKt;

import java.util.List;
import java.util.Objects;

/**
 * An expression cast to a storage-side type.
 */
public final class CastExpression extends QueryNode implements IExpression {

    private final IExpression operand;
    private final TypeMirror type;
    private final Object options;

    public CastExpression(IExpression operand, TypeMirror type, Object options) {
        this.operand = Objects.requireNonNull(operand);
        this.type = Objects.requireNonNull(type);
        this.options = options;
    }

    public IExpression getOperand() {
        return operand;
    }

    public TypeMirror getType() {
        return type;
    }

    @Override
    public CastExpression deepCopyRaw(boolean keepSealed) {
        IExpression operandCopy = DeepCopyableKt.deepCopy(operand, keepSealed);
        return copied(new CastExpression(operandCopy, type, options), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return List.of(operand);
    }

    @Override
    public String toString() {
        return "CAST(" + operand + " AS " + type + ")";
    }
}
