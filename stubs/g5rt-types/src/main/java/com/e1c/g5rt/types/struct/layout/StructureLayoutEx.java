// Stand-in for the platform's StructureLayoutEx.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QNames;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * A layout built field by field.
 */
public final class StructureLayoutEx implements IStructureLayoutEx {

    private final IG5StructuralType type;
    private final StructureRuntimeSupport runtimeSupport;
    private final List<Field> fields;

    private StructureLayoutEx(IG5StructuralType type, StructureRuntimeSupport runtimeSupport, List<Field> fields) {
        this.type = type;
        this.runtimeSupport = runtimeSupport;
        this.fields = Collections.unmodifiableList(new ArrayList<>(fields));
    }

    public static Builder builder(IG5StructuralType type, StructureRuntimeSupport runtimeSupport) {
        return new Builder(type, runtimeSupport);
    }

    @Override
    public IG5StructuralType getType() {
        return type;
    }

    @Override
    public List<Field> fields() {
        return fields;
    }

    @Override
    public StructureRuntimeSupport runtimeSupport() {
        return runtimeSupport;
    }

    /**
     * Collects the fields of a layout.
     */
    public static final class Builder {

        private final IG5StructuralType type;
        private final StructureRuntimeSupport runtimeSupport;
        private final List<Field> fields = new ArrayList<>();

        private Builder(IG5StructuralType type, StructureRuntimeSupport runtimeSupport) {
            this.type = type;
            this.runtimeSupport = runtimeSupport;
        }

        public Builder addFieldWithInitValue(QNames names, G5TypeSet types, boolean readOnly, boolean override,
                List<Object> annotations, Map<String, Object> primaryFacets, Map<String, Object> secondaryFacets,
                Object initValue) {
            fields.add(new LayoutField(names, types, readOnly, override, annotations, primaryFacets,
                    secondaryFacets, initValue));
            return this;
        }

        public StructureLayoutEx build() {
            return new StructureLayoutEx(type, runtimeSupport, fields);
        }
    }

    private static final class LayoutField implements Field {

        private final QNames names;
        private final G5TypeSet types;
        private final boolean readOnly;
        private final boolean override;
        private final List<Object> annotations;
        private final Map<String, Object> primaryFacets;
        private final Map<String, Object> secondaryFacets;
        private final Object initValue;

        private LayoutField(QNames names, G5TypeSet types, boolean readOnly, boolean override,
                List<Object> annotations, Map<String, Object> primaryFacets, Map<String, Object> secondaryFacets,
                Object initValue) {
            this.names = names;
            this.types = types;
            this.readOnly = readOnly;
            this.override = override;
            this.annotations = annotations;
            this.primaryFacets = primaryFacets;
            this.secondaryFacets = secondaryFacets;
            this.initValue = initValue;
        }

        @Override
        public QNames names() {
            return names;
        }

        @Override
        public G5TypeSet types() {
            return types;
        }

        @Override
        public boolean isReadOnly() {
            return readOnly;
        }

        @Override
        public boolean isOverride() {
            return override;
        }

        @Override
        public List<Object> getAnnotations() {
            return annotations;
        }

        @Override
        public Map<String, Object> primaryFacets() {
            return primaryFacets;
        }

        @Override
        public Map<String, Object> secondaryFacets() {
            return secondaryFacets;
        }

        @Override
        public Object computeInitValue() {
            return initValue;
        }
    }
}
