/*
 * Defines the column holder of G5 models, adding a short name and a type domain to the
 * comparator's generic column holder.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.comparator.parametersholders.IColumnParametersHolder;
import com._1c.dmf.comparator.parametersholders.IParametersHolder;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;

/**
 * T is the holder type of the owner, which the base interface keeps.
 */
public interface IColumnG5ParametersHolder<T extends IParametersHolder<ConfigurationMigrationModel>>
        extends IColumnParametersHolder<T, ConfigurationMigrationModel, IG5ComparisonContext> {

    ShortName getName();

    /**
     * ConverterPredicates reads the type lists and qualifiers from here.
     */
    TypeDomain getTypeDomain();
}
