// Stand-in for the tree SQL model's SubQueryFromListItem.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;

import java.util.List;
import java.util.Objects;

/**
 * A select statement used as a row source under an alias.
 */
public final class SubQueryFromListItem extends QueryNode implements IFromListItem {

    private final SelectStatement query;
    private final ShortName alias;

    public SubQueryFromListItem(SelectStatement query, ShortName alias) {
        this.query = Objects.requireNonNull(query);
        this.alias = Objects.requireNonNull(alias);
    }

    public SelectStatement getQuery() {
        return query;
    }

    public ShortName getAlias() {
        return alias;
    }

    @Override
    public SubQueryFromListItem deepCopyRaw(boolean keepSealed) {
        return copied(new SubQueryFromListItem(query.deepCopyRaw(keepSealed), alias), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return List.of(query);
    }

    @Override
    public String toString() {
        return "(" + query + ") AS " + alias;
    }
}
