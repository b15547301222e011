// Stand-in for the comparator's IConverterStorage.
package com._1c.dmf.comparator.converters;

import java.util.Set;

/**
 * The converters the comparator runs for entities, filters, attributes and controls.
 */
public interface IConverterStorage<CM, AE, FE, E, A, RS, C, ECTX, ACTX, OEPH, NEPH, NAPH, RSPH> {

    Set<? extends IEntityConverter<CM, NEPH, RSPH, ECTX>> getEntityConverters();

    Set<? extends IFilterConverter<CM, FE, AE, NEPH, ACTX>> getFilterConverters();

    Set<? extends IAttributeConverter<CM, AE, NAPH, ACTX>> getAttributeConverters();

    Set<? extends IControlConverter<CM, RS, C, NEPH, ECTX>> getControlConverters();
}
