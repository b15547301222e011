// Stand-in for the tree SQL model's IQueryNode.
package com.e1c.g5.treesql.ast;

/**
 * A node of a query tree: it can be deep-copied and sealed.
 */
public interface IQueryNode {

    /**
     * Returns a copy with new nodes all the way down; a sealed node gives a sealed copy only when
     * keepSealed is true.
     */
    IQueryNode deepCopyRaw(boolean keepSealed);

    boolean isSealed();

    /**
     * Seals this node only; {@link IQueryNodeKt#sealDeep} seals the nodes below it too.
     */
    void seal();
}
