/*
 * Maps G5 types and values to wrapped target forms. Types with a primitive mirror pass through
 * unchanged. Enums and all other types get wrapper types whose unique id and names carry a fixed
 * prefix. targetTypeValue maps values the same way and rebuilds structures field by field, with
 * types, initial values and field values all mapped recursively. isTargetTypeId recognises the ids
 * the wrappers produce.
 */
package com.e1c.g5rt.datalayer.migration.comparison.model;

import com.e1c.g5.datalayer.typemirrors.g5.PrimitiveG5TypeMirrorRegistry;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.StructureLayoutEx;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class TargetModelUtils {

    private TargetModelUtils() {
    }

    /**
     * A null type gives null. Each non-primitive call creates a new wrapper object, so two calls
     * for the same type return different instances. The structural wrapper casts its argument to
     * G5SimpleType, so a non-enum type of another class fails with ClassCastException.
     */
    public static IG5Type targetType(IG5Type fullType) {
        if (fullType == null)
            return null;
        if (PrimitiveG5TypeMirrorRegistry.INSTANCE.findTypeMirror(fullType) != null) {
            return fullType;
        } else if (fullType instanceof G5EnumType) {
            return new EnumTargetTypeWrapper((G5EnumType) fullType);
        } else {
            return new StructuralTargetTypeWrapper(fullType);
        }
    }

    public static Object targetTypeValue(Object fullValue) {
        IG5Type fullType = G5Types.getTypeFromObjectOrThrow(fullValue);
        IG5Type targetType = targetType(fullType);
        // This is a reference comparison. It holds only when targetType returned its own argument,
        // which is the primitive case, so such values come back unwrapped.
        if (fullType == targetType) {
            return fullValue;
        }
        Object realValue = fullValue;
        // Enum values and other non-structure values keep their object and only gain the wrapper
        // type. Structures are rebuilt against the wrapped structural type.
        if (realValue instanceof G5Structure) {
            G5Structure structure = (G5Structure) realValue;
            StructureLayoutEx.Builder builder = StructureLayoutEx.builder((IG5StructuralType) targetType,
                    structure.getLayout().runtimeSupport());
            // Each field keeps its names, flags, annotations and facets, while its type set and
            // initial value are mapped. For example, a field typed by a nested structure gets that
            // structure's wrapper type, and a field whose type has a primitive mirror keeps its
            // type.
            for (IStructureLayoutEx.Field field : structure.getLayout().fields()) {
                builder.addFieldWithInitValue(
                        field.names(),
                        G5TypeSet.typeSet(StreamSupport.stream(field.types())
                                .map(TargetModelUtils::targetType)
                                .collect(Collectors.toList())),
                        field.isReadOnly(), field.isOverride(), field.getAnnotations(),
                        field.primaryFacets(), field.secondaryFacets(), targetTypeValue(field.computeInitValue())
                );
            }
            IStructureLayoutEx layout = builder.build();
            // Values are read from the original structure using the new layout's fields, in layout
            // order, and then mapped through targetTypeValue, so nested structures become wrapped
            // values inside the new instance.
            realValue = layout.runtimeSupport()
                    .createInstance(layout, StreamSupport.stream(layout.fields())
                            .map(f -> structure.getFieldValue(f))
                            .map(TargetModelUtils::targetTypeValue)
                            .toArray());
        }
        Object finalRealValue = realValue;
        return new ITargetTypeValueWrapper() {

            public IG5Type getG5Type() {
                return targetType;
            }

            @Override
            public Object getRealValue() {
                return finalRealValue;
            }
        };
    }

    /**
     * Recognises ids made by createTargetTypeId; a null id throws NullPointerException.
     */
    public static boolean isTargetTypeId(String typeId) {
        return typeId.startsWith(TARGET_TYPE_ID_PREFIX);
    }

    private static final String TARGET_TYPE_ID_PREFIX = "__TARGET_TYPE_IN_MIGRATION_";

    private static String createTargetTypeId(IG5Type realType) {
        return TARGET_TYPE_ID_PREFIX + realType;
    }

    /**
     * Keeps the real type's namespace and prefixes both the English and the Russian name. A type
     * named Order, for example, becomes the prefix followed by Order in each language.
     */
    private static QNames createTargetTypeName(G5SimpleType realType) {
        final QNames realName = realType.getQNames();
        return QNames.create(
                NamespaceTerm.create(realName.enNamespace(), realName.ruNamespace()),
                TARGET_TYPE_ID_PREFIX + realName.enName(),
                TARGET_TYPE_ID_PREFIX + realName.ruName()
        );
    }

    public interface ITargetTypeWrapper {
        IG5Type getRealType();
    }

    public interface ITargetTypeValueWrapper extends IG5TypeHolder {
        Object getRealValue();
    }

    /**
     * Wrapper for non-enum, non-primitive types. It reports itself as structural and overrides
     * only the unique id, the names and the real type.
     */
    private static class StructuralTargetTypeWrapper
            extends G5SimpleType
            implements ITargetTypeWrapper, IG5StructuralType {

        private final IG5Type realType;
        private final QNames qNames;

        private StructuralTargetTypeWrapper(IG5Type realType) {
            this.realType = realType;
            this.qNames = TargetModelUtils.createTargetTypeName((G5SimpleType) realType);
        }

        public String getUniqueId() {
            return TargetModelUtils.createTargetTypeId(realType);
        }
        @Override
        public QNames getQNames() {
            return qNames;
        }

        @Override
        public IG5Type getRealType() {
            return realType;
        }
    }

    private static class EnumTargetTypeWrapper extends G5EnumType implements ITargetTypeWrapper {

        private final G5EnumType realType;
        private final QNames qNames;

        private EnumTargetTypeWrapper(G5EnumType realType) {
            this.realType = realType;
            this.qNames = TargetModelUtils.createTargetTypeName(realType);
        }

        @Override
        public IG5Type getRealType() {
            return realType;
        }

        /**
         * Delegates to the wrapped enum, so the wrapper lists the same item objects as the real
         * type.
         */
        @Override
        public List<? extends IG5EnumItem> getItems() {
            return realType.getItems();
        }
        public String getUniqueId() {
            return TargetModelUtils.createTargetTypeId(realType);
        }

        @Override
        public QNames getQNames() {
            return qNames;
        }
    }
}
