/*
 * Represents the old configuration's views model in the comparison. Its index hook returns the
 * context's old model index, and each view it covers is wrapped in an OldViewParametersHolder. It
 * is the target that NewViewsModelParametersHolder.getOldModel builds, constructed from the old
 * configuration's entities model.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.ViewsModelParametersHolder;

/**
 * Holder for the view model.
 */
public final class OldViewsModelParametersHolder
    extends ViewsModelParametersHolder<IOldViewsModelParametersHolder, IOldViewParametersHolder>
    implements IOldViewsModelParametersHolder
{
    /**
     * Constructor.
     *
     * @param viewsModel
     *   the view model.
     */
    public OldViewsModelParametersHolder(ViewsModel viewsModel)
    {
        super(viewsModel);
    }

    @Override
    protected IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context)
    {
        // Old-side and new-side holders read different indexes. Returning the new index here would
        // resolve old views against the new configuration.
        return context.getOldConfigurationModelIndex();
    }

    @Override
    protected IOldViewParametersHolder createViewParameterHolder(ITableView view)
    {
        return new OldViewParametersHolder(view);
    }
}
