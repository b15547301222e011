// Stand-in for the tree SQL model's SelectStatement.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A select statement: its union parts, in order.
 */
public final class SelectStatement extends QueryNode {

    private final List<UnionPart> unionParts;

    public SelectStatement(List<UnionPart> unionParts) {
        this.unionParts = new ArrayList<>(unionParts);
    }

    /**
     * The union parts: unmodifiable once sealed, live before.
     */
    public List<UnionPart> getUnionParts() {
        return view(unionParts);
    }

    @Override
    public SelectStatement deepCopyRaw(boolean keepSealed) {
        List<UnionPart> copies = new ArrayList<>();
        for (UnionPart unionPart : unionParts)
            copies.add(unionPart.deepCopyRaw(keepSealed));
        return copied(new SelectStatement(copies), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return unionParts;
    }

    @Override
    public String toString() {
        return unionParts.stream().map(String::valueOf).collect(Collectors.joining(" UNION "));
    }
}
