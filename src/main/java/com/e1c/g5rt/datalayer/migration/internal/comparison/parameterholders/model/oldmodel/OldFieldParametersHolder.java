/*
 * Binds the generic field parameter holder to the old configuration. Its model is the comparison
 * context's old configuration model. The holder it creates for a field's owning table view is an
 * OldViewParametersHolder, so moving from a field to its view never crosses to the new side. It
 * mirrors NewFieldParametersHolder with the old-side choices.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.FieldParametersHolder;

/**
 * Holder for a field.
 */
public final class OldFieldParametersHolder
    extends FieldParametersHolder<IOldViewsModelParametersHolder, IOldViewParametersHolder, IOldFieldParametersHolder>
    implements IOldFieldParametersHolder
{
    /**
     * Constructor.
     *
     * @param field
     *   the field.
     */
    public OldFieldParametersHolder(IField field)
    {
        super(field);
    }

    @Override
    protected ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context)
    {
        return context.getOldConfigurationModel();
    }

    @Override
    protected IOldViewParametersHolder createEntityParametersHolder(ITableView entity)
    {
        // Each call builds a fresh holder, and the view is passed through unchanged.
        return new OldViewParametersHolder(entity);
    }
}
