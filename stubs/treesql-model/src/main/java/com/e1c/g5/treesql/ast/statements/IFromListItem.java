// Stand-in for the tree SQL model's IFromListItem.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.treesql.ast.IQueryNode;

/**
 * A row source in a FROM list.
 */
public interface IFromListItem extends IQueryNode {
}
