/*
 * Base class for parameter holders over a single table view. Field access and enumeration go to
 * the view and wrap each IField through the subclass factory createFieldParametersHolder. Searches
 * by parameter query the configuration model index that the subclass returns for a context,
 * limited to this view. View-level parameters come from the migration model, keyed by the view
 * alone. Every lookup that may match several fields accepts at most one match.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.IMultipleFieldView;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewsModelParametersHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

import java.util.Collection;
import java.util.List;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * Базовый класс для реализации {@link IViewParametersHolder}.
 */
public abstract class ViewParametersHolder<EM extends IViewsModelParametersHolder<EM, E>, E
    extends IViewParametersHolder<EM, E, A>, A extends IFieldParametersHolder<EM, E, A>>
    implements IViewParametersHolder<EM, E, A>
{
    /**
     * Non-null, fixed at construction; every lookup and parameter query is scoped to it.
     */
    private final ITableView view;

    protected ViewParametersHolder(ITableView view)
    {
        G5Preconditions.checkArgumentNotNull(view);

        this.view = view;
    }

    @Override
    public A getField(ShortName name)
    {
        // Unlike findField, this does not handle a missing field here; what happens for an unknown
        // name is decided by the view's getField.
        return createFieldParametersHolder(view.getField(name));
    }

    @Override
    public A findField(ShortName name)
    {
        List<? extends IField> fields = view.findField(name);

        // An empty list gives null. With two or more matches, Guava's getOnlyElement throws
        // IllegalArgumentException, so a name must match at most one field.
        return fields.isEmpty() ? null : createFieldParametersHolder(Iterables.getOnlyElement(fields));
    }

    @Override
    public ITableView getView()
    {
        return view;
    }

    @Override
    public LongName getName()
    {
        return view.getName();
    }

    @Override
    public ITableView getEntity()
    {
        return view;
    }

    @Override
    public Stream<? extends A> getItems()
    {
        // A lazy stream: a new field holder is created per field each time it is traversed.
        return StreamSupport.stream(view.getFields()).map(this::createFieldParametersHolder);
    }

    @Override
    public A tryFind(
        IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, Void> markerParameter)
    {
        // A marker parameter carries no value (Void), so only its presence is matched. The same
        // at-most-one rule applies: two marked fields make getOnlyElement throw.
        Collection<IField> fields = getModelIndex(context).getAttributesWithParameter(getEntity(), markerParameter.getName());

        return fields.isEmpty() ? null : createFieldParametersHolder(Iterables.getOnlyElement(fields));
    }

    @Override
    public <V> A tryFind(
        IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, V> parameterPointer,
        V value)
    {
        // Matches fields whose named parameter equals the given value. For example, if one field
        // of this view has the parameter set to 5, a call with 5 returns that field and a call
        // with 6 returns null.
        Collection<IField> fields =
            getModelIndex(context).getAttributesWithParameterValue(getEntity(), parameterPointer.getName(), value);

        return fields.isEmpty() ? null : createFieldParametersHolder(Iterables.getOnlyElement(fields));
    }

    @Override
    public EM getOwner(IG5ComparisonContext context)
    {
        // A new model-level holder is built on each call.
        return createEntitiesModelParametersHolder(context);
    }

    @Override
    public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        G5Preconditions.checkArgumentNotNull(context);
        G5Preconditions.checkIsNotNullOrEmpty(name);

        // These are the view's own parameters, separate from field parameters, which are keyed by
        // view and field together.
        return getModel(context).getParameters(view).has(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        G5Preconditions.checkArgumentNotNull(context);
        G5Preconditions.checkIsNotNullOrEmpty(name);

        // The cast is unchecked: the caller's V must match the stored value's type.
        return (V)getModel(context).getParameters(view).getValue(name);
    }

    @Override
    public A getOwningMultipleField()
    {
        // Throws IllegalStateException unless this view is the storage view of a multiple field.
        Preconditions.checkState(view instanceof IMultipleFieldView);

        IMultipleField multipleField = ((IMultipleFieldView)view).getOwningMultipleField();

        return createFieldParametersHolder(multipleField);
    }

    /**
     * Index used by both tryFind overloads to find fields by parameter.
     */
    protected abstract IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context);

    /**
     * Model used by hasParameter and getParameterValue for view-level parameters.
     */
    protected abstract ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context);

    protected abstract EM createEntitiesModelParametersHolder(IG5ComparisonContext context);

    /**
     * Factory for every field holder this class returns.
     */
    protected abstract A createFieldParametersHolder(IField field);
}
