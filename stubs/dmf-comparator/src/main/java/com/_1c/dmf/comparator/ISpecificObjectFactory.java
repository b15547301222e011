// Stand-in for the comparator's ISpecificObjectFactory.
package com._1c.dmf.comparator;

import com._1c.dmf.comparator.contexts.IAttributeComparisonContext;
import com._1c.dmf.comparator.contexts.IEntityComparisonContext;
import com._1c.dmf.model.ServiceKind;
import com.google.common.collect.ImmutableSet;

import java.util.Collection;
import java.util.Map;

/**
 * Makes the objects of one kind of model that the generic comparator works with.
 */
public interface ISpecificObjectFactory<CM, EM, E, A, RS, AE, FE, M, C, CHM, ECTX, ACTX, OEPH, NEPH, NAPH, RSPH> {

    ECTX wrapEntityComparisonContext(IEntityComparisonContext<E, A, CM, M> context);

    ACTX wrapAttributeComparisonContext(IAttributeComparisonContext<AE, E, A, CM, M, RSPH> context);

    OEPH createOldEntityParametersHolder(E entity);

    NEPH createNewEntityParametersHolder(E entity);

    NAPH createNewAttributeParametersHolder(A attribute);

    M createMigration(
            E entity,
            RS rowSource,
            Collection<FE> filters,
            Map<? extends ServiceKind, AE> serviceExpressions,
            Map<A, AE> attributeExpressions);

    CHM createChangesModel(
            EM source,
            EM target,
            Collection<M> migrations,
            Collection<C> controls,
            Collection<ImmutableSet<E>> sourceEntityRelations,
            Collection<ImmutableSet<E>> targetEntityRelations);
}
