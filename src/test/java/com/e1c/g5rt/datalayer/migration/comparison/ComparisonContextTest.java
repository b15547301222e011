/*
 * Tests the contexts that the factory wraps around the comparator's ComparisonContext, using the
 * shared Fixture's view context. They check delegation to the host's models, migrations, convert
 * expressions and row source. They also check the extended model index, which adds multiple
 * fields, and the get/find split in blueprint and mirror lookups. Finally they check that
 * target-model types resolve through the new side while other types resolve through the old side.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.POINT;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.field;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;
import com.e1c.g5.datalayer.typemirrors.g5.PrimitiveG5TypeMirrorRegistry;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.CastExpression;
import com.e1c.g5.treesql.ast.expressions.value.FieldExpression;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The comparison contexts that the factory wraps around the comparator's context.
 */
class ComparisonContextTest {

    private final Fixture fixture = new Fixture();
    private final IViewComparisonContext context = fixture.viewContext;
    /**
     * The target-model counterpart of POINT; only the new side's registry mirrors it.
     */
    private final IG5Type targetPoint = TargetModelUtils.targetType(POINT);

    @Test
    void contextsDelegateToTheComparatorAndKnowBothSides() {
        MigrationG5 migration = fixture.factory.createMigration(fixture.neu.products, fixture.rowSource.getRowSource(),
                List.of(), Map.of(), Map.of());
        // A separate host with a migration map and null field expressions and row source, used
        // only for getMigrations.
        IViewComparisonContext withMigration = fixture.factory.wrapEntityComparisonContext(
                new com._1c.dmf.comparator.contexts.ComparisonContext<>(fixture.old.model, fixture.neu.model,
                        Map.of(fixture.neu.products, Set.of(migration)), null, null));

        assertSame(fixture.old.model, context.getOldConfigurationModel());
        assertSame(fixture.neu.model, context.getNewConfigurationModel());
        assertSame(fixture.old.model.getEntitiesModel(), context.getOldViewsModel().getViewsModel());
        assertSame(fixture.neu.model.getEntitiesModel(), context.getNewViewsModel().getViewsModel());
        assertEquals(Set.of(migration), withMigration.getMigrations(fixture.neu.products));
        assertSame(fixture.descriptionExpression, fixture.fieldContext.getConvertExpression(fixture.neu.description));
        assertSame(fixture.rowSource, fixture.fieldContext.getRowSource());
        // Only the second index of the new Products view is reported as incorrect.
        assertEquals(Set.of(fixture.neu.products.getIndices().get(1)),
                context.getIncorrectIndices(fixture.factory.createNewEntityParametersHolder(fixture.neu.products)));
        assertSame(POINT, context.getOldBlueprint(POINT).getType());
        assertSame(targetPoint, context.getNewBlueprint(targetPoint).getType());
        // Primitive types are served as the same instance from PrimitiveG5TypeMirrorRegistry.
        assertSame(PrimitiveG5TypeMirrorRegistry.INSTANCE.findTypeMirror(G5Types.STRING), context.getOldTypeMirror(G5Types.STRING));
        assertEquals(targetPoint.serializeById(), ((StructuralTypeMirror) context.getNewTypeMirror(targetPoint)).getHostTypeId());
    }

    @Test
    void modelIndicesAddTheMultipleFieldsThatTheBaseIndexLeavesOut() {
        // The wrapped index and the host's own index are compared over the same old model.
        IConfigurationModelIndex<ITableView, IField> index = fixture.fieldContext.getOldConfigurationModelIndex();
        IConfigurationModelIndex<ITableView, IField> base = fixture.host.getOldConfigurationModelIndex();

        // The wrapped index lists Tags after Price and Code, in that order.
        assertEquals(List.of(fixture.old.price, fixture.old.code, fixture.old.tags),
                List.copyOf(index.getAttributesWithParameter(fixture.old.products, "column")));
        assertEquals(List.of(fixture.old.tags),
                List.copyOf(index.getAttributesWithParameterValue(fixture.old.products, "column", "tags")));
        assertEquals(List.of(fixture.old.price),
                List.copyOf(index.getAttributesWithParameterValue(fixture.old.products, "column", "price")));
        // For Orders the wrapped index agrees with the base index.
        assertEquals(base.getAttributesWithParameter(fixture.old.orders, "key"),
                index.getAttributesWithParameter(fixture.old.orders, "key"));
        assertEquals(List.of(fixture.old.products), List.copyOf(index.getEntitiesWithParameter("reference")));
        // The new side's Products carries table=goods, so the value lookup finds it there.
        assertEquals(List.of(fixture.neu.products),
                List.copyOf(context.getNewConfigurationModelIndex().getEntitiesWithParameterValue("table", "goods")));
    }

    @Test
    void getLookupsThrowWhereFindLookupsGiveNull() {
        // find lookups return null where the matching get lookups throw NoSuchElementException:
        // STRING has no blueprint, the old side has no mirror for targetPoint, and the new side
        // has no mirror for POINT.
        assertNull(context.findOldBlueprint(G5Types.STRING));
        assertThrows(NoSuchElementException.class, () -> context.getOldBlueprint(G5Types.STRING));
        assertThrows(NoSuchElementException.class, () -> context.getNewBlueprint(G5Types.NUMBER));
        assertNull(context.findOldTypeMirror(targetPoint));
        assertThrows(NoSuchElementException.class, () -> context.getOldTypeMirror(targetPoint));
        assertNull(context.findNewTypeMirror(POINT));
        assertThrows(NoSuchElementException.class, () -> context.getNewTypeMirror(POINT));
    }

    @Test
    void targetModelTypesResolveOnTheNewSideAndOthersOnTheOld() {
        FieldExpression operand = field("t", "pos");

        // The same operand is cast once to a new-side type and once to an old-side type.
        CastExpression toTarget = context.cast(operand, targetPoint);
        CastExpression toOld = context.cast(operand, POINT);

        assertEquals(targetPoint.serializeById(), ((StructuralTypeMirror) toTarget.getType()).getHostTypeId());
        assertEquals(POINT.serializeById(), ((StructuralTypeMirror) toOld.getType()).getHostTypeId());
        // The cast holds a copy of the operand with the same field name, not the operand itself.
        assertNotSame(operand, toOld.getOperand());
        assertEquals(operand.getFieldName(), ((FieldExpression) toOld.getOperand()).getFieldName());
        // Old structures get slot shift 0 and target structures get 1, from the two shift mappings
        // given to the factory.
        assertEquals(0, context.getStructureSlotsShift((StructuralTypeMirror) toOld.getType()));
        assertEquals(1, context.getStructureSlotsShift((StructuralTypeMirror) toTarget.getType()));
    }
}
