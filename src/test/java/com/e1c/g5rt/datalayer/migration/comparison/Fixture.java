/*
 * Builds the shared test input: two Sides set up the same way but with different "table" values,
 * and a factory given each side's blueprint provider, slot shift and type-mirror registry. It also
 * builds a row source over the old products view and one comparison context, which the factory
 * wraps as both a view and a field context. Static helpers make names, type domains, parameter
 * collections and small query trees for the tests. New-side structural types are told apart from
 * old ones by TargetModelUtils.isTargetTypeId on the serialized type id.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import com._1c.dmf.comparator.contexts.ComparisonContext;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;
import com.e1c.g5.datalayer.typemirrors.g5.IStructuralTypeMirrorBlueprintProvider;
import com.e1c.g5.datalayer.typemirrors.g5.PrimitiveG5TypeMirrorRegistry;
import com.e1c.g5.datalayer.typemirrors.g5.StructuralTypeMirrorBlueprint;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5.datalayer.types.NumberQualifier;
import com.e1c.g5.datalayer.types.StringQualifier;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.datalayer.views.DefaultFieldValue;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.datalayer.views.impl.MultipleField;
import com.e1c.g5.datalayer.views.impl.ReferenceView;
import com.e1c.g5.datalayer.views.impl.TableField;
import com.e1c.g5.datalayer.views.impl.TableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.expressions.value.FieldExpression;
import com.e1c.g5.treesql.ast.statements.ExpressionSelectListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.UnionPart;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel.ConfigurationMigrationModelBuilder;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.ParametersHolders;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.G5StructureType;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The input the comparator hands to this module: an old and a new configuration model, the
 * factory with each side's type services, and the comparator's context wrapped by the factory.
 */
final class Fixture {

    static final NamespaceTerm GEO = NamespaceTerm.create("Geo", "Гео");
    /**
     * POINT is a plain structure type, so the old side's blueprint and registry serve it, while
     * its target-model twin belongs to the new side.
     */
    static final G5StructureType POINT = new G5StructureType(QNames.create(GEO, "Point", "Точка"));
    /**
     * Key for POINT's one registered member parameter; ModelTest also asks for a member Y that has
     * none.
     */
    static final QName POINT_X = new QName("Geo", "X");

    /**
     * The "table" values differ per side, "products" and "goods", so a test can see which model a
     * holder answered from.
     */
    final Side old = new Side("products");
    final Side neu = new Side("goods");
    /**
     * The old mapping shifts structure slots by 0, the new one by 1.
     */
    final G5SpecificObjectFactory factory = new G5SpecificObjectFactory(blueprints(false), blueprints(true),
            mirror -> 0, mirror -> 1, registry(false), registry(true));
    /**
     * Row source over the old products holder; it is the last argument to the host context and is
     * what field-context predicates reach.
     */
    final IFromListItemParametersHolder rowSource =
            ParametersHolders.fromView(factory.createOldEntityParametersHolder(old.products));
    /**
     * The expression t.descr, which the host maps to the new description field.
     */
    final IExpression descriptionExpression = field("t", "descr");
    /**
     * Arguments are the old model, the new model, an empty map, the map from neu.description to
     * its expression, and the row source.
     */
    final ComparisonContext<IExpression, ITableView, IField, ConfigurationMigrationModel, MigrationG5, IFromListItemParametersHolder> host =
            new ComparisonContext<>(old.model, neu.model, Map.of(), Map.of(neu.description, descriptionExpression), rowSource);
    /**
     * Both wrappers share one host, so view and field contexts see the same models, expressions
     * and row source.
     */
    final IViewComparisonContext viewContext = factory.wrapEntityComparisonContext(host);
    final IFieldComparisonContext fieldContext = factory.wrapAttributeComparisonContext(host);

    /**
     * One side: a reference view Sys::Products with a string, a number and a composite field, a
     * multiple field and two indices (the one on the composite field cannot be made), and a view
     * Doc::Orders whose two fields both carry the marker "key".
     */
    static final class Side {

