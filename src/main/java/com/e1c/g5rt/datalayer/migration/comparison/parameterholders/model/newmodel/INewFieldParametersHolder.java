/*
 * Binds the generic field-holder contract to the new model: the self-referencing type parameters
 * are all set to the three new-model interfaces, so each lookup through it yields new-model types.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel;

import com._1c.dmf.comparator.parametersholders.model.newmodel.INewAttributeParametersHolder;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;

/**
 * Both parents receive the same model, view and field triple, so the signatures they share agree
 * on return types.
 */
public interface INewFieldParametersHolder
  extends
  INewAttributeParametersHolder<
        ConfigurationMigrationModel,
        IField,
        INewViewsModelParametersHolder,
        INewViewParametersHolder,
        INewFieldParametersHolder,
        IG5ComparisonContext>,
  IFieldParametersHolder<
      INewViewsModelParametersHolder,
      INewViewParametersHolder,
      INewFieldParametersHolder>
{
}
