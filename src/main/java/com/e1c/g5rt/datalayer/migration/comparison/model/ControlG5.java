/*
 * Creates migration controls. Each one pairs static info (a flag, a code and static parameters)
 * and a unique code with a row source built from a select statement. The two named factories
 * differ only in the flag they pass to ControlStaticInfo.staticInfo: true for criticalControl and
 * false for infoControl. Both delegate to control, the only route to the private constructor.
 */
package com.e1c.g5rt.datalayer.migration.comparison.model;

import com._1c.dmf.model.ControlStaticInfo;
import com._1c.dmf.model.changes.Control;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.IQueryNodeKt;
import com.e1c.g5.treesql.ast.misc.DeepCopyableKt;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem;

public final class ControlG5 extends Control<IFromListItem> {

    public static ControlG5 criticalControl(
            String code,
            String uniqueCode,
            SelectStatement controlSelect,
            Object... staticParameters
    ) {
        return control(
                ControlStaticInfo.staticInfo(true, code, staticParameters),
                uniqueCode,
                controlSelect
        );
    }

    public static ControlG5 infoControl(
            String code,
            String uniqueCode,
            SelectStatement controlSelect,
            Object... staticParameters
    ) {
        return control(
                ControlStaticInfo.staticInfo(false, code, staticParameters),
                uniqueCode,
                controlSelect
        );
    }

    /**
     * Only the deep copy goes into the subquery aliased control and gets sealed, so the caller's
     * own SelectStatement object is never handed to sealDeep.
     */
    public static ControlG5 control(
            ControlStaticInfo controlStaticInfo,
            String uniqueCode,
            SelectStatement controlSelect
    ) {
        // Wrap a copy of the select into a sealed subquery.
        return new ControlG5(
                controlStaticInfo,
                uniqueCode,
                IQueryNodeKt.sealDeep(
                        new SubQueryFromListItem(
                                DeepCopyableKt.deepCopy(controlSelect, false),
                                ShortName.unqualified("control")
                        )
                )
        );
    }

    /**
     * Private, so every instance goes through control and gets a sealed subquery row source.
     */
    private ControlG5(ControlStaticInfo controlStaticInfo, String uniqueCode, IFromListItem controlRowSource) {
        super(controlStaticInfo, uniqueCode, controlRowSource);
    }
}