        /**
         * Initializers run in textual order, so products gets Description, Price, Code and then
         * the multiple field Tags in that order; tests depend on this order.
         */
        final ReferenceView products = new ReferenceView(new LongName("Sys", "Products"));
        final TableView orders = new TableView(new LongName("Doc", "Orders"));
        final TableField description = products.addTableField(name("Description"), strings(50), null);
        final TableField price = products.addTableField(name("Price"), numbers(10, 2), new DefaultFieldValue(0));
        /**
         * Code's domain holds STRING and NUMBER with both qualifiers, making it the composite
         * field whose index is the incorrect one.
         */
        final TableField code = products.addTableField(name("Code"), new TypeDomain(List.of(G5Types.STRING, G5Types.NUMBER),
                new StringQualifier(9), new NumberQualifier(9, 0)), null);
        /**
         * The multiple field stores its values in its own view Sys::ProductsTags, which gets its
         * one field Tag on the next line.
         */
        final MultipleField tags = products.addMultipleField(name("Tags"), strings(20), new LongName("Sys", "ProductsTags"));
        final TableField tag = tags.getStorageView().addTableField(name("Tag"), strings(20), null);
        final TableField product = orders.addTableField(name("Product"), strings(50), null);
        final TableField amount = orders.addTableField(name("Amount"), numbers(15, 2), null);
        /**
         * Set only in the constructor, after all field initializers have run.
         */
        final ConfigurationMigrationModel model;

        Side(String table) {
            // Index order matters: getIndices().get(1) is the one on code.
            products.addIndex(description);
            products.addIndex(code);
            ConfigurationMigrationModelBuilder builder = ConfigurationMigrationModelBuilder.builder();
            // Products gets "table" and "reference"; description is left out of the field map, so
            // it has no field parameters.
            builder.addEntity(products, parameters("table", table, "reference", true), Map.of(
                    code, parameters("key", true, "column", "code"),
                    price, parameters("column", "price"),
                    tags, parameters("column", "tags")));
            // Both orders fields carry "key" but only product has "column", which the tryFind
            // tests rely on for "several" and "one" matches.
            builder.addEntity(orders, ParameterCollection.empty(), Map.of(
                    product, parameters("key", true, "column", "product"),
                    amount, parameters("key", true)));
            // POINT gets parameters only for POINT_X.
            builder.addStructuralType(POINT, Map.of(POINT_X, parameters("precision", 2)));
            model = builder.build();
        }
    }

    static ShortName name(String name) {
        return ShortName.unqualified(name);
    }

    /**
     * NULL is part of the domain, so string fields are nullable; there is no number qualifier.
     */
    static TypeDomain strings(int length) {
        return new TypeDomain(List.of(G5Types.STRING, G5Types.NULL), new StringQualifier(length), null);
    }

    /**
     * Only NUMBER, without NULL and without a string qualifier.
     */
    static TypeDomain numbers(int integerPartLength, int fractionalPartLength) {
        return new TypeDomain(List.of(G5Types.NUMBER), null, new NumberQualifier(integerPartLength, fractionalPartLength));
    }

    /**
     * Arguments alternate name, value; LinkedHashMap keeps their order. An odd count throws
     * ArrayIndexOutOfBoundsException at i + 1, and a non-String name throws ClassCastException.
     */
    static ParameterCollection parameters(Object... namesAndValues) {
        Map<String, Object> parameters = new java.util.LinkedHashMap<>();
        for (int i = 0; i < namesAndValues.length; i += 2)
            parameters.put((String) namesAndValues[i], namesAndValues[i + 1]);
        return ParameterCollection.of(parameters);
    }

    static FieldExpression field(String alias, String name) {
        return new FieldExpression(name(alias), name(name));
    }

    /**
     * One union part with the given select items.
     */
    static SelectStatement select(ExpressionSelectListItem... items) {
        return new SelectStatement(List.of(new UnionPart(Arrays.asList(items))));
    }

    /**
     * Columns always read alias "t"; a null alias yields an item without one, which fromQuery
     * rejects.
     */
    static ExpressionSelectListItem column(String expression, String alias) {
        return new ExpressionSelectListItem(field("t", expression), alias == null ? null : name(alias));
    }

    /**
     * A blueprint for each structural type of that side: the new side's structures are the
     * target-model ones.
     */
    private static IStructuralTypeMirrorBlueprintProvider blueprints(boolean newSide) {
        // Returns null for types of the other side: POINT's id is not a target id, so the old
        // provider covers POINT and the new one returns null for it.
        return type -> isStructureOf(newSide, type) ? new StructuralTypeMirrorBlueprint((IG5StructuralType) type) : null;
    }

    /**
     * The primitive mirrors, and a mirror for each structural type of that side.
     */
    private static ITypeMirrorRegistry<IG5Type> registry(boolean newSide) {
        // A structural mirror uses the serialized id for both constructor arguments; any other
        // type falls back to the primitive registry.
        return type -> isStructureOf(newSide, type)
                ? new StructuralTypeMirror(type.serializeById(), type.serializeById())
                : PrimitiveG5TypeMirrorRegistry.INSTANCE.findTypeMirror(type);
    }

    private static boolean isStructureOf(boolean newSide, IG5Type type) {
        // True only for structural types whose target-id status equals newSide.
        return type instanceof IG5StructuralType && newSide == TargetModelUtils.isTargetTypeId(type.serializeById());
    }
}
