/*
 * Exercises the comparison module the way a comparator host would, printing each query as
 * "question -> answer". Two Side instances build old and new configuration models that differ only
 * in Description's string length (50 vs 100). A factory is created from a blueprint provider for
 * each side, a slot shift of 0 for old structures and 1 for new ones, and a type-mirror registry
 * for each side. The factory then wraps one host ComparisonContext, whose migration maps the new
 * Description to an expression over a row source on the old Products view. The order of setup
 * matters: the row source needs the old view holder, the migration needs the row source, and the
 * host context needs the migration. The sections after setup only read from these objects, except
 * for building a few extra holders, controls and a changes model.
 */
package example;

import com._1c.dmf.comparator.contexts.ComparisonContext;
import com._1c.dmf.model.ServiceKind;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.mapping.typemapping.ITypesMapping;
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
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.UnionPart;
import com.e1c.g5rt.datalayer.migration.comparison.G5SpecificObjectFactory;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ChangesG5Model;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel.ConfigurationMigrationModelBuilder;
import com.e1c.g5rt.datalayer.migration.comparison.model.ControlG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.ConverterPredicates;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.NamedG5ParameterPointer;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.ParametersHolders;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.types.struct.G5Structure;
import com.e1c.g5rt.types.struct.G5StructureType;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.struct.layout.StructureLayoutEx;
import com.e1c.g5rt.types.struct.layout.StructureRuntimeSupport;
import com.e1c.g5rt.types.utils.NamespaceTerm;
import com.e1c.g5rt.types.utils.QName;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5TypeHolder;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.List;
import java.util.Map;

/**
 * Does what the comparator (the host) does with this module: builds an old and a new
 * configuration model, creates {@link G5SpecificObjectFactory} with the type services of each side,
 * wraps its comparison context and runs each of its parts, printing one line per result.
 */
public final class ComparatorHostExample {

    /**
     * Structural type with a bilingual namespace and name, used as an old-side type in both
     * models; TargetModelUtils.targetType(POINT) gives its new-side counterpart.
     */
    private static final G5StructureType POINT = new G5StructureType(
            QNames.create(NamespaceTerm.create("Geo", "Гео"), "Point", "Точка"));
    /**
     * Key under which Side records the parameters of Point's X field (precision 2) with
     * addStructuralType.
     */
    private static final QName POINT_X = new QName("Geo", "X");

