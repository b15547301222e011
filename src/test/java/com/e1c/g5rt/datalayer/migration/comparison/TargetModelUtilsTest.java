/*
 * Tests TargetModelUtils. targetType returns primitive types as they are and null for null. It
 * wraps enum and structure types into target types whose names and ids carry a prefix that
 * isTargetTypeId recognizes. targetTypeValue rebuilds a structure value under target types all the
 * way down through nested structures, keeping field values and metadata, and returns other values
 * unchanged.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.GEO;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.POINT;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils.ITargetTypeValueWrapper;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils.ITargetTypeWrapper;
import com.e1c.g5rt.types.G5EnumType;
import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.G5StructureType;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.IStructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.StructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.StructureRuntimeSupport;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5EnumItem;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Target-model types and values.
 */
class TargetModelUtilsTest {

    /**
     * A second structure type, used as the outer type that holds a POINT.
     */
    private static final G5StructureType LINE = new G5StructureType(QNames.create(GEO, "Line", "Линия"));
    private static final QNames X = QNames.create(GEO, "X", "Икс");
    private static final QNames START = QNames.create(GEO, "Start", "Начало");
    private static final QNames LABEL = QNames.create(GEO, "Label", "Метка");

    @Test
    void targetTypesKeepPrimitivesAndWrapEnumsAndStructures() {
        // The enum's single item returns the anonymous enum itself as its type, since this inside
        // the lambda is the enclosing instance.
        G5EnumType color = new G5EnumType() {
            // The list is built once, so getItems returns the same instance each time, which the
            // assertSame below depends on.
            private final List<IG5EnumItem> items = List.of(() -> this);

            @Override
            public QNames getQNames() {
                return QNames.create(GEO, "Color", "Цвет");
            }

            @Override
            public List<? extends IG5EnumItem> getItems() {
                return items;
            }
        };
        IG5Type targetColor = TargetModelUtils.targetType(color);
        IG5Type targetPoint = TargetModelUtils.targetType(POINT);

        assertSame(G5Types.STRING, TargetModelUtils.targetType(G5Types.STRING));
        assertNull(TargetModelUtils.targetType(null));
        assertSame(color, ((ITargetTypeWrapper) targetColor).getRealType());
        // The wrapper hands out the real enum's item list, not a copy.
        assertSame(color.getItems(), ((G5EnumType) targetColor).getItems());
        assertInstanceOf(IG5StructuralType.class, targetPoint);
        assertSame(POINT, ((ITargetTypeWrapper) targetPoint).getRealType());
        // Every name of the type gets the prefix "__TARGET_TYPE_IN_MIGRATION_", in both languages.
        assertEquals(QNames.create(GEO, "__TARGET_TYPE_IN_MIGRATION_Point", "__TARGET_TYPE_IN_MIGRATION_Точка"),
                ((G5SimpleType) targetPoint).getQNames());
        // The id is the prefix followed by POINT's string form.
        assertEquals("__TARGET_TYPE_IN_MIGRATION_" + POINT, targetPoint.serializeById());
        assertTrue(TargetModelUtils.isTargetTypeId(targetColor.serializeById()));
        // A plain structure's id is not a target id, which is how Fixture assigns POINT to the old
        // side.
        assertFalse(TargetModelUtils.isTargetTypeId(POINT.serializeById()));
    }

    @Test
    void structureValuesAreRebuiltAllTheWayDown() {
        // X holds NUMBER and is read-only, not overriding; it has one annotation, one primary and
        // one secondary facet, and initial value 0.
        IStructureLayoutEx pointLayout = StructureLayoutEx.builder(POINT, StructureRuntimeSupport.INSTANCE)
                .addFieldWithInitValue(X, G5TypeSet.typeSet(List.of(G5Types.NUMBER)), true, false, List.of("a"),
                        Map.of("p", 1), Map.of("s", 2), 0)
                .build();
        // An origin point with X = 7.
        G5Structure origin = pointLayout.runtimeSupport().createInstance(pointLayout, 7);
        // Label comes first and Start second; Start holds a POINT, overrides, and starts as
        // origin.
        IStructureLayoutEx lineLayout = StructureLayoutEx.builder(LINE, StructureRuntimeSupport.INSTANCE)
                .addFieldWithInitValue(LABEL, G5TypeSet.typeSet(List.of(G5Types.STRING)), false, false, List.of(),
                        Map.of(), Map.of(), "")
                .addFieldWithInitValue(START, G5TypeSet.typeSet(List.of(POINT)), false, true, List.of(), Map.of(), Map.of(),
                        origin)
                .build();
        // A line labelled "edge" whose start is origin.
        G5Structure line = lineLayout.runtimeSupport().createInstance(lineLayout, "edge", origin);

        ITargetTypeValueWrapper target = (ITargetTypeValueWrapper) TargetModelUtils.targetTypeValue(line);
        G5Structure targetLine = (G5Structure) target.getRealValue();
        // Start is index 1 because Label was added first.
        IStructureLayoutEx.Field start = targetLine.getLayout().fields().get(1);
        // The nested point is wrapped as well, not left as the old-model value.
        ITargetTypeValueWrapper targetStart = (ITargetTypeValueWrapper) targetLine.getFieldValue(start);
        G5Structure targetOrigin = (G5Structure) targetStart.getRealValue();
        IStructureLayoutEx.Field x = targetOrigin.getLayout().fields().get(0);

        assertEquals(TargetModelUtils.targetType(LINE), target.getG5Type());
        assertEquals(target.getG5Type(), targetLine.getG5Type());
        assertEquals("edge", targetLine.getFieldValue(targetLine.getLayout().fields().get(0)));
        // Field types are rewritten to the target POINT.
        assertEquals(G5TypeSet.typeSet(List.of(TargetModelUtils.targetType(POINT))), start.types());
        assertTrue(start.isOverride());
        // The initial value is converted too, so it also carries the target POINT type.
        assertEquals(TargetModelUtils.targetType(POINT), ((IG5TypeHolder) start.computeInitValue()).getG5Type());
        assertEquals(TargetModelUtils.targetType(POINT), targetOrigin.getG5Type());
        // The nested field keeps its value 7.
        assertEquals(7, targetOrigin.getFieldValue(x));
        // Names, read-only flag, annotations, both facet maps and the initial value 0 are carried
        // over unchanged.
        assertEquals(List.of(X, true, List.of("a"), Map.of("p", 1), Map.of("s", 2), 0),
                List.of(x.names(), x.isReadOnly(), x.getAnnotations(), x.primaryFacets(), x.secondaryFacets(),
                        x.computeInitValue()));
        // A value that is not a structure comes back as the same instance.
        assertSame("text", TargetModelUtils.targetTypeValue("text"));
    }
}
