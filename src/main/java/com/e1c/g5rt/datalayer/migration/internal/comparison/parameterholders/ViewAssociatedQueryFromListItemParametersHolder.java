/*
 * Presents a SELECT statement as a row source whose columns stand in for fields of a view. The
 * constructor wraps a copy of the statement in a subquery under a random alias, then pairs each
 * alias in the first union part with exactly one view field and builds a wrapper per pair, keyed
 * by the view field's name. The wrappers give the view field's name and type but an expression
 * that reads the subquery column. Parameter lookups at both levels check the extra parameters
 * given here first and fall back to the view or view field holder.
 */
package com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders;

import com._1c.dmf.comparator.contexts.IComparisonContext;
import com._1c.dmf.comparator.parametersholders.NamedParameterPointer;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.treesql.ast.IQueryNodeKt;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.expressions.value.FieldExpression;
import com.e1c.g5.treesql.ast.misc.DeepCopyableKt;
import com.e1c.g5.treesql.ast.statements.ExpressionSelectListItem;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5.treesql.ast.statements.ISelectListItem;
import com.e1c.g5.treesql.ast.statements.SelectStatement;
import com.e1c.g5.treesql.ast.statements.SubQueryFromListItem;
import com.e1c.g5.treesql.ast.statements.UnionPart;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder;
import com.e1c.g5rt.utils.common.G5Preconditions;
import com.e1c.g5rt.utils.common.UuidUtil;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Iterables;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import java8.util.Maps;
import java8.util.stream.Collectors;
import java8.util.stream.Stream;
import java8.util.stream.StreamSupport;

/**
 * {@link IFromListItemParametersHolder} для подзапроса, поля которого сопоставлены по имени (псевдониму) с полями
 * просмотра.
 *
 * <p>Каждое поле первой части объединения запроса должно иметь псевдоним, совпадающий с неквалифицированным именем
 * ровно одного поля просмотра.
 */
@SuppressWarnings({"ClassWithJavadoc", "DataFlowIssue"})
public final class ViewAssociatedQueryFromListItemParametersHolder implements IFromListItemParametersHolder {
  // Sealed subquery built in the constructor; its alias is what every field expression refers to.
  private final SubQueryFromListItem query;
  /**
   * Специальные параметры для запроса.
   */
  private final ParameterCollection additionalParameters;
  // Fallback for parameters that additionalParameters does not contain.
  private final IViewParametersHolder<?, ?, ?> viewParametersHolder;

  // Keyed by the full view field name, not the query alias, in the order of the first union part's
  // select list.
  private final ImmutableMap<ShortName, IFromListItemFieldParametersHolder> fieldParametersHolders;

  /**
   * @param query                    запрос
   * @param viewParametersHolder     параметры просмотра
   * @param additionalParameters     дополнительные параметры просмотра
   * @param fieldAdditionalParameters дополнительные параметры полей просмотров
   */
  public ViewAssociatedQueryFromListItemParametersHolder(
      SelectStatement query,
      IViewParametersHolder<?, ?, ?> viewParametersHolder,
      ParameterCollection additionalParameters,
      Map<ShortName, ParameterCollection> fieldAdditionalParameters
  ) {
    // All four arguments are required; the per-field map may be empty, in which case each field
    // gets an empty collection.
    G5Preconditions.checkArgumentNotNull(query);
    G5Preconditions.checkArgumentNotNull(viewParametersHolder);
    G5Preconditions.checkArgumentNotNull(additionalParameters);
    G5Preconditions.checkArgumentNotNull(fieldAdditionalParameters);
    // The random UUID alias makes each holder's subquery alias distinct, so two holders built from
    // the same statement can share one FROM list without their field expressions clashing.
    this.query = IQueryNodeKt.sealDeep(
        new SubQueryFromListItem(
            DeepCopyableKt.deepCopy(query, false),
            ShortName.unqualified(
                UuidUtil.createRandomUUID().toString()
            )
        )
    );
    this.additionalParameters = additionalParameters;
    this.viewParametersHolder = viewParametersHolder;
    ImmutableMap.Builder<ShortName, IFromListItemFieldParametersHolder> fieldParametersHoldersBuilder = ImmutableMap.builder();
    // Only the first union part is read; the aliases of later parts play no role in the mapping.
    UnionPart firstUnionPart = query.getUnionParts().get(0);
    for (ISelectListItem selectListItem : firstUnionPart.getSelectList()) {
      // Every select item must be an ExpressionSelectListItem; any other kind fails this cast with
      // a ClassCastException.
      ExpressionSelectListItem expressionItem = (ExpressionSelectListItem) selectListItem;
      ShortName queryFieldName = expressionItem.getAlias();
      // An item without an alias cannot be paired with a view field, so it is rejected.
      if (queryFieldName == null) {
        throw new IllegalArgumentException();
      }
      // Pairs by unqualified name: the alias Amount matches any view field whose name, made
      // unqualified, equals Amount.
      List<IFieldParametersHolder<?, ?, ?>> viewFields = viewParametersHolder.getItems()
          .filter(field -> field.getName().toUnqualified().equals(queryFieldName))
          .collect(Collectors.<IFieldParametersHolder<?, ?, ?>>toList());
      // Zero matches and more than one match are both rejected, so each alias resolves to exactly
      // one view field.
      if (viewFields.isEmpty()) {
        throw new IllegalArgumentException();
      }
      if (viewFields.size() > 1) {
        throw new IllegalArgumentException();
      }
      IFieldParametersHolder<?, ?, ?> viewField = Iterables.getOnlyElement(viewFields);

      // Two select items with the same alias resolve to the same view field and hence the same
      // key, which makes build() below throw IllegalArgumentException.
      fieldParametersHoldersBuilder.put(
          viewField.getName(),
          new FromListItemFieldWrapper(
              viewField,
              queryFieldName,
              Maps.getOrDefault(fieldAdditionalParameters, viewField.getName(), ParameterCollection.empty())
          )
      );
    }
    // View fields not named by any alias get no entry, so findField returns null for them.
    this.fieldParametersHolders = fieldParametersHoldersBuilder.build();
  }