    public static void main(String[] args) {
        // Configuration model: an old and a new one, the new with longer descriptions.
        Side old = new Side(50);
        // The new side differs from the old only in Description's StringQualifier, so the
        // string-length predicates below read 100 here where the old side has 50.
        Side neu = new Side(100);
        // Returns the collection that Side passed to addEntity for this view: table=products and
        // reference=true.
        print("view parameters of " + old.products.getName(), old.model.getParameters(old.products));
        print("field parameters of Products.Code", old.model.getParameters(old.products, old.code));
        // Structural-type parameters are looked up by type and field QName, the same pair that
        // Side registered.
        print("structural type parameters of Point.X", old.model.getParameters(POINT, POINT_X));

        // Views model.
        ViewsModel views = old.model.getEntitiesModel();
        print("findView(Std::Products)", views.findView(new LongName("Std", "Products")));
        print("getView(Doc::Orders)", views.getView(new LongName("Doc", "Orders")));
        print("getEntities", views.getEntities());
        print("getEntityAttributes(Products), table fields only", views.getEntityAttributes(old.products));
        print("getCompatibilityMode", views.getCompatibilityMode().getClass().getSimpleName());
        // Only Sys::Products and Doc::Orders are added to each model, so getView on Doc::Invoices
        // is expected to throw; the catch prints the exception instead of stopping the demo.
        try {
            views.getView(new LongName("Doc", "Invoices"));
        } catch (RuntimeException e) {
            print("getView(Doc::Invoices), absent", e);
        }

        // The host's comparison context, wrapped by the factory with each side's type services.
        G5SpecificObjectFactory factory = new G5SpecificObjectFactory(blueprints(), blueprints(),
                mirror -> 0, slotsShift(), registry(false), registry(true));
        // The factory's constructor arguments are, in order: old and new blueprint providers, old
        // slot shift (mirror -> 0), new slot shift, old registry, new registry. This holder over
        // the old Products view is the base of the row source below.
        IOldViewParametersHolder oldProducts = factory.createOldEntityParametersHolder(old.products);
        // The row source exposes the old view's fields by name as expressions, and its Description
        // expression becomes the migration's conversion for the new Description.
        IFromListItemParametersHolder rowSource = ParametersHolders.fromView(oldProducts);
        // Arguments are the target view, the row source, filters, service expressions and field
        // expressions. ChangesTest shows that later changes to the caller's collections do not
        // reach the migration.
        MigrationG5 migration = factory.createMigration(neu.products, rowSource.getRowSource(), ImmutableList.of(),
                ImmutableMap.<ServiceKind, IExpression>of(),
                ImmutableMap.of(neu.description, rowSource.getField(ShortName.unqualified("Description")).getExpression()));
        // The host context takes the old model, the new model, each new view's migration set, the
        // field expressions and the row source. The wrapped field context returns the last two
        // from getConvertExpression and getRowSource.
        ComparisonContext<IExpression, ITableView, IField, ConfigurationMigrationModel, MigrationG5, IFromListItemParametersHolder> host =
                new ComparisonContext<>(old.model, neu.model, ImmutableMap.of(neu.products, ImmutableSet.of(migration)),
                        migration.getAttributeExpressions(), rowSource);
        // Both wrappers share the same host, so they see the same models, migrations and row
        // source.
        IViewComparisonContext viewContext = factory.wrapEntityComparisonContext(host);
        IFieldComparisonContext fieldContext = factory.wrapAttributeComparisonContext(host);

        // View and field parameter holders.
        INewViewParametersHolder newProducts = factory.createNewEntityParametersHolder(neu.products);
        INewFieldParametersHolder newPrice = factory.createNewAttributeParametersHolder(neu.price);
        // Price was added in Side with DefaultFieldValue(0).
        print("new view getField(Price).getDefaultValue", newProducts.getField(ShortName.unqualified("Price")).getDefaultValue());
        // Products has no Weight field; findField is the lookup variant that does not require the
        // name to exist.
        print("new view findField(Weight)", newProducts.findField(ShortName.unqualified("Weight")));
        // getItems returns a streamsupport (java8.util) stream, so the collector must come from
        // that library as well.
        print("old view getItems", oldProducts.getItems().map(f -> f.getName()).collect(java8.util.stream.Collectors.toList()));
        // Every parameter read takes the comparison context as its first argument.
        print("old view hasParameter(table)", oldProducts.hasParameter(viewContext, "table"));
        print("new view getParameterValue(table)", newProducts.getParameterValue(viewContext, "table"));
        // Side registers column=price for Price.
        print("new field Price getParameterValue(column)", newPrice.getParameterValue(viewContext, "column"));
        // Among all fields, Side gives the key parameter only to Code.
        print("new view tryFind marker 'key'", newProducts.tryFind(viewContext, NamedG5ParameterPointer.<Void>param("key")).getName());
        // Side gives column=tags only to Tags, which was added with addMultipleField.
        print("new view tryFind column=tags (a multiple field)",
                newProducts.tryFind(viewContext, NamedG5ParameterPointer.param("column"), "tags").getName());
        print("new field Price getOwner", newPrice.getOwner(viewContext).getName());
        // Tags is a multiple field, so it has a storage view (Sys::ProductsTags in Side) that
        // holds its values.
        INewFieldParametersHolder tags = newProducts.getField(ShortName.unqualified("Tags"));
        INewViewParametersHolder tagsStorage = tags.getMultipleFieldStorageView();
        print("Tags getMultipleFieldStorageView", tagsStorage.getName());
        // The storage view points back to the multiple field that owns it, here Tags.
        print("Tags storage view getOwningMultipleField", tagsStorage.getOwningMultipleField().getName());
        // Tag lives in the storage view, while Price belongs to Products directly.
        print("Tag belongsToMultipleView / Price belongsToMultipleView",
                tagsStorage.getField(ShortName.unqualified("Tag")).belongsToMultipleView() + " / " + newPrice.belongsToMultipleView());
        // The new views model holder comes from the view context, not from the factory.
        INewViewsModelParametersHolder newViews = viewContext.getNewViewsModel();
        print("new views model findView(Std::Products)", newViews.findView(new LongName("Std", "Products")).getName());
        print("new views model getItems", newViews.getItems().map(v -> v.getName()).collect(java8.util.stream.Collectors.toList()));
        // Side gives reference=true only to Products.
        print("new views model tryFind marker 'reference'", newViews.tryFind(viewContext, NamedG5ParameterPointer.<Void>param("reference")).getName());
        // From the new views model the old side stays reachable, here the old Doc::Orders view.
        print("new views model getOldModel getView(Doc::Orders)", newViews.getOldModel(viewContext).getView(new LongName("Doc", "Orders")).getName());

        // Row sources.
        print("fromView row source", rowSource.getRowSource());
        // The same expression that was passed to the migration for the new Description.
        print("fromView field Description expression", rowSource.getField(ShortName.unqualified("Description")).getExpression());
        // The aliases Description and Price become the row source's field names, mapped onto the
        // select's descr and cost columns.
        SelectStatement query = select(new ExpressionSelectListItem(field("t", "descr"), ShortName.unqualified("Description")),
                new ExpressionSelectListItem(field("t", "cost"), ShortName.unqualified("Price")));
        // Products already has table=products and Price has column=price. The extra collections
        // given here compete with those values, and the two prints below show which one wins.
        IFromListItemParametersHolder fromQuery = ParametersHolders.fromQuery(query, oldProducts,
                ParameterCollection.of(Map.of("table", "products_query")),
                Map.of(ShortName.unqualified("Price"), ParameterCollection.of(Map.of("column", "cost"))));
        print("fromQuery row source", fromQuery.getRowSource());
        print("fromQuery field Price expression", fromQuery.getField(ShortName.unqualified("Price")).getExpression());
        print("fromQuery parameter table (additional first)", fromQuery.getParameterValue(viewContext, "table"));
        print("fromQuery field Price parameter column (additional first)",
                fromQuery.getField(ShortName.unqualified("Price")).getParameterValue(viewContext, "column"));
        // The marker lookup goes through the query source, which is built from the old Products
        // holder.
        print("fromQuery tryFind marker 'key'", fromQuery.tryFind(viewContext, NamedG5ParameterPointer.<Void>param("key")));
        // A select item with a null alias is expected to make fromQuery throw
        // IllegalArgumentException, which the catch prints.
        try {
            ParametersHolders.fromQuery(select(new ExpressionSelectListItem(field("t", "descr"), null)), oldProducts);
        } catch (IllegalArgumentException e) {
            print("fromQuery with a column that has no alias", e);
        }

        // Converter predicates.
        INewFieldParametersHolder newDescription = factory.createNewAttributeParametersHolder(neu.description);
        print("viewName", ConverterPredicates.viewName().value(viewContext, newProducts));
        // Description's domain is STRING plus NULL, so only STRING should remain.
        print("typesWithoutNull of Description", ConverterPredicates.typesWithoutNull().value(viewContext, newDescription));
        // isPresent reports whether the predicate applies to the field; value gives the length
        // from the new Description's StringQualifier.
        print("maxStringLength of Description (applies: "
                + ConverterPredicates.maxStringLength().isPresent(viewContext, newDescription) + ")",
                ConverterPredicates.maxStringLength().value(viewContext, newDescription));
        // Price's domain has NumberQualifier(10, 2).
        print("integerPartLength / fractionalPartLength of Price (applies: "
                + ConverterPredicates.integerPartLength().isPresent(viewContext, newPrice) + ")",
                ConverterPredicates.integerPartLength().value(viewContext, newPrice) + " / "
                        + ConverterPredicates.fractionalPartLength().value(viewContext, newPrice));
        // Price's TypeDomain has a null string qualifier and only NUMBER in its type list.
        print("maxStringLength applies to Price", ConverterPredicates.maxStringLength().isPresent(viewContext, newPrice));
        // Products is a ReferenceView and Orders a plain TableView, the difference this match is
        // applied to.
        print("isObjectView Products / Orders", ConverterPredicates.isObjectView().match(viewContext, newProducts) + " / "
                + ConverterPredicates.isObjectView().match(viewContext, factory.createNewEntityParametersHolder(neu.orders)));
        // The field context's row source is the fromView source over old Products, so the lambda
        // reads "table" from that holder rather than from the new field.
        print("rowSource(has parameter 'table')", ConverterPredicates.rowSource(
                (context, holder) -> holder.hasParameter(context, "table")).match(fieldContext, newDescription));
        // Products has two indices, on Description and then on Code; Code's domain mixes STRING
        // and NUMBER.
        print("incorrectIndices of Products", ConverterPredicates.incorrectIndices().value(viewContext, newProducts));
        print("hasIncorrectIndex Products / Orders", ConverterPredicates.hasIncorrectIndex().match(viewContext, newProducts)
                + " / " + ConverterPredicates.hasIncorrectIndex().match(viewContext, factory.createNewEntityParametersHolder(neu.orders)));
        // A named pointer can be used directly as a predicate on one field; Code has column=code.
        print("param(column) on Code", NamedG5ParameterPointer.<String>param("column").value(viewContext,
                factory.createNewAttributeParametersHolder(neu.code)));

        // Comparison contexts.
        print("old model index: fields of Products with 'column'",
                viewContext.getOldConfigurationModelIndex().getAttributesWithParameter(old.products, "column"));
        print("getIncorrectIndices of Products", viewContext.getIncorrectIndices(newProducts));
        // blueprints() gives a blueprint for any structural type, so Point has one.
        print("findOldBlueprint(Point)", viewContext.findOldBlueprint(POINT));
        // STRING is not structural, so both registries fall through to
        // PrimitiveG5TypeMirrorRegistry.
        print("getNewTypeMirror(String)", viewContext.getNewTypeMirror(G5Types.STRING));
        // The old registry builds mirrors only for structures whose id is not a target-model id,
        // so this gives null, as ComparisonContextTest also asserts.
        print("findOldTypeMirror(target Point)", viewContext.findOldTypeMirror(TargetModelUtils.targetType(POINT)));
        // The cast takes its mirror from the side that the type belongs to; ComparisonContextTest
        // shows that the operand is copied into the cast.
        print("cast to String", viewContext.cast(field("t", "descr"), G5Types.STRING));
        print("cast to target Point", viewContext.cast(field("t", "pos"), TargetModelUtils.targetType(POINT)));
        // Old structures get the factory's mirror -> 0 and target ones get slotsShift()'s 1, so
        // this prints 0 / 1.
        print("getStructureSlotsShift old Point / target Point", viewContext.getStructureSlotsShift(
                (StructuralTypeMirror) viewContext.getOldTypeMirror(POINT)) + " / " + viewContext.getStructureSlotsShift(
                (StructuralTypeMirror) viewContext.getNewTypeMirror(TargetModelUtils.targetType(POINT))));
        print("getOldViewsModel getItems", viewContext.getOldViewsModel().getItems().count());
        // The host map holds one migration set for Products, which contains a single migration.
        print("getMigrations(Products)", viewContext.getMigrations(neu.products).size());
        print("getConvertExpression(Description)", fieldContext.getConvertExpression(neu.description));
        print("getRowSource", fieldContext.getRowSource().getRowSource());

        // Migrations and changes.
        print("migration attribute expressions", migration.getAttributeExpressions());
        // Controls take a code, a unique code and a select, and the critical form also takes
        // message parameters; second and the third control below share the unique code b-empty.
        ControlG5 second = ControlG5.infoControl("EMPTY", "b-empty", query);
        ControlG5 first = ControlG5.criticalControl("LONG", "a-long", query, "Description", 100);
        // Arguments are the source views, target views, migrations, controls, source relations and
        // target relations. ChangesTest shows that repeated migrations collapse to one, that only
        // one control per unique code remains, and that a-long sorts before b-empty.
        ChangesG5Model changes = factory.createChangesModel(views, neu.model.getEntitiesModel(), List.of(migration, migration),
                List.of(second, first, ControlG5.infoControl("EMPTY", "b-empty", query)), List.of(), List.of());
        print("changes model migrations", changes.getMigrations().size());
        print("changes model controls, sorted, duplicates collapsed",
                java8.util.stream.StreamSupport.stream(changes.getControls()).map(c -> c.getUniqueCode())
                        .collect(java8.util.stream.Collectors.toList()));

        // Controls.
        print("critical control", first.getStaticInfo().isCritical() + " " + first.getStaticInfo().getCode() + " "
                + first.getStaticInfo().getParameters() + " " + first.getRowSource());
        // The control keeps a sealed copy of the select, and query, which the caller still holds,
        // stays unsealed.
        print("control row source sealed / caller's select sealed", first.getRowSource().isSealed() + " / " + query.isSealed());

        // Target-model types and values.
        IG5Type targetPoint = TargetModelUtils.targetType(POINT);
        print("targetType(String) / targetType(Point)", TargetModelUtils.targetType(G5Types.STRING) + " / " + targetPoint);
        // registry() relies on this check to decide which side may mirror a structure: true for
        // the target Point, false for POINT.
        print("isTargetTypeId(target Point) / (Point)", TargetModelUtils.isTargetTypeId(targetPoint.serializeById())
                + " / " + TargetModelUtils.isTargetTypeId(POINT.serializeById()));
        // point() builds a Point value with X=3 and Label=origin.
        Object target = TargetModelUtils.targetTypeValue(point(3, "origin"));
        // The wrapper is both an IG5TypeHolder carrying the target type and an
        // ITargetTypeValueWrapper holding the original value.
        print("targetTypeValue(Point) type / real value", ((IG5TypeHolder) target).getG5Type() + " / "
                + ((TargetModelUtils.ITargetTypeValueWrapper) target).getRealValue());
        print("targetTypeValue(\"text\")", TargetModelUtils.targetTypeValue("text"));
    }

