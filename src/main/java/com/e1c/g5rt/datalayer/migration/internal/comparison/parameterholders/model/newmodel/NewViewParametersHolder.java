/*
 * Ties the generic view parameter holder to the new configuration. Every hook reads the new side
 * of the comparison context: the new model index, the new configuration model, and a views-model
 * holder built from that model's entities model. Fields of the view are wrapped in
 * NewFieldParametersHolder, so a view and its fields are resolved against the same configuration.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.ViewParametersHolder;

/**
 * Holder for a view.
 */
public final class NewViewParametersHolder
    extends ViewParametersHolder<INewViewsModelParametersHolder, INewViewParametersHolder, INewFieldParametersHolder>
    implements INewViewParametersHolder
{
    /**
     * Constructor.
     *
     * @param view
     *   the view.
     */
    public NewViewParametersHolder(ITableView view)
    {
        super(view);
    }

    @Override
    protected IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context)
    {
        return context.getNewConfigurationModelIndex();
    }

    @Override
    protected ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context)
    {
        return context.getNewConfigurationModel();
    }

    @Override
    protected INewViewsModelParametersHolder createEntitiesModelParametersHolder(IG5ComparisonContext context)
    {
        // Each call creates a separate NewViewsModelParametersHolder from the new configuration's
        // entities model. The context must already hold a new configuration model, or the chained
        // call fails with a NullPointerException.
        return new NewViewsModelParametersHolder(context.getNewConfigurationModel().getEntitiesModel());
    }

    @Override
    protected INewFieldParametersHolder createFieldParametersHolder(IField field)
    {
        return new NewFieldParametersHolder(field);
    }

    @Override
    public String toString()
    {
        // The literal is marked as not to be externalized for translation. The rest of the text
        // comes from the view's own toString.
        return "Holder for: " + getView().toString(); //$NON-NLS-1$
    }
}
