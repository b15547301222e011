// Stand-in for the comparator's IConfigurationModelIndex.
package com._1c.dmf.comparator;

import java.util.Collection;

/**
 * Finds the entities and attributes of a configuration model by their parameters.
 */
public interface IConfigurationModelIndex<E, A> {

    Collection<E> getEntitiesWithParameter(String paramName);

    Collection<E> getEntitiesWithParameterValue(String paramName, Object value);

    Collection<A> getAttributesWithParameter(E entity, String paramName);

    Collection<A> getAttributesWithParameterValue(E entity, String paramName, Object value);
}
