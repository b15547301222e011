// Stand-in for the comparator's ConfigurationModelIndex.
package com._1c.dmf.comparator;

import com._1c.dmf.model.configuration.ConfigurationModel;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.google.common.collect.ImmutableList;

import java.util.Collection;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Answers the parameter lookups from one configuration model: its entities, and the attributes
 * the entities model gives for an entity.
 */
public class ConfigurationModelIndex<E, A> implements IConfigurationModelIndex<E, A> {

    private final ConfigurationModel<E, A, ?> model;

    public ConfigurationModelIndex(ConfigurationModel<E, A, ?> model) {
        this.model = model;
    }

    @Override
    public ImmutableList<E> getEntitiesWithParameter(String paramName) {
        return filter(model.getEntitiesModel().getEntities(),
                entity -> model.getParameters(entity).has(paramName));
    }

    @Override
    public ImmutableList<E> getEntitiesWithParameterValue(String paramName, Object value) {
        return filter(model.getEntitiesModel().getEntities(),
                entity -> hasValue(model.getParameters(entity), paramName, value));
    }

    @Override
    public ImmutableList<A> getAttributesWithParameter(E entity, String paramName) {
        return filter(model.getEntitiesModel().getEntityAttributes(entity),
                attribute -> model.getParameters(entity, attribute).has(paramName));
    }

    @Override
    public ImmutableList<A> getAttributesWithParameterValue(E entity, String paramName, Object value) {
        return filter(model.getEntitiesModel().getEntityAttributes(entity),
                attribute -> hasValue(model.getParameters(entity, attribute), paramName, value));
    }

    private static boolean hasValue(ParameterCollection parameters, String name, Object value) {
        return parameters.has(name) && parameters.getValue(name).equals(value);
    }

    private static <T> ImmutableList<T> filter(Collection<T> items, Predicate<T> condition) {
        return ImmutableList.copyOf(StreamSupport.stream(items).filter(condition).collect(Collectors.toList()));
    }
}