    /**
     * One side's views, fields and configuration model.
     */
    private static final class Side {

        /**
         * Each Side has its own view objects, so old and new fields are distinct instances even
         * though their names match.
         */
        final ReferenceView products = new ReferenceView(new LongName("Sys", "Products"));
        final TableView orders = new TableView(new LongName("Doc", "Orders"));
        final TableField description;
        final TableField price;
        final TableField code;
        final ConfigurationMigrationModel model;

        /**
         * Fields and indices must exist on the views before builder.build(), because addEntity
         * keys field parameters by these field objects.
         */
        Side(int descriptionLength) {
            description = products.addTableField(ShortName.unqualified("Description"),
                    new TypeDomain(List.of(G5Types.STRING, G5Types.NULL), new StringQualifier(descriptionLength), null), null);
            price = products.addTableField(ShortName.unqualified("Price"),
                    new TypeDomain(List.of(G5Types.NUMBER), null, new NumberQualifier(10, 2)), new DefaultFieldValue(0));
            code = products.addTableField(ShortName.unqualified("Code"), new TypeDomain(List.of(G5Types.STRING, G5Types.NUMBER),
                    new StringQualifier(9), new NumberQualifier(9, 0)), null);
            // The multiple field is created with the name of its storage view, and its Tag column
            // is then added to that storage view.
            MultipleField tags = products.addMultipleField(ShortName.unqualified("Tags"),
                    new TypeDomain(List.of(G5Types.STRING), new StringQualifier(20), null), new LongName("Sys", "ProductsTags"));
            tags.getStorageView().addTableField(ShortName.unqualified("Tag"),
                    new TypeDomain(List.of(G5Types.STRING), new StringQualifier(20), null), null);
            products.addIndex(description);
            products.addIndex(code);
            TableField product = orders.addTableField(ShortName.unqualified("Product"),
                    new TypeDomain(List.of(G5Types.STRING), new StringQualifier(50), null), null);
            orders.addIndex(product);

            ConfigurationMigrationModelBuilder builder = ConfigurationMigrationModelBuilder.builder();
            // Only Code, Price and Tags get field parameters; Description gets none, so it is
            // absent from the "column" lookups.
            builder.addEntity(products, ParameterCollection.of(Map.of("table", "products", "reference", true)), Map.of(
                    code, ParameterCollection.of(Map.of("key", true, "column", "code")),
                    price, ParameterCollection.of(Map.of("column", "price")),
                    tags, ParameterCollection.of(Map.of("column", "tags"))));
            // Orders is registered with no parameters, so parameter lookups on it match nothing.
            builder.addEntity(orders, ParameterCollection.empty(), Map.of());
            builder.addStructuralType(POINT, Map.of(POINT_X, ParameterCollection.of(Map.of("precision", 2))));
            model = builder.build();
        }
    }

