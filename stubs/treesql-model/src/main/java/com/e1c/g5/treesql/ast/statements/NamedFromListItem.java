// Stand-in for the tree SQL model's NamedFromListItem.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;

import java.util.List;
import java.util.Objects;

/**
 * A view used as a row source under an alias.
 */
public final class NamedFromListItem extends QueryNode implements IFromListItem {

    private final LongName view;
    private final ShortName alias;
    private final boolean only;

    public NamedFromListItem(LongName view, ShortName alias, boolean only) {
        this.view = Objects.requireNonNull(view);
        this.alias = Objects.requireNonNull(alias);
        this.only = only;
    }

    public LongName getView() {
        return view;
    }

    public ShortName getAlias() {
        return alias;
    }

    @Override
    public NamedFromListItem deepCopyRaw(boolean keepSealed) {
        return copied(new NamedFromListItem(view, alias, only), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return List.of();
    }

    @Override
    public String toString() {
        return (only ? "ONLY " : "") + view + " AS " + alias;
    }
}
