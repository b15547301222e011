/*
 * Binds the generic view-holder contract to the new model: its type parameters are set to the
 * three new-model interfaces, so field and model lookups return new-model holders.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.parametersholders.model.newmodel.INewEntityParametersHolder;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;

/**
 * Both parents get the same triple of new-model types, so the methods they share agree on return
 * types.
 */
public interface INewViewParametersHolder
  extends
  INewEntityParametersHolder<
      ConfigurationMigrationModel,
      ITableView,
      INewViewsModelParametersHolder,
      INewViewParametersHolder,
      INewFieldParametersHolder,
      IG5ComparisonContext>,
  IViewParametersHolder<
      INewViewsModelParametersHolder,
      INewViewParametersHolder,
      INewFieldParametersHolder>
{
}
