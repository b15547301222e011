/*
 * Represents the new configuration's views model in the comparison. Its index hook returns the
 * context's new model index, and each view is wrapped in a NewViewParametersHolder. getOldModel
 * gives code that starts from the new views model a way to reach the matching old-side holder.
 * Both sides are built from the same IG5ComparisonContext, which therefore has to carry both
 * configuration models.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.ViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel.OldViewsModelParametersHolder;

/**
 * Holder for the view model.
 */
public final class NewViewsModelParametersHolder
    extends ViewsModelParametersHolder<INewViewsModelParametersHolder, INewViewParametersHolder>
    implements INewViewsModelParametersHolder
{
    /**
     * Constructor.
     *
     * @param viewsModel
     *   the view model.
     */
    public NewViewsModelParametersHolder(ViewsModel viewsModel)
    {
        super(viewsModel);
    }

    @Override
    public IOldViewsModelParametersHolder getOldModel(IG5ComparisonContext comparisonContext)
    {
        // Each call builds a new OldViewsModelParametersHolder from the old configuration's
        // entities model. Nothing is cached, so two calls return distinct holders that wrap the
        // same views model.
        return new OldViewsModelParametersHolder(comparisonContext.getOldConfigurationModel().getEntitiesModel());
    }

    @Override
    protected IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context)
    {
        // Returning the new index keeps view lookups for this holder inside the new configuration.
        return context.getNewConfigurationModelIndex();
    }

    @Override
    protected INewViewParametersHolder createViewParameterHolder(ITableView view)
    {
        return new NewViewParametersHolder(view);
    }
}
