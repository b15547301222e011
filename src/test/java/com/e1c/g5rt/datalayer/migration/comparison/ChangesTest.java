/*
 * Tests migrations, the changes model and controls against a Fixture that provides the factory,
 * both sides and a row source. JUnit creates a new test instance for each method, so every test
 * gets a fresh Fixture and a fresh single-column select aliased Description. The tests check that
 * a migration keeps what it was given at creation, that the changes model deduplicates and orders
 * its inputs, and that a control seals a copy of the caller's select.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.column;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.field;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.select;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.model.ServiceKind;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.ExpressionSelectListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.model.ChangesG5Model;
import com.e1c.g5rt.datalayer.migration.comparison.model.ControlG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.google.common.collect.ImmutableSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Migrations, the changes model and controls.
 */
class ChangesTest {

    private final Fixture fixture = new Fixture();
    private final SelectStatement select = select(column("descr", "Description"));

    @Test
    void migrationKeepsItsInputsAsTheyWereGiven() {
        // Mutable collections, so that the test can change them after the migration is created.
        List<IExpression> filters = new ArrayList<>(List.of(field("t", "active")));
        Map<ServiceKind, IExpression> service = new HashMap<>();
        Map<IField, IExpression> fields = new HashMap<>(Map.of(fixture.neu.description, fixture.descriptionExpression));

        MigrationG5 migration = fixture.factory.createMigration(fixture.neu.products, fixture.rowSource.getRowSource(),
                filters, service, fields);
        // Each of the three inputs is changed after creation; the assertions below expect the
        // migration to still show the original contents.
        filters.clear();
        // An anonymous ServiceKind gives a key that cannot already be present.
        service.put(new ServiceKind() { }, field("t", "version"));
        fields.put(fixture.neu.price, field("t", "cost"));

        assertSame(fixture.neu.products, migration.getEntity());
        assertSame(fixture.rowSource.getRowSource(), migration.getRowSource());
        assertEquals(1, migration.getFilters().size());
        assertTrue(migration.getServiceExpressions().isEmpty());
        assertEquals(Map.of(fixture.neu.description, fixture.descriptionExpression), migration.getAttributeExpressions());
    }

    /**
     * The later and earlier controls are passed in reverse order, and a third control repeats
     * unique code b with a different code. The migration and the relation set are each passed
     * twice.
     */
    @Test
    void changesModelSortsControlsAndCollapsesDuplicates() {
        MigrationG5 migration = fixture.factory.createMigration(fixture.neu.products, fixture.rowSource.getRowSource(),
                List.of(), Map.of(), Map.of());
        ControlG5 later = ControlG5.infoControl("EMPTY", "b", select);
        ControlG5 earlier = ControlG5.criticalControl("LONG", "a", select);
        ImmutableSet<ITableView> related = ImmutableSet.of(fixture.neu.products, fixture.neu.orders);

        ChangesG5Model changes = fixture.factory.createChangesModel(fixture.old.model.getEntitiesModel(),
                fixture.neu.model.getEntitiesModel(), List.of(migration, migration),
                List.of(later, earlier, ControlG5.infoControl("OTHER", "b", select)), List.of(), List.of(related, related));

        assertSame(fixture.neu.model.getEntitiesModel(), changes.getTarget());
        assertEquals(ImmutableSet.of(migration), changes.getMigrations());
        // Controls come out with unique code a before b, and only one control with unique code b
        // remains.
        assertEquals(List.of(earlier, later), List.copyOf(changes.getControls()));
        assertEquals(ImmutableSet.of(related), changes.getTargetEntityRelations());
        // The fifth argument (source relations) was empty, and the sixth (target relations)
        // collapses to a single set.
        assertTrue(changes.getSourceEntityRelations().isEmpty());
    }

    @Test
    void controlWrapsASealedCopyOfTheSelectAndLeavesTheCallersSelectAlone() {
        ControlG5 critical = ControlG5.criticalControl("LONG", "a", select, "Description", 100);
        ControlG5 info = ControlG5.infoControl("EMPTY", "b", select);
        // A control's row source is a subquery over its own copy of the select.
        SubQueryFromListItem rowSource = (SubQueryFromListItem) critical.getRowSource();

        assertTrue(critical.getStaticInfo().isCritical());
        assertFalse(info.getStaticInfo().isCritical());
        assertEquals("LONG", critical.getStaticInfo().getCode());
        assertEquals(List.of("Description", 100), critical.getStaticInfo().getParameters());
        assertEquals("a", critical.getUniqueCode());
        // The subquery is always aliased control, whatever select it wraps.
        assertEquals(ShortName.unqualified("control"), rowSource.getAlias());
        assertTrue(rowSource.isSealed());
        assertTrue(rowSource.getQuery().getUnionParts().get(0).getSelectList().get(0).isSealed());
        // Sealing applies to a copy, so the caller's select and its items stay unsealed, as the
        // last two assertions check.
        assertNotSame(select, rowSource.getQuery());
        assertEquals(ShortName.unqualified("Description"),
                ((ExpressionSelectListItem) rowSource.getQuery().getUnionParts().get(0).getSelectList().get(0)).getAlias());
        assertFalse(select.isSealed());
        assertFalse(select.getUnionParts().get(0).getSelectList().get(0).isSealed());
    }
}
