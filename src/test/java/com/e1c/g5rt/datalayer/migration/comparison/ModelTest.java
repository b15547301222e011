/*
 * Tests ConfigurationMigrationModel and its ViewsModel on one fixture Side. It covers parameters
 * stored per view, per field and per structural-type member, and a builder that snapshots field
 * maps and rejects a view added twice. Also covered are view lookup by long name, where the
 * standard namespace falls back to the system one, and the rule that view names are unique.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.POINT;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.POINT_X;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.name;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.parameters;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.datalayer.views.impl.TableView;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel.ConfigurationMigrationModelBuilder;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.types.utils.QName;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.jupiter.api.Test;

/**
 * The configuration model and its views model.
 */
class ModelTest {

    /**
     * Only a Side is needed here; no factory or context takes part.
     */
    private final Fixture.Side side = new Fixture.Side("products");

    @Test
    void configurationModelKeepsViewFieldAndStructuralTypeParameters() {
        ConfigurationMigrationModel model = side.model;

        assertEquals(ImmutableSet.of(side.products, side.orders), model.getEntitiesModel().getEntities());
        assertEquals("products", model.getParameters(side.products).getValue("table"));
        assertEquals("tags", model.getParameters(side.products, side.tags).getValue("column"));
        // POINT_X was registered with "precision" 2; a member of a registered type that was never
        // given parameters yields null.
        assertEquals(2, model.getParameters(POINT, POINT_X).getValue("precision"));
        assertNull(model.getParameters(POINT, new QName("Geo", "Y")));
    }

    @Test
    void builderCopiesFieldParametersAndRejectsAViewAddedTwice() {
        ConfigurationMigrationModelBuilder builder = ConfigurationMigrationModelBuilder.builder();
        Map<IField, ParameterCollection> fieldParameters = new HashMap<>();
        fieldParameters.put(side.price, parameters("column", "price"));
        builder.addEntity(side.products, ParameterCollection.empty(), fieldParameters);
        // The map is changed after addEntity; the next assertion shows the built model does not
        // see the change.
        fieldParameters.put(side.code, parameters("column", "code"));

        // Code got no entry, yet the model returns a collection that answers has(...) instead of
        // null.
        assertFalse(builder.build().getParameters(side.products, side.code).has("column"));

        // Adding products again does not throw at once; build does.
        builder.addEntity(side.products, ParameterCollection.empty(), Map.of());
        assertThrows(IllegalArgumentException.class, builder::build);
    }

    @Test
    void unregisteredStructuralTypeHasNoParameters() {
        // Unlike an unknown member of a registered type, a structural type never registered makes
        // getParameters throw NullPointerException.
        assertThrows(NullPointerException.class, () -> ConfigurationMigrationModelBuilder.builder().build()
                .getParameters(POINT, POINT_X));
    }

    @Test
    void viewsModelFindsViewsAndTheirTableFields() {
        ViewsModel views = side.model.getEntitiesModel();

        assertSame(side.orders, views.getView(new LongName("Doc", "Orders")));
        // Lookup under namespace Std resolves the view declared under Sys.
        assertSame(side.products, views.findView(new LongName("Std", "Products")));
        assertEquals(ImmutableSet.of(side.products, side.orders), views.getEntities());
        // Only table fields are listed, in declaration order; the multiple field Tags is left out.
        assertEquals(List.of(side.description, side.price, side.code), views.getEntityAttributes(side.products));
        // Repeated calls give the same instance.
        assertSame(views.getCompatibilityMode(), views.getCompatibilityMode());
    }

    @Test
    void onlyTheStandardNamespaceIsRetriedUnderTheSystemEnglishName() {
        ViewsModel views = side.model.getEntitiesModel();

        // The Cyrillic spelling of the standard namespace resolves the same way.
        assertSame(side.products, views.findView(new LongName("Стд", "Products")));
        // Only the standard namespace is retried; Doc is not.
        assertNull(views.findView(new LongName("Doc", "Products")));
        // The retry reaches only views that exist under Sys; Orders is under Doc.
        assertNull(views.findView(new LongName("Std", "Orders")));
        NoSuchElementException absent =
                assertThrows(NoSuchElementException.class, () -> views.getView(new LongName("Doc", "Invoices")));
        // getView throws with a message of the form "Table view <namespace>::<name> not found",
        // while findView returns null.
        assertEquals("Table view Doc::Invoices not found", absent.getMessage());
    }

    @Test
    void viewNamesMustBeUnique() {
        // The twin shares the long name Doc::Orders but has different fields; the name alone makes
        // the constructor throw.
        TableView twin = new TableView(new LongName("Doc", "Orders"));
        twin.addTableField(name("Product"), strings(10), null);

        assertThrows(IllegalArgumentException.class,
                () -> new ViewsModel(ImmutableSet.<ITableView>of(side.orders, twin)));
    }
}
