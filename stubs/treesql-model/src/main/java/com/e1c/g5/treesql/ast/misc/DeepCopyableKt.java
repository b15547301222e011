// Stand-in for the tree SQL model's DeepCopyableKt.
package com.e1c.g5.treesql.ast.misc;

import com.e1c.g5.treesql.ast.IQueryNode;

/**
 * Typed deep copies of query nodes.
 */
public final class DeepCopyableKt {

    private DeepCopyableKt() {
    }

    /**
     * Returns {@link IQueryNode#deepCopyRaw} of the node, typed as the node.
     */
    @SuppressWarnings("unchecked")
    public static <T extends IQueryNode> T deepCopy(T node, boolean keepSealed) {
        return (T) node.deepCopyRaw(keepSealed);
    }
}
