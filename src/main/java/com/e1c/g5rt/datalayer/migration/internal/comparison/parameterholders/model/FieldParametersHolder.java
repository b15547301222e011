/*
 * Base class for parameter holders over a single field of a table view. It answers name, type
 * domain and default value straight from the wrapped IField. Parameter lookups go through the
 * migration model that the subclass supplies for a comparison context, and they are keyed by the
 * field's view together with the field. The owning view holder and the multiple field's storage
 * view holder are both built by the subclass factory createEntityParametersHolder, which keeps the
 * concrete holder types in the subclass.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.datalayer.views.DefaultFieldValue;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.IMultipleFieldView;
import com.e1c.g5.datalayer.views.ITableField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.datalayer.views.impl.MultipleFieldView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewsModelParametersHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.google.common.base.Preconditions;

/**
 * Базовый класс для реализации {@link IFieldParametersHolder}.
 */
public abstract class FieldParametersHolder<EM extends IViewsModelParametersHolder<EM, E>, E extends IViewParametersHolder<EM, E, A>,
    A extends IFieldParametersHolder<EM, E, A>> implements IFieldParametersHolder<EM, E, A>
{
    /**
     * Fixed at construction. It is non-null and its view is an ITableView.
     */
    private final IField field;

    /**
     * Only fields of table views are accepted. Later casts of the field's view to a table view rely
     * on this check.
     */
    protected FieldParametersHolder(IField field)
    {
        G5Preconditions.checkArgumentNotNull(field);
        Preconditions.checkArgument(field.getView() instanceof ITableView);
        this.field = field;
    }

    @Override
    @Nullable
    public DefaultFieldValue getDefaultValue()
    {
        // Only table fields carry a default value; a multiple field has none.
        return field instanceof ITableField ? ((ITableField)field).getDefaultValue() : null;
    }

    @Override
    public boolean belongsToMultipleView()
    {
        // This tests the concrete class MultipleFieldView, not the IMultipleFieldView interface,
        // so any other implementation of that interface gives false.
        return getField().getView() instanceof MultipleFieldView;
    }

    @Override
    public TypeDomain getTypeDomain()
    {
        return field.getTypeDomain();
    }

    @Override
    public IField getField()
    {
        return field;
    }

    @Override
    public ShortName getName()
    {
        return field.getName();
    }

    @Override
    public IField getAttribute()
    {
        // Returns the same object as getField.
        return field;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public E getOwner(IG5ComparisonContext context)
    {
        G5Preconditions.checkArgumentNotNull(context);

        // The cast relies on the constructor check. A new view holder is built on each call, and
        // the context is only checked for null.
        return createEntityParametersHolder((ITableView)field.getView());
    }

    @Override
    public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        G5Preconditions.checkArgumentNotNull(context);
        G5Preconditions.checkIsNotNullOrEmpty(name);

        // Parameters are keyed by the pair of view and field, so a field with the same name in
        // another view has its own parameter set.
        return getModel(context).getParameters((ITableView)field.getView(), field).has(name);
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        G5Preconditions.checkArgumentNotNull(context);
        G5Preconditions.checkIsNotNullOrEmpty(name);

        // The cast is unchecked. If the caller's V does not match the stored value's type, the
        // ClassCastException surfaces where the caller uses the result.
        return (V)getModel(context).getParameters((ITableView)field.getView(), field).getValue(name);
    }

    @Override
    public E getMultipleFieldStorageView()
    {
        // Throws IllegalStateException when the field is not a multiple field.
        Preconditions.checkState(field instanceof IMultipleField);

        IMultipleFieldView storageView = ((IMultipleField)field).getStorageView();

        return createEntityParametersHolder(storageView);
    }

    /**
     * Subclasses choose which migration model a context resolves to; both parameter methods depend
     * on it.
     */
    protected abstract ConfigurationMigrationModel getModel(IComparisonContext<?, ?, ConfigurationMigrationModel> context);

    /**
     * Factory used by getOwner and getMultipleFieldStorageView; each call is expected to wrap the
     * given view.
     */
    protected abstract E createEntityParametersHolder(ITableView view);
}
