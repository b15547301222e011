// Stand-in for the tree SQL model's QueryNode.
package com.e1c.g5.treesql.ast;

import java.util.Collections;
import java.util.List;

/**
 * The base of the query nodes: holds the sealed flag.
 */
public abstract class QueryNode implements IQueryNode {

    private boolean sealed;

    @Override
    public final boolean isSealed() {
        return sealed;
    }

    @Override
    public final void seal() {
        sealed = true;
    }

    /**
     * The nodes right below this one.
     */
    protected abstract List<? extends IQueryNode> children();

    /**
     * Returns a list of this node: unmodifiable once the node is sealed, live before.
     */
    protected final <T> List<T> view(List<T> list) {
        return sealed ? Collections.unmodifiableList(list) : list;
    }

    /**
     * Seals the copy of this node when keepSealed is true and this node is sealed; returns it.
     */
    protected final <T extends IQueryNode> T copied(T copy, boolean keepSealed) {
        if (keepSealed && sealed)
            copy.seal();
        return copy;
    }
}
