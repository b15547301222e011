/*
 * Holds the configuration of the views under comparison. The base model keeps each view's own
 * parameters and its per-field parameters. This subclass adds parameters for the fields of
 * structural types, keyed first by type and then by qualified field name. Instances come only from
 * the nested builder: repeated add calls collect views and parameters, and one build call creates
 * the ViewsModel and the immutable maps.
 */
package com.e1c.g5rt.datalayer.migration.comparison.model;

import com._1c.dmf.model.configuration.ConfigurationModel;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QName;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Map;

public final class ConfigurationMigrationModel extends ConfigurationModel<ITableView, IField, ViewsModel> {

    /**
     * Параметры полей структура. {@link ConfigurationModel} работает только с параметрами сущностей и их атрибутов.
     */
    private final ImmutableMap<IG5StructuralType, ImmutableMap<QName, ParameterCollection>> structuralTypesParameters;

    private ConfigurationMigrationModel(
            ViewsModel entitiesModel,
            ImmutableMap<ITableView, ConfigurationModel.EntityAndAttributeParameters<IField>> parameters,
            ImmutableMap<IG5StructuralType, ImmutableMap<QName, ParameterCollection>> structuralTypesParameters
    ) {
        super(entitiesModel, parameters);
        this.structuralTypesParameters = structuralTypesParameters;
    }

    /**
     * An unregistered structural type makes the first get return null, so the second call throws
     * NullPointerException. A registered type with an unknown field returns null.
     */
    public ParameterCollection getParameters(IG5StructuralType structuralType, QName field) {
        return structuralTypesParameters.get(structuralType).get(field);
    }

    public static class ConfigurationMigrationModelBuilder {
        ImmutableSet.Builder<ITableView> views = ImmutableSet.builder();
        ImmutableMap.Builder<ITableView, EntityAndAttributeParameters<IField>> parameters = ImmutableMap.builder();

        ImmutableMap.Builder<IG5StructuralType, ImmutableMap<QName, ParameterCollection>> structuralTypesParameters =
                ImmutableMap.builder();

        public static ConfigurationMigrationModelBuilder builder() {
            return new ConfigurationMigrationModelBuilder();
        }

        private ConfigurationMigrationModelBuilder() {
        }

        /**
         * The view set drops a repeated view, but the map builder keeps both entries, so build
         * throws IllegalArgumentException on the duplicate key. The field map is copied, so later
         * changes the caller makes to it are not seen.
         */
        public void addEntity(
                ITableView view,
                ParameterCollection viewParameters,
                Map<IField, ParameterCollection> parameters
        ) {
            views.add(view);
            this.parameters.put(view,
                    new EntityAndAttributeParameters<>(viewParameters, ImmutableMap.copyOf(parameters)));
        }

        public void addStructuralType(
                IG5StructuralType type,
                Map<QName, ParameterCollection> parameters
        ) {
            // Adding the same type twice also makes build fail on the duplicate key.
            this.structuralTypesParameters.put(type, ImmutableMap.copyOf(parameters));
        }

        public ConfigurationMigrationModel build() {
            return new ConfigurationMigrationModel(
                    new ViewsModel(views.build()),
                    parameters.build(),
                    structuralTypesParameters.build()
            );
        }
    }
}
