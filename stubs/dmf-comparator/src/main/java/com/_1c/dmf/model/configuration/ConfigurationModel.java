// Stand-in for the comparator's ConfigurationModel.
package com._1c.dmf.model.configuration;

import com._1c.dmf.model.BaseEntitiesModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * An entities model with parameters of its entities and their attributes.
 */
public class ConfigurationModel<E, A, EM extends BaseEntitiesModel<E, A>> {

    private final EM entitiesModel;
    private final ImmutableMap<E, EntityAndAttributeParameters<A>> parameters;

    public ConfigurationModel(EM entitiesModel, Map<E, EntityAndAttributeParameters<A>> parameters) {
        this.entitiesModel = entitiesModel;
        this.parameters = ImmutableMap.copyOf(parameters);
    }

    public EM getEntitiesModel() {
        return entitiesModel;
    }

    public ParameterCollection getParameters(E entity) {
        EntityAndAttributeParameters<A> entry = parameters.get(entity);
        return entry == null ? ParameterCollection.empty() : entry.entityParameters;
    }

    public ParameterCollection getParameters(E entity, A attribute) {
        EntityAndAttributeParameters<A> entry = parameters.get(entity);
        ParameterCollection result = entry == null ? null : entry.attributeParameters.get(attribute);
        return result == null ? ParameterCollection.empty() : result;
    }

    /**
     * The parameters of one entity and of its attributes.
     */
    public static class EntityAndAttributeParameters<A> {

        private final ParameterCollection entityParameters;
        private final ImmutableMap<A, ParameterCollection> attributeParameters;

        public EntityAndAttributeParameters(
                ParameterCollection entityParameters,
                Map<A, ParameterCollection> attributeParameters
        ) {
            this.entityParameters = entityParameters;
            this.attributeParameters = ImmutableMap.copyOf(attributeParameters);
        }
    }
}
