/*
 * Tests the parameter holders the fixture factory creates and the views-model holder the view
 * context gives. Each holder reads parameters from its own side's model, whichever context it is
 * given. Holders navigate between views, fields, multiple-field storage views and their owners.
 * Fields are found by name or by parameter through tryFind, which gives null for no match and
 * throws for more than one.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.name;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableView;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.NamedG5ParameterPointer;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;

import java.util.List;
import java.util.NoSuchElementException;

import java8.util.stream.Collectors;
import org.junit.jupiter.api.Test;

/**
 * The view and field parameter holders that the factory creates, and the views-model
 * holders that the context gives.
 */
class ParametersHoldersModelTest {

    private final Fixture fixture = new Fixture();
    /**
     * Both holders wrap the new side, whose products view has "table" = "goods".
     */
    private final INewViewParametersHolder newProducts = fixture.factory.createNewEntityParametersHolder(fixture.neu.products);
    private final INewViewParametersHolder newOrders = fixture.factory.createNewEntityParametersHolder(fixture.neu.orders);

    @Test
    void holdersAnswerFromTheirOwnSideOfTheComparison() {
        IOldViewParametersHolder oldProducts = fixture.factory.createOldEntityParametersHolder(fixture.old.products);
        INewFieldParametersHolder price = fixture.factory.createNewAttributeParametersHolder(fixture.neu.price);

        // Same context, different answers: the old holder reads the old model and the new one
        // reads the new model.
        assertEquals("products", oldProducts.getParameterValue(fixture.viewContext, "table"));
        assertEquals("goods", newProducts.getParameterValue(fixture.viewContext, "table"));
        assertTrue(newProducts.hasParameter(fixture.viewContext, "reference"));
        // Items include the multiple field Tags after the table fields, unlike
        // ViewsModel.getEntityAttributes.
        assertEquals(List.of(name("Description"), name("Price"), name("Code"), name("Tags")),
                oldProducts.getItems().map(f -> f.getName()).collect(Collectors.toList()));
        assertSame(fixture.neu.price, newProducts.getField(name("Price")).getField());
        assertNull(newProducts.findField(name("Weight")));
        // Price was given DefaultFieldValue(0).
        assertEquals(0, price.getDefaultValue().getValue());
        assertTrue(price.hasParameter(fixture.viewContext, "column"));
        assertEquals("price", price.getParameterValue(fixture.viewContext, "column"));
        // A field's owner is the holder of the view that declares it.
        assertSame(fixture.neu.products, price.getOwner(fixture.viewContext).getView());
        // With no value given, tryFind matches fields that carry the parameter; in products only
        // code carries "key".
        assertSame(fixture.neu.code,
                newProducts.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("key")).getAttribute());
        // With a value, a field matches only when its "column" equals it, here tags.
        assertSame(fixture.neu.tags,
                newProducts.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "tags").getField());
    }

    @Test
    void multipleFieldLeadsToItsStorageViewAndBack() {
        INewFieldParametersHolder tags = newProducts.getField(name("Tags"));
        INewViewParametersHolder storage = tags.getMultipleFieldStorageView();

        // The storage holder wraps the view the multiple field was created with.
        assertSame(fixture.neu.tags.getStorageView(), storage.getView());
        assertSame(fixture.neu.tags, storage.getOwningMultipleField().getField());
        // Fields of a storage view belong to a multiple view; the multiple field itself, declared
        // on products, does not.
        assertTrue(storage.getField(name("Tag")).belongsToMultipleView());
        assertFalse(tags.belongsToMultipleView());
        // Tags was created without a default value argument.
        assertNull(tags.getDefaultValue());
        // Asking a plain field for a storage view, or a plain view for its owning multiple field,
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> newProducts.getField(name("Price")).getMultipleFieldStorageView());
        assertThrows(IllegalStateException.class, newProducts::getOwningMultipleField);
    }

    @Test
    void fieldLookupsRejectAbsentAndAmbiguousNames() {
        TableView view = new TableView(new LongName("Doc", "Pairs"));
        // Two fields share the local name "Name" and differ only in qualifier.
        view.addTableField(ShortName.qualified("a", "Name"), strings(10), null);
        view.addTableField(ShortName.qualified("b", "Name"), strings(10), null);
        INewViewParametersHolder pairs = fixture.factory.createNewEntityParametersHolder(view);

        // A qualified name matches exactly one field, here the second.
        assertSame(view.getFields().get(1), pairs.findField(ShortName.qualified("b", "Name")).getField());
        // An unqualified name matches both: findField throws IllegalArgumentException while
        // getField throws NoSuchElementException.
        assertThrows(IllegalArgumentException.class, () -> pairs.findField(name("Name")));
        assertThrows(NoSuchElementException.class, () -> pairs.getField(name("Name")));
    }

    @Test
    void tryFindGivesNullForNoneAndRejectsSeveral() {
        // Only product carries "column" in orders, with value "product", so "code" matches
        // nothing.
        assertNull(newOrders.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "code"));
        assertSame(fixture.neu.product,
                newOrders.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "product").getField());
        assertNull(newOrders.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("absent")));
        // Both orders fields carry "key", so two matches throw.
        assertThrows(IllegalArgumentException.class,
                () -> newOrders.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("key")));
    }

    @Test
    void viewsModelHolderFindsViewsAndReachesTheOldModel() {
        INewViewsModelParametersHolder views = fixture.viewContext.getNewViewsModel();

        // The holder applies the same Std fallback as ViewsModel.
        assertSame(fixture.neu.products, views.getView(new LongName("Std", "Products")).getView());
        assertNull(views.findView(new LongName("Doc", "Invoices")));
        assertThrows(NoSuchElementException.class, () -> views.getView(new LongName("Doc", "Invoices")));
        assertEquals(2, views.getItems().count());
        // Only products carries "reference".
        assertSame(fixture.neu.products,
                views.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("reference")).getEntity());
        // The new side's "table" is "goods", so "products" matches no view.
        assertNull(views.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("table"), "products"));
        // The old model is reached through the context and wraps the old side's views model.
        assertSame(fixture.old.model.getEntitiesModel(), views.getOldModel(fixture.viewContext).getViewsModel());
        // Amount's owner is the orders holder, whose owner is the views-model holder; looking up
        // Doc::Orders there leads back to the same view.
        assertSame(fixture.neu.orders, newOrders.getField(name("Amount")).getOwner(fixture.viewContext)
                .getOwner(fixture.viewContext).getView(new LongName("Doc", "Orders")).getView());
    }
}
