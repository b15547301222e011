/*
 * Row-source holder for from-list items of G5 queries, typed to IFromListItem sources and their
 * fields. Fields are looked up by short name.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.comparator.parametersholders.IRowSourceParametersHolder;
import com._1c.dmf.model.ServiceKind;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;

import java.util.Collections;
import java.util.Map;

/**
 * IRowSourceParametersHolder for G5 from list items
 */
public interface IFromListItemParametersHolder
        extends IRowSourceParametersHolder<ConfigurationMigrationModel, IFromListItem, IExpression,
        IFromListItemParametersHolder, IFromListItemFieldParametersHolder, IG5ComparisonContext> {

    /**
     * Narrows the inherited return type to IFromListItem.
     */
    @Override
    IFromListItem getRowSource();

    IFromListItemFieldParametersHolder getField(ShortName name);

    /**
     * Returns null when no field has the given name, unlike getField.
     */
    @Nullable
    IFromListItemFieldParametersHolder findField(ShortName name);

    @Deprecated
    default Map<? extends ServiceKind, IExpression> getServiceExpressions() {
        // The default gives an empty map, so implementations that do not override it offer no
        // service expressions.
        return Collections.emptyMap();
    }
}
