// Stand-in for the comparator's Migration.
package com._1c.dmf.model.changes;

import com._1c.dmf.model.ServiceKind;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

/**
 * How the rows of one entity are made: a row source, filters, service and attribute expressions.
 */
public class Migration<E, A, RS, AE, FE> {

    private final E entity;
    private final RS rowSource;
    private final ImmutableList<FE> filters;
    private final ImmutableMap<ServiceKind, AE> serviceExpressions;
    private final ImmutableMap<A, AE> attributeExpressions;

    public Migration(
            E entity,
            RS rowSource,
            ImmutableList<FE> filters,
            ImmutableMap<ServiceKind, AE> serviceExpressions,
            ImmutableMap<A, AE> attributeExpressions
    ) {
        this.entity = entity;
        this.rowSource = rowSource;
        this.filters = filters;
        this.serviceExpressions = serviceExpressions;
        this.attributeExpressions = attributeExpressions;
    }

    public E getEntity() {
        return entity;
    }

    public RS getRowSource() {
        return rowSource;
    }

    public ImmutableList<FE> getFilters() {
        return filters;
    }

    public ImmutableMap<ServiceKind, AE> getServiceExpressions() {
        return serviceExpressions;
    }

    public ImmutableMap<A, AE> getAttributeExpressions() {
        return attributeExpressions;
    }
}
