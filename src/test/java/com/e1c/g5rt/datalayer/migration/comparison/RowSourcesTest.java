/*
 * Tests row sources from ParametersHolders. fromView turns a view holder into a sealed
 * NamedFromListItem with its own alias. fromQuery turns a view holder and a select into a
 * SubQueryFromListItem over a sealed copy of the query, matching each aliased column to exactly
 * one view field. Every row-source field is a FieldExpression on the row source's alias and keeps
 * the view field's type domain. Parameters come from the view holder, and optional extra view and
 * field parameters override matching names.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.column;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.name;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.parameters;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.select;
import static com.e1c.g5rt.datalayer.migration.comparison.Fixture.strings;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.impl.TableView;
import com.e1c.g5.treesql.ast.expressions.value.FieldExpression;
import com.e1c.g5.treesql.ast.statements.NamedFromListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.NamedG5ParameterPointer;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.ParametersHolders;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import org.junit.jupiter.api.Test;

/**
 * Row sources over a view and over a query associated with a view.
 */
class RowSourcesTest {

    private final Fixture fixture = new Fixture();
    /**
     * Old-side holder, so its "table" is "products".
     */
    private final IOldViewParametersHolder products = fixture.factory.createOldEntityParametersHolder(fixture.old.products);

    @Test
    void viewRowSourceExposesFieldsOnItsOwnAlias() {
        IFromListItemParametersHolder rowSource = ParametersHolders.fromView(products);
        // A view row source is a NamedFromListItem naming the view.
        NamedFromListItem item = (NamedFromListItem) rowSource.getRowSource();
        FieldExpression price = (FieldExpression) rowSource.getField(name("Price")).getExpression();

        assertEquals(fixture.old.products.getName(), item.getView());
        assertTrue(item.isSealed());
        // Field expressions refer to the row source's alias and the field's name.
        assertEquals(item.getAlias(), price.getRowSourceAlias());
        assertEquals(name("Price"), price.getFieldName());
        // A second fromView on the same holder gets a different alias.
        assertNotEquals(item.getAlias(), ((NamedFromListItem) ParametersHolders.fromView(products).getRowSource()).getAlias());
        // Four items: Description, Price, Code and Tags.
        assertEquals(4, rowSource.getItems().count());
        assertNull(rowSource.findField(name("Weight")));
        assertEquals("products", rowSource.getParameterValue(fixture.viewContext, "table"));
        // Only code carries "key"; the match's owner is the row source itself, not the view
        // holder.
        assertSame(rowSource, rowSource.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("key"))
                .getOwner(fixture.viewContext));
        assertEquals("price", rowSource.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "price")
                .getParameterValue(fixture.viewContext, "column"));
    }

    @Test
    void queryColumnsMatchViewFieldsByAliasAndAdditionalParametersComeFirst() {
        // Column aliases name view fields; the expressions descr, cost and id do not.
        SelectStatement query = select(column("descr", "Description"), column("cost", "Price"), column("id", "Code"));
        // The extra view parameters replace "table", and the field map gives Price "column" =
        // "cost".
        IFromListItemParametersHolder rowSource = ParametersHolders.fromQuery(query, products,
                parameters("table", "products_query"), Map.of(name("Price"), parameters("column", "cost")));
        SubQueryFromListItem item = (SubQueryFromListItem) rowSource.getRowSource();
        IFromListItemFieldParametersHolder price = rowSource.getField(name("Price"));
        FieldExpression priceExpression = (FieldExpression) price.getExpression();

        // The row source holds a sealed copy, and the caller's query stays unsealed.
        assertNotSame(query, item.getQuery());
        assertTrue(item.getQuery().isSealed());
        assertFalse(query.isSealed());
        // The Price column is exposed under its alias, not under the expression name cost.
        assertEquals(item.getAlias(), priceExpression.getRowSourceAlias());
        assertEquals(name("Price"), priceExpression.getFieldName());
        // The domain is the view field's own instance.
        assertSame(fixture.old.price.getTypeDomain(), price.getTypeDomain());
        // Only selected columns become items, so Tags is absent.
        assertEquals(3, rowSource.getItems().count());
        assertEquals("products_query", rowSource.getParameterValue(fixture.viewContext, "table"));
        // "reference" is not overridden, so the view's value true shows through.
        assertEquals(true, rowSource.getParameterValue(fixture.viewContext, "reference"));
        assertEquals("cost", price.getParameterValue(fixture.viewContext, "column"));
        // Code got no override and keeps the view field's "column".
        assertEquals("code", rowSource.getField(name("Code")).getParameterValue(fixture.viewContext, "column"));
        // tryFind sees the overridden value, so the view's original "price" no longer matches.
        assertSame(price, rowSource.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "cost"));
        assertNull(rowSource.tryFind(fixture.viewContext, NamedG5ParameterPointer.param("column"), "price"));
        assertSame(rowSource, rowSource.tryFind(fixture.viewContext, NamedG5ParameterPointer.<Void>param("key"))
                .getOwner(fixture.viewContext));
    }

    @Test
    void queryColumnNamedAfterAQualifiedFieldIsFoundUnderTheFieldName() {
        TableView view = new TableView(new LongName("Doc", "Notes"));
        // The field's name is qualified as n::Text while the column alias is the bare "Text".
        view.addTableField(ShortName.qualified("n", "Text"), strings(10), null);
        IFromListItemParametersHolder rowSource = ParametersHolders.fromQuery(select(column("body", "Text")),
                fixture.factory.createNewEntityParametersHolder(view), ImmutableMap.of());

        // The field is found only under its qualified name.
        assertNull(rowSource.findField(name("Text")));
        FieldExpression text = (FieldExpression) rowSource.getField(ShortName.qualified("n", "Text")).getExpression();
        // The expression uses the column alias as its field name.
        assertEquals(name("Text"), text.getFieldName());
        // Doc::Notes is not in any model, so it has no "table" parameter.
        assertFalse(rowSource.hasParameter(fixture.viewContext, "table"));
    }

    @Test
    void queryColumnsWithoutAliasOrWithoutExactlyOneViewFieldAreRejected() {
        TableView pairs = new TableView(new LongName("Doc", "Pairs"));
        pairs.addTableField(ShortName.qualified("a", "Name"), strings(10), null);
        pairs.addTableField(ShortName.qualified("b", "Name"), strings(10), null);

        // A column without an alias is rejected.
        assertThrows(IllegalArgumentException.class, () -> ParametersHolders.fromQuery(select(column("descr", null)), products));
        // The alias Weight names no view field.
        assertThrows(IllegalArgumentException.class, () -> ParametersHolders.fromQuery(select(column("w", "Weight")), products,
                ParameterCollection.empty()));
        // The alias Name matches both a::Name and b::Name, so it is rejected as ambiguous.
        assertThrows(IllegalArgumentException.class, () -> ParametersHolders.fromQuery(select(column("n", "Name")),
                fixture.factory.createNewEntityParametersHolder(pairs)));
    }
}
