/*
 * Base class for the parameter holder of a whole views model. Lookup by name goes to the
 * ViewsModel, and lookup by parameter goes to the configuration model index that the subclass
 * returns for a context. Each table view found is wrapped through the subclass factory
 * createViewParameterHolder. Parameters on the model itself are not supported.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewsModelParametersHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.collect.Iterables;

import java.util.Collection;

import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * Базовый класс для реализации {@link IViewsModelParametersHolder}.
 */
public abstract class ViewsModelParametersHolder<EM extends IViewsModelParametersHolder<EM, E>, E extends IViewParametersHolder<EM, E, ?>>
    implements IViewsModelParametersHolder<EM, E>
{
    /**
     * Non-null, fixed at construction; source of every view this holder wraps.
     */
    private final ViewsModel viewsModel;

    protected ViewsModelParametersHolder(ViewsModel viewsModel)
    {
        G5Preconditions.checkArgumentNotNull(viewsModel);
        this.viewsModel = viewsModel;
    }

    @Override
    public E getView(LongName name)
    {
        // Unlike findView, this does not check for a missing view here; what happens for an
        // unknown name is decided by ViewsModel.getView.
        return createViewParameterHolder(viewsModel.getView(name));
    }

    @Override
    public E findView(LongName name)
    {
        ITableView view = viewsModel.findView(name);
        // A missing view gives null instead of a holder.
        return view == null ? null : createViewParameterHolder(view);
    }

    @Override
    public ViewsModel getViewsModel()
    {
        return viewsModel;
    }

    public Stream<? extends E> getItems()
    {
        // A lazy stream over the model's entities; each traversal builds fresh view holders.
        return StreamSupport.stream(viewsModel.getEntities()).map(this::createViewParameterHolder);
    }

    public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        // The model-level holder has no parameters of its own, so any call throws.
        throw new UnsupportedOperationException();
    }

    public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        // Throws for the same reason as hasParameter.
        throw new UnsupportedOperationException();
    }

    @Override
    public E tryFind(
        IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, Void> markerParameter)
    {
        Collection<ITableView> views =
            getModelIndex(context).getEntitiesWithParameter(markerParameter.getName());

        // Zero marked views give null. Two or more make Guava's getOnlyElement throw
        // IllegalArgumentException, so a marker must tag at most one view.
        return views.isEmpty() ? null : createViewParameterHolder(Iterables.getOnlyElement(views));
    }

    @Override
    public <V> E tryFind(
        IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, V> parameterPointer,
        V value)
    {
        Collection<ITableView> views =
            getModelIndex(context).getEntitiesWithParameterValue(parameterPointer.getName(), value);

        // Matches views whose named parameter equals the value; the same zero-or-one rule applies.
        return views.isEmpty() ? null : createViewParameterHolder(Iterables.getOnlyElement(views));
    }

    /**
     * Index used by both tryFind overloads to find views by parameter.
     */
    protected abstract IConfigurationModelIndex<ITableView, IField> getModelIndex(IG5ComparisonContext context);

    /**
     * Factory for every view holder this class returns.
     */
    protected abstract E createViewParameterHolder(ITableView view);
}
