/*
 * Binds the views-model holder contract to the old model. Unlike its new-model counterpart, the
 * comparator parent takes no reference to the other model's holder type.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.parametersholders.model.oldmodel.IOldEntitiesModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewsModelParametersHolder;

/**
 * The generic parent takes only the model and view types.
 */
public interface IOldViewsModelParametersHolder
  extends
  IOldEntitiesModelParametersHolder<
        ConfigurationMigrationModel,
        IOldViewsModelParametersHolder,
        IOldViewParametersHolder,
        IG5ComparisonContext>,
  IViewsModelParametersHolder<
      IOldViewsModelParametersHolder,
      IOldViewParametersHolder>
{
}
