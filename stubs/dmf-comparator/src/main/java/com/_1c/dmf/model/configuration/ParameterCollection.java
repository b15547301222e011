// Stand-in for the comparator's ParameterCollection.
package com._1c.dmf.model.configuration;

import com.google.common.collect.ImmutableMap;

import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Named parameters of an entity or an attribute. Not a Map on purpose.
 */
public final class ParameterCollection {

    private static final ParameterCollection EMPTY = new ParameterCollection(ImmutableMap.of());

    private final ImmutableMap<String, Object> parameters;

    private ParameterCollection(ImmutableMap<String, Object> parameters) {
        this.parameters = parameters;
    }

    public static ParameterCollection empty() {
        return EMPTY;
    }

    public static ParameterCollection of(Map<String, ?> parameters) {
        return new ParameterCollection(ImmutableMap.copyOf(parameters));
    }

    public boolean has(String name) {
        return parameters.containsKey(name);
    }

    public Object getValue(String name) {
        Object value = parameters.get(name);
        if (value == null) {
            throw new NoSuchElementException("No parameter " + name);
        }
        return value;
    }

    @Override
    public String toString() {
        return parameters.toString();
    }
}
