// Stand-in for the comparator's BaseEntitiesModel.
package com._1c.dmf.model;

import java.util.List;
import java.util.Set;

/**
 * A model of entities and their attributes.
 */
public interface BaseEntitiesModel<E, A> {

    Set<E> getEntities();

    List<A> getEntityAttributes(E entity);

    BaseCompatibilityMode getCompatibilityMode();
}
