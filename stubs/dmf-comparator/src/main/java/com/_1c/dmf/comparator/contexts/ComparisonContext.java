// Stand-in for the comparator's ComparisonContext.
package com._1c.dmf.comparator.contexts;

import com._1c.dmf.comparator.ConfigurationModelIndex;
import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.model.configuration.ConfigurationModel;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;
import java.util.Set;

/**
 * The comparator's own context: two models and their indices, the migrations per entity, the
 * convert expression per attribute and a row source (null for an entity-level context).
 */
public class ComparisonContext<AE, E, A, CM extends ConfigurationModel<E, A, ?>, M, RSPH>
        implements IAttributeComparisonContext<AE, E, A, CM, M, RSPH> {

    private final CM oldModel;
    private final CM newModel;
    private final ConfigurationModelIndex<E, A> oldIndex;
    private final ConfigurationModelIndex<E, A> newIndex;
    private final ImmutableMap<E, Set<M>> migrations;
    private final ImmutableMap<A, AE> convertExpressions;
    private final RSPH rowSource;

    public ComparisonContext(
            CM oldModel,
            CM newModel,
            Map<E, ? extends Set<M>> migrations,
            Map<A, AE> convertExpressions,
            RSPH rowSource
    ) {
        this.oldModel = oldModel;
        this.newModel = newModel;
        this.oldIndex = new ConfigurationModelIndex<>(oldModel);
        this.newIndex = new ConfigurationModelIndex<>(newModel);
        this.migrations = ImmutableMap.copyOf(migrations);
        this.convertExpressions = convertExpressions == null ? ImmutableMap.of() : ImmutableMap.copyOf(convertExpressions);
        this.rowSource = rowSource;
    }

    @Override
    public CM getOldConfigurationModel() {
        return oldModel;
    }

    @Override
    public CM getNewConfigurationModel() {
        return newModel;
    }

    @Override
    public IConfigurationModelIndex<E, A> getOldConfigurationModelIndex() {
        return oldIndex;
    }

    @Override
    public IConfigurationModelIndex<E, A> getNewConfigurationModelIndex() {
        return newIndex;
    }

    @Override
    public Set<M> getMigrations(E entity) {
        Set<M> result = migrations.get(entity);
        return result == null ? ImmutableSet.of() : result;
    }

    @Override
    public AE getConvertExpression(A attribute) {
        return convertExpressions.get(attribute);
    }

    @Override
    public RSPH getRowSource() {
        return rowSource;
    }
}
