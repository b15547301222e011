// Stand-in for the tree SQL model's IExpression.
package com.e1c.g5.treesql.ast.expressions;

import com.e1c.g5.treesql.ast.IQueryNode;

/**
 * A value expression.
 */
public interface IExpression extends IQueryNode {
}
