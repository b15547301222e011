// Stand-in for the tree SQL model's IQueryNodeKt.
package com.e1c.g5.treesql.ast;

/**
 * Functions on query nodes.
 */
public final class IQueryNodeKt {

    private IQueryNodeKt() {
    }

    /**
     * Seals the node and every node below it, and returns the node.
     */
    public static <T extends IQueryNode> T sealDeep(T node) {
        node.seal();
        if (node instanceof QueryNode)
            for (IQueryNode child : ((QueryNode) node).children())
                sealDeep(child);
        return node;
    }
}
