/*
 * Static factories of parameter pointers and predicates used when comparing views and columns of
 * the configuration migration model. Each pointer is built by createParameterPointer from two
 * lambdas: a condition on the context and holder, and an extractor that reads the value from the
 * holder. The length pointers have conditions that look at the column's non-null types, so string
 * and number settings are tied to a type being present. hasIncorrectIndex is built on
 * incorrectIndices, and rowSource lifts a row-source predicate to field level.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders;

import com._1c.dmf.comparator.parametersholders.IParameterPointer;
import com._1c.dmf.comparator.parametersholders.IParametersHolder;
import com._1c.dmf.comparator.predicates.CommonPredicates;
import com._1c.dmf.comparator.predicates.IPredicate;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.views.IReferenceView;
import com.e1c.g5.datalayer.views.ITableIndex;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.types.G5Types;
import com.e1c.g5rt.types.IG5Type;

import java.util.Set;

/**
 * Common predicates groups for G5 modules
 */
public final class ConverterPredicates {

    /**
     * Private constructor, so the class serves only as a holder of static factories.
     */
    private ConverterPredicates() {
    }

    public static <T extends IViewParametersHolder<?, ?, ?>>
    IParameterPointer<T, ConfigurationMigrationModel, IG5ComparisonContext, LongName> viewName() {
        // The condition is always true, so the view name is offered for every view holder.
        return IParameterPointer.createParameterPointer((context, parametersHolder) -> true,
                (context, parametersHolder) -> parametersHolder.getName());
    }

    /**
     * Reads the type domain without null, so a column that differs only in allowing null gives the
     * same set here.
     */
    public static <T extends IColumnG5ParametersHolder<?>>
    IParameterPointer<T, ConfigurationMigrationModel, IG5ComparisonContext, Set<IG5Type>> typesWithoutNull() {
        return IParameterPointer.createParameterPointer((context, parametersHolder) -> true,
                (context, parametersHolder) -> parametersHolder.getTypeDomain().getTypesWithoutNull());
    }

    public static IParameterPointer<IColumnG5ParametersHolder<?>, ConfigurationMigrationModel, IG5ComparisonContext, Integer> maxStringLength() {
        // Applies only when STRING is among the non-null types; a column typed String or Number
        // qualifies for this pointer and for both number pointers.
        return IParameterPointer.createParameterPointer((context, ph) -> ph.getTypeDomain().getTypesWithoutNull().contains(G5Types.STRING),
                (context, ph) -> ph.getTypeDomain().stringQualifier().getLength());
    }

    public static IParameterPointer<IColumnG5ParametersHolder<?>, ConfigurationMigrationModel, IG5ComparisonContext, Integer> integerPartLength() {
        // Offered only for columns whose non-null types include NUMBER, the same condition as
        // fractionalPartLength.
        return IParameterPointer.createParameterPointer((context, ph) -> ph.getTypeDomain().getTypesWithoutNull().contains(G5Types.NUMBER),
                (context, ph) -> ph.getTypeDomain().numberQualifier().getIntegerPartLength());
    }

    public static IParameterPointer<IColumnG5ParametersHolder<?>, ConfigurationMigrationModel, IG5ComparisonContext, Integer> fractionalPartLength() {
        return IParameterPointer.createParameterPointer((context, ph) -> ph.getTypeDomain().getTypesWithoutNull().contains(G5Types.NUMBER),
                (context, ph) -> ph.getTypeDomain().numberQualifier().getFractionalPartLength());
    }

    /**
     * True when the holder's view is an IReferenceView and false for other views.
     */
    public static <T extends IViewParametersHolder<?, ?, ?>>
    IPredicate<T, ConfigurationMigrationModel, IG5ComparisonContext> isObjectView() {
        return (context, parametersHolder) ->
                parametersHolder.getView() instanceof IReferenceView;
    }

    public static <T extends IParametersHolder<ConfigurationMigrationModel>, C extends IFieldComparisonContext>
    IPredicate<T, ConfigurationMigrationModel, IFieldComparisonContext> rowSource(IPredicate<? super IFromListItemParametersHolder, ConfigurationMigrationModel, ? super IG5ComparisonContext> rowSourcePredicate) {
        // The holder argument is ignored and the predicate is run on the context's row source, so
        // a field check depends on the row source that contains the field.
        return (context, parametersHolder) -> rowSourcePredicate.match(context, context.getRowSource());
    }

    public static IParameterPointer<INewViewParametersHolder, ConfigurationMigrationModel, IViewComparisonContext, Set<ITableIndex>> incorrectIndices() {
        // The value comes from the view comparison context, not from the holder itself.
        return IParameterPointer.createParameterPointer((context, ph) -> true,
                (context, ph) -> context.getIncorrectIndices(ph));
    }

    public static IPredicate<INewViewParametersHolder, ConfigurationMigrationModel, IViewComparisonContext> hasIncorrectIndex() {
        // True when the context reports a non-empty set of incorrect indices for the view.
        return CommonPredicates.not(CommonPredicates.isEmpty(incorrectIndices()));
    }
}
