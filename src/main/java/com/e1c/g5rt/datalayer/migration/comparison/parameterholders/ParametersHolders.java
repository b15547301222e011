/*
 * Static factories creating from-list item holders either from a view holder of the old model or
 * from a query tied to a view. The query overloads fill in missing arguments with empty
 * collections and pass them along until the four-argument form creates the holder.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.ViewAssociatedQueryFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.ViewFromListItemParametersHolder;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * Has only static members and a private constructor.
 */
public final class ParametersHolders {

    /**
     * Wraps a holder of the old model as a row source.
     */
    public static IFromListItemParametersHolder fromView(IOldViewParametersHolder view) {
        return new ViewFromListItemParametersHolder(view);
    }

    public static IFromListItemParametersHolder fromQuery(SelectStatement query,
                                                          IViewParametersHolder<?, ?, ?> associatedView) {
        // Called with an empty map as its third argument, so the query has no extra parameters.
        return fromQuery(query, associatedView, ImmutableMap.of());
    }

    /**
     * For query-wide parameters without per-field ones.
     */
    public static IFromListItemParametersHolder fromQuery(SelectStatement query,
                                                          IViewParametersHolder<?, ?, ?> associatedView,
                                                          ParameterCollection additionalParameters) {
        // Passes an empty map for per-field parameters, reaching the four-argument form.
        return fromQuery(query, associatedView, additionalParameters, ImmutableMap.of());
    }

    /**
     * For per-field parameters keyed by field short name, without query-wide ones.
     */
    public static IFromListItemParametersHolder fromQuery(SelectStatement query,
                                                          IViewParametersHolder<?, ?, ?> associatedView,
                                                          Map<ShortName, ParameterCollection> additionalFieldParameters) {
        // ParameterCollection.empty() fills the missing query-wide parameters.
        return fromQuery(query, associatedView, ParameterCollection.empty(), additionalFieldParameters);
    }

    public static IFromListItemParametersHolder fromQuery(SelectStatement query,
                                                          IViewParametersHolder<?, ?, ?> associatedView,
                                                          ParameterCollection additionalParameters,
                                                          Map<ShortName, ParameterCollection> additionalFieldParameters) {
        // The only query overload that creates a holder; every other query overload delegates
        // here.
        return new ViewAssociatedQueryFromListItemParametersHolder(query, associatedView,
                additionalParameters, additionalFieldParameters);
    }

    /**
     * Blocks instantiation.
     */
    private ParametersHolders() {
    }
}