  @Override
  public IFromListItem getRowSource() {
    return query;
  }

  @Override
  public IFromListItemFieldParametersHolder getField(ShortName name) {
    // Strict form of findField: a name with no entry throws NoSuchElementException instead of
    // returning null.
    IFromListItemFieldParametersHolder result = findField(name);
    if (result == null) {
      throw new NoSuchElementException();
    }
    return result;
  }

  @Override
  public IFromListItemFieldParametersHolder findField(ShortName name) {
    // The name must be the view field's name; passing the query alias only works where the two
    // coincide.
    return fieldParametersHolders.get(name);
  }

  // Follows the map's insertion order, which is the order of the select list.
  public Stream<IFromListItemFieldParametersHolder> getItems() {
    return StreamSupport.stream(fieldParametersHolders.values());
  }

  @Override
  public <V> IFromListItemFieldParametersHolder tryFind(
      IG5ComparisonContext context,
      NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, V> parameterPointer,
      V value
  ) {
    // Keeps fields whose parameter is present and equal to value; value.equals is called, so a
    // null value throws NullPointerException once any field has the parameter.
    List<IFromListItemFieldParametersHolder> fields = StreamSupport.stream(fieldParametersHolders.values())
        .filter(field -> parameterPointer.isPresent(context, field))
        .filter(field -> value.equals(parameterPointer.value(context, field)))
        .collect(Collectors.toList());
    // No match gives null; two or more matches make Iterables.getOnlyElement throw
    // IllegalArgumentException.
    return fields.isEmpty() ? null : Iterables.getOnlyElement(fields);
  }

  @Override
  public IFromListItemFieldParametersHolder tryFind(
      IG5ComparisonContext context,
      NamedParameterPointer<ConfigurationMigrationModel, IG5ComparisonContext, Void> markerParameter
  ) {
    // Same search as above, but only on whether the marker parameter is present.
    List<IFromListItemFieldParametersHolder> fields = StreamSupport.stream(fieldParametersHolders.values())
        .filter(field -> markerParameter.isPresent(context, field))
        .collect(Collectors.toList());
    // No match gives null; two or more matches make getOnlyElement throw IllegalArgumentException.
    return fields.isEmpty() ? null : Iterables.getOnlyElement(fields);
  }

  // True if the extra parameters or the view holder has the name.
  public boolean hasParameter(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name) {
    return additionalParameters.has(name) || viewParametersHolder.hasParameter(context, name);
  }

  @SuppressWarnings("unchecked")
  public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name) {
    // An extra parameter shadows a view parameter of the same name; the unchecked cast means a
    // wrong V shows up only where the caller uses the value.
    return additionalParameters.has(name)
        ? (V) additionalParameters.getValue(name)
        : viewParametersHolder.getParameterValue(context, name)
        ;
  }

  // Non-static so that it can read the enclosing query's alias and return the enclosing holder as
  // its owner.
  private final class FromListItemFieldWrapper implements IFromListItemFieldParametersHolder {

    private final IFieldParametersHolder<?, ?, ?> field;
    private final ShortName queryFieldName;
    /**
     * Специальные параметры для поля запроса.
     */
    private final ParameterCollection fieldAdditionalParameters;

    private FromListItemFieldWrapper(
        IFieldParametersHolder<?, ?, ?> field,
        ShortName queryFieldName,
        ParameterCollection fieldAdditionalParameters
    ) {
      G5Preconditions.checkArgumentNotNull(field);
      G5Preconditions.checkArgumentNotNull(queryFieldName);
      G5Preconditions.checkArgumentNotNull(fieldAdditionalParameters);

      this.field = field;
      this.queryFieldName = queryFieldName;
      this.fieldAdditionalParameters = fieldAdditionalParameters;
    }

    @Override
    public IExpression getExpression() {
      // Builds a new expression on each call that reads the select-list alias from the subquery,
      // while getName reports the view field name.
      return IQueryNodeKt.sealDeep(new FieldExpression(query.getAlias(), queryFieldName));
    }

    @Override
    public ShortName getName() {
      return field.getName();
    }

    @Override
    public TypeDomain getTypeDomain() {
      return field.getTypeDomain();
    }

    @Override
    public IFromListItemParametersHolder getOwner(IG5ComparisonContext context) {
      // The owner is always the enclosing holder, whatever the context.
      return ViewAssociatedQueryFromListItemParametersHolder.this;
    }

    public boolean hasParameter(
        IComparisonContext<?, ?, ConfigurationMigrationModel> context,
        String name
    ) {
      // Extra parameters for this field are checked before the view field's own parameters.
      return fieldAdditionalParameters.has(name) || field != null && field.hasParameter(context, name);
    }

    @SuppressWarnings("unchecked")
    public <V> V getParameterValue(IComparisonContext<?, ?, ConfigurationMigrationModel> context, String name) {
      // An extra field parameter shadows the view field's parameter of the same name, and as above
      // the cast to V is unchecked.
      return fieldAdditionalParameters.has(name)
          ? (V) fieldAdditionalParameters.getValue(name)
          : field.getParameterValue(context, name)
          ;
    }

  }

}
