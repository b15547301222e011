/*
 * Ties the generic view parameter holder to the old configuration. Every hook reads the old side
 * of the comparison context: the old model index, the old configuration model, and a views-model
 * holder wrapping that model's entities model. Fields of the view are wrapped in
 * OldFieldParametersHolder, which keeps a view and its fields on one configuration. Unlike
 * NewViewParametersHolder, it keeps the inherited toString.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.ViewParametersHolder;

/**
 * Holder for a view.
 */
public final class OldViewParametersHolder
    extends ViewParametersHolder<IOldViewsModelParametersHolder, IOldViewParametersHolder, IOldFieldParametersHolder>
    implements IOldViewParametersHolder
{
    /**
     * Constructor.
     *
     * @param view
     *   the view.
     */
    public OldViewParametersHolder(ITableView view)
    {
        super(view);
    }

    @Override
    protected IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context)
    {
        return context.getOldConfigurationModelIndex();
    }

    @Override
    protected ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context)
    {
        return context.getOldConfigurationModel();
    }

    @Override
    protected IOldViewsModelParametersHolder createEntitiesModelParametersHolder(IG5ComparisonContext context)
    {
        // Each call makes a new OldViewsModelParametersHolder. The context must hold an old
        // configuration model, because a null model makes the chained getEntitiesModel call throw.
        return new OldViewsModelParametersHolder(context.getOldConfigurationModel().getEntitiesModel());
    }

    @Override
    protected IOldFieldParametersHolder createFieldParametersHolder(IField field)
    {
        // Only old-side field holders are produced here, matching the old model index used above.
        return new OldFieldParametersHolder(field);
    }
}