    /**
     * A blueprint for every structural type.
     */
    private static IStructuralTypeMirrorBlueprintProvider blueprints() {
        // Returns null for non-structural types; find lookups then return null, and get lookups
        // throw NoSuchElementException, as ComparisonContextTest shows.
        return type -> type instanceof IG5StructuralType ? new StructuralTypeMirrorBlueprint((IG5StructuralType) type) : null;
    }

    /**
     * The primitive mirrors, and a mirror for each structural type; the new side's registry knows
     * only the target-model structures.
     */
    private static ITypeMirrorRegistry<IG5Type> registry(boolean newSide) {
        // A structure gets a mirror only when its target-ness matches the side. For example, POINT
        // on the old side gives false == false, so it gets a mirror, while the target Point on the
        // old side gives true != false and falls through to the primitive registry. The mirror's
        // host type id is the type's serialized id.
        return type -> type instanceof IG5StructuralType
                && newSide == TargetModelUtils.isTargetTypeId(type.serializeById())
                ? new StructuralTypeMirror(type.serializeById() + "_mirror", type.serializeById())
                : PrimitiveG5TypeMirrorRegistry.INSTANCE.findTypeMirror(type);
    }

    /**
     * The new storage keeps one leading service slot in each structure.
     */
    private static ITypesMapping slotsShift() {
        // Applies to every mirror regardless of type; the old side uses mirror -> 0 instead.
        return mirror -> 1;
    }

