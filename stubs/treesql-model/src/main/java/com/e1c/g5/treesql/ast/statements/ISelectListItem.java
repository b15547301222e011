// Stand-in for the tree SQL model's ISelectListItem.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.treesql.ast.IQueryNode;

/**
 * An item of a select list.
 */
public interface ISelectListItem extends IQueryNode {
}
