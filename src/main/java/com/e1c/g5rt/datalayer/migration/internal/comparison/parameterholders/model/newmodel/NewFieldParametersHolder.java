/*
 * Binds the generic field parameter holder to the new configuration. The model it reads is the
 * comparison context's new configuration model. The holder it creates for a field's owning table
 * view is a NewViewParametersHolder, so moving from a field up to its view stays on the new side.
 * OldFieldParametersHolder makes the same two choices for the old side.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.FieldParametersHolder;

/**
 * Holder for a field.
 */
public final class NewFieldParametersHolder
    extends FieldParametersHolder<INewViewsModelParametersHolder, INewViewParametersHolder, INewFieldParametersHolder>
    implements INewFieldParametersHolder
{
    /**
     * Constructor.
     *
     * @param field
     *   the field.
     */
    public NewFieldParametersHolder(IField field)
    {
        super(field);
    }

    @Override
    protected ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context)
    {
        return context.getNewConfigurationModel();
    }

    @Override
    protected INewViewParametersHolder createEntityParametersHolder(ITableView entity)
    {
        // Each call builds a fresh holder around the given view, and nothing is cached here.
        return new NewViewParametersHolder(entity);
    }
}
