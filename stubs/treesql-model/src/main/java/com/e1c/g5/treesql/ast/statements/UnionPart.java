// Stand-in for the tree SQL model's UnionPart.
package com.e1c.g5.treesql.ast.statements;

import com.e1c.g5.treesql.ast.IQueryNode;
import com.e1c.g5.treesql.ast.QueryNode;
import com.e1c.g5.treesql.ast.misc.DeepCopyableKt;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * One part of a select statement's union: its select list.
 */
public final class UnionPart extends QueryNode {

    private final List<ISelectListItem> selectList;

    public UnionPart(List<ISelectListItem> selectList) {
        this.selectList = new ArrayList<>(selectList);
    }

    /**
     * The select list: unmodifiable once sealed, live before.
     */
    public List<ISelectListItem> getSelectList() {
        return view(selectList);
    }

    @Override
    public UnionPart deepCopyRaw(boolean keepSealed) {
        List<ISelectListItem> copies = new ArrayList<>();
        for (ISelectListItem item : selectList)
            copies.add(DeepCopyableKt.deepCopy(item, keepSealed));
        return copied(new UnionPart(copies), keepSealed);
    }

    @Override
    protected List<? extends IQueryNode> children() {
        return selectList;
    }

    @Override
    public String toString() {
        return "SELECT " + selectList.stream().map(String::valueOf)
                .collect(Collectors.joining(", "));
    }
}
