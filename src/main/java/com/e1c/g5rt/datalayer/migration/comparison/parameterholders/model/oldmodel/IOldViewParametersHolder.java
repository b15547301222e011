/*
 * Binds the generic view-holder contract to the old model: its type parameters are set to the
 * three old-model interfaces, so field and model lookups return old-model holders.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.parametersholders.model.oldmodel.IOldEntityParametersHolder;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;

/**
 * Both parents get the same triple of old-model types, so the methods they share agree on return
 * types.
 */
public interface IOldViewParametersHolder
  extends
  IOldEntityParametersHolder<
      ConfigurationMigrationModel,
      ITableView,
      IOldViewsModelParametersHolder,
      IOldViewParametersHolder,
      IOldFieldParametersHolder,
      IG5ComparisonContext>,
  IViewParametersHolder<
      IOldViewsModelParametersHolder,
      IOldViewParametersHolder,
      IOldFieldParametersHolder>
{
}