    private static G5Structure point(int x, String label) {
        // The layout declares X (NUMBER, initial 0) and then Label (STRING), and createInstance
        // receives the values in that same field order.
        StructureLayoutEx layout = StructureLayoutEx.builder(POINT, StructureRuntimeSupport.INSTANCE)
                .addFieldWithInitValue(QNames.create(NamespaceTerm.create("Geo", "Гео"), "X", "Икс"),
                        com.e1c.g5rt.types.G5TypeSet.typeSet(List.of(G5Types.NUMBER)), false, false, List.of(), Map.of(), Map.of(), 0)
                .addFieldWithInitValue(QNames.create(NamespaceTerm.create("Geo", "Гео"), "Label", "Метка"),
                        com.e1c.g5rt.types.G5TypeSet.typeSet(List.of(G5Types.STRING)), false, false, List.of(), Map.of(), Map.of(), "")
                .build();
        return layout.runtimeSupport().createInstance(layout, x, label);
    }

    private static FieldExpression field(String alias, String name) {
        return new FieldExpression(ShortName.unqualified(alias), ShortName.unqualified(name));
    }

    /**
     * Wraps the items in one UnionPart, giving a select with no union.
     */
    private static SelectStatement select(ExpressionSelectListItem... items) {
        return new SelectStatement(List.of(new UnionPart(List.of(items))));
    }

    private static void print(String asked, Object answer) {
        System.out.println(asked + " -> " + answer);
    }
}
