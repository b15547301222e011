/*
 * Binds the generic field-holder contract to the old model: its type parameters are all set to the
 * three old-model interfaces, so each lookup through it yields old-model types.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel;

import com._1c.dmf.comparator.parametersholders.model.oldmodel.IOldAttributeParametersHolder;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;

/**
 * Both parents receive the same old-model triple, so the signatures they share agree on return
 * types.
 */
public interface IOldFieldParametersHolder
  extends
  IOldAttributeParametersHolder<
        ConfigurationMigrationModel,
        IField,
        IOldViewsModelParametersHolder,
        IOldViewParametersHolder,
        IOldFieldParametersHolder,
        IG5ComparisonContext>,
  IFieldParametersHolder<
      IOldViewsModelParametersHolder,
      IOldViewParametersHolder,
      IOldFieldParametersHolder>
{
}
