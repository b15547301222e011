/*
 * Parameter pointer that looks a value up by name, bound to the migration model and G5 comparison
 * context.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;

/**
 * G5 ConfigurationMigrationModel NamedParameterPointer
 * См. @see {@link NamedParameterPointer}
 */
public final class NamedG5ParameterPointer<V>
        extends NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, V> {

    /**
     * The only way to create an instance, since the constructor is private.
     */
    public static <V> NamedG5ParameterPointer<V> param(String name) {
        return new NamedG5ParameterPointer<>(name);
    }

    /**
     * The name is passed to NamedParameterPointer unchanged.
     */
    private NamedG5ParameterPointer(String name) {
        super(name);
    }
}
