/*
 * Checks that the converter predicates read values from holders the shared Fixture builds over the
 * new side's views and fields. The values covered are view names, non-null types, string and
 * number qualifiers, object views, incorrect indices and row-source parameters. Most calls go
 * through the view context. The row-source check uses the field context, whose row source is the
 * fixture's old products view. A named pointer reading one field parameter is checked as well.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.e1c.g5.datalayer.views.ITableIndex;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.ConverterPredicates;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.NamedG5ParameterPointer;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.types.G5Types;

import java.util.Set;

import org.junit.jupiter.api.Test;

/**
 * The converter predicates and the named parameter pointer.
 */
class ConverterPredicatesTest {

    /**
     * JUnit makes a new instance for each test method, so every test gets its own Fixture and
     * holders.
     */
    private final Fixture fixture = new Fixture();
    private final IG5ComparisonContext context = fixture.viewContext;
    private final INewViewParametersHolder products = fixture.factory.createNewEntityParametersHolder(fixture.neu.products);
    private final INewViewParametersHolder orders = fixture.factory.createNewEntityParametersHolder(fixture.neu.orders);
    private final INewFieldParametersHolder description = fixture.factory.createNewAttributeParametersHolder(fixture.neu.description);
    private final INewFieldParametersHolder price = fixture.factory.createNewAttributeParametersHolder(fixture.neu.price);
    private final INewFieldParametersHolder code = fixture.factory.createNewAttributeParametersHolder(fixture.neu.code);

    @Test
    void predicatesReadViewsColumnsAndIndices() {
        assertEquals(fixture.neu.products.getName(), ConverterPredicates.viewName().value(context, products));
        // Description's domain from strings(50) is STRING plus NULL; the predicate drops NULL and
        // leaves one type.
        assertEquals(Set.of(G5Types.STRING), ConverterPredicates.typesWithoutNull().value(context, description));
        assertEquals(50, ConverterPredicates.maxStringLength().value(context, description));
        // Price uses numbers(10, 2), so the integer part is 10 and the fractional part, on the
        // next line, is 2.
        assertEquals(10, ConverterPredicates.integerPartLength().value(context, price));
        assertEquals(2, ConverterPredicates.fractionalPartLength().value(context, price));
        // Products is the reference view carrying "reference"; orders is a plain table view with
        // empty view parameters and does not match.
        assertTrue(ConverterPredicates.isObjectView().match(context, products));
        assertFalse(ConverterPredicates.isObjectView().match(context, orders));
        // Products has two indices, on description and then on code; only the second, over the
        // field holding both STRING and NUMBER, is reported.
        Set<ITableIndex> incorrect = ConverterPredicates.incorrectIndices().value(fixture.viewContext, products);
        assertEquals(Set.of(fixture.neu.products.getIndices().get(1)), incorrect);
        assertTrue(ConverterPredicates.hasIncorrectIndex().match(fixture.viewContext, products));
        assertFalse(ConverterPredicates.hasIncorrectIndex().match(fixture.viewContext, orders));
        // The lambda receives the context's row source, built over the old products view whose
        // "table" is "products".
        assertTrue(ConverterPredicates.rowSource((ctx, rowSource) -> rowSource.hasParameter(ctx, "table"))
                .match(fixture.fieldContext, price));
        NamedG5ParameterPointer<String> column = NamedG5ParameterPointer.param("column");
        assertEquals("column", column.getName());
        // Code carries "column" = "code"; description was registered without field parameters, so
        // the pointer finds nothing there.
        assertEquals("code", column.value(context, code));
        assertFalse(column.isPresent(context, description));
    }

    @Test
    void stringAndNumberQualifiersApplyOnlyToDomainsHoldingThoseTypes() {
        // A string qualifier applies only where the domain holds STRING, a number qualifier only
        // where it holds NUMBER: description holds STRING only, price NUMBER only.
        assertTrue(ConverterPredicates.maxStringLength().isPresent(context, description));
        assertFalse(ConverterPredicates.maxStringLength().isPresent(context, price));
        assertFalse(ConverterPredicates.integerPartLength().isPresent(context, description));
        assertTrue(ConverterPredicates.integerPartLength().isPresent(context, price));
        assertFalse(ConverterPredicates.fractionalPartLength().isPresent(context, description));
        // Code holds both types, so both qualifiers apply; NumberQualifier(9, 0) gives a
        // fractional part of 0.
        assertTrue(ConverterPredicates.maxStringLength().isPresent(context, code));
        assertTrue(ConverterPredicates.fractionalPartLength().isPresent(context, code));
        assertEquals(0, ConverterPredicates.fractionalPartLength().value(context, code));
    }
}
