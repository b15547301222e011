/*
 * Binds the views-model holder contract to the new model. Unlike the new field and view holders,
 * its comparator parent also takes IOldViewsModelParametersHolder, which ties the new views model
 * to the old-model holder type.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.parametersholders.model.newmodel.INewEntitiesModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;

/**
 * The generic views-model parent takes only the model and view types, because it has no
 * field-level lookups of its own.
 */
public interface INewViewsModelParametersHolder
  extends
  INewEntitiesModelParametersHolder<
        ConfigurationMigrationModel,
        INewViewsModelParametersHolder,
        INewViewParametersHolder,
        IOldViewsModelParametersHolder,
        IG5ComparisonContext>,
  IViewsModelParametersHolder<
        INewViewsModelParametersHolder,
        INewViewParametersHolder>
{
}
