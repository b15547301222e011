/*
 * Presents one view's parameter holder as a named row source for a query's FROM list. The
 * constructor wraps the view name in a NamedFromListItem under a random UUID alias. Field lookups
 * go to the view holder, and each field found is wrapped so that it builds a field expression
 * qualified by that alias and reports this holder as its owner. Parameter queries pass straight
 * through to the view holder, and a field's type domain and name come from the wrapped field
 * holder.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.treesql.ast.IQueryNodeKt;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.expressions.value.FieldExpression;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5.treesql.ast.statements.NamedFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.utils.common.UuidUtil;

import java8.util.stream.Stream;

public final class ViewFromListItemParametersHolder implements IFromListItemParametersHolder
{
    private final IViewParametersHolder<?, ?, ?> viewParametersHolder;

    /**
     * Built once per holder. Every field expression made by the wrapper reuses this item's alias,
     * so all fields of one holder refer to the same row source.
     */
    private final NamedFromListItem fromListItem;

    public ViewFromListItemParametersHolder(IViewParametersHolder<?, ?, ?> viewParametersHolder)
    {
        this.viewParametersHolder = viewParametersHolder;
        // The alias comes from a fresh random UUID string. Two holders over the same view
        // therefore get different aliases in practice and can sit in one FROM list without
        // clashing.
        this.fromListItem = IQueryNodeKt.sealDeep(
            new NamedFromListItem(viewParametersHolder.getName(),
                ShortName.unqualified(UuidUtil.createRandomUUID().toString()), false));
    }

    @Override
    public IFromListItem getRowSource()
    {
        return fromListItem;
    }

    @Override
    public IFromListItemFieldParametersHolder getField(ShortName name)
    {
        // A new wrapper is made on each call, so two calls for the same name return distinct
        // objects. What happens for an unknown name is up to the view holder's getField.
        return new FromListItemFieldWrapper(viewParametersHolder.getField(name));
    }

    @Override
    public IFromListItemFieldParametersHolder findField(ShortName name)
    {
        IFieldParametersHolder<?, ?, ?> field = viewParametersHolder.findField(name);

        // A missing field stays null and is not wrapped, so callers can tell "not found" apart
        // from a real field.
        return field == null
            ? null
            : new FromListItemFieldWrapper(field);
    }

    public Stream<? extends IFromListItemFieldParametersHolder> getItems()
    {
        // The map is lazy: each field is wrapped only as the stream is consumed, and every
        // traversal makes fresh wrappers.
        return viewParametersHolder.getItems().map(FromListItemFieldWrapper::new);
    }

    @Override
    public <V> IFromListItemFieldParametersHolder tryFind(IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, V> parameterPointer, V value)
    {
        // The view holder does the parameter search; null means no field matched the pointer and
        // value.
        IFieldParametersHolder<?, ?, ?> field = viewParametersHolder.tryFind(context, parameterPointer, value);

        return field == null ? null : new FromListItemFieldWrapper(field);
    }

    @Override
    public IFromListItemFieldParametersHolder tryFind(IG5ComparisonContext context,
        NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, Void> markerParameter)
    {
        // The view holder searches for a field carrying the marker parameter; a null result passes
        // through unwrapped.
        IFieldParametersHolder<?, ?, ?> field = viewParametersHolder.tryFind(context, markerParameter);

        return field == null ? null : new FromListItemFieldWrapper(field);
    }

    public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        return viewParametersHolder.hasParameter(context, name);
    }

    public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
    {
        return viewParametersHolder.getParameterValue(context, name);
    }

    /**
     * This is a non-static inner class so that it can read the enclosing holder's alias and return
     * that holder as its owner.
     */
    private class FromListItemFieldWrapper implements IFromListItemFieldParametersHolder
    {
        private final IFieldParametersHolder<?, ?, ?> fieldParametersHolder;

        private FromListItemFieldWrapper(IFieldParametersHolder<?, ?, ?> fieldParametersHolder)
        {
            this.fieldParametersHolder = fieldParametersHolder;
        }

        @Override
        public IExpression getExpression()
        {
            // A new expression is built on every call. For example, a field named Amount yields a
            // FieldExpression that pairs this holder's UUID alias with Amount.
            return IQueryNodeKt.sealDeep(
                new FieldExpression(fromListItem.getAlias(), fieldParametersHolder.getName()));
        }

        @Override
        public IFromListItemParametersHolder getOwner(IG5ComparisonContext context)
        {
            // The context is ignored: the owner is always the enclosing holder that created this
            // wrapper.
            return ViewFromListItemParametersHolder.this;
        }

        public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
        {
            return fieldParametersHolder.hasParameter(context, name);
        }

        public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name)
        {
            return fieldParametersHolder.getParameterValue(context, name);
        }

        @Override
        public ShortName getName()
        {
            return fieldParametersHolder.getName();
        }

        @Override
        public TypeDomain getTypeDomain()
        {
            return fieldParametersHolder.getTypeDomain();
        }
    }
}
