/*
 * Supplies the G5-specific objects the generic comparator asks for: comparison context wrappers,
 * parameter holders, migrations and change models. The constructor takes six dependencies in
 * old/new pairs, and every context wrapper receives all six. A wrapper picks the old or new member
 * of a pair by asking TargetModelUtils whether a type id belongs to the target model.
 * FieldComparisonContextWrapper extends ViewComparisonContextWrapper, so field contexts get the
 * view-level helpers plus field conversion and row source. The configuration index wrapper adds
 * multiple fields whose model parameters match to the base index's attribute lookups.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import com._1c.dmf.comparator.IConfigurationModelIndex;
import com._1c.dmf.comparator.ISpecificObjectFactory;
import com._1c.dmf.comparator.contexts.IAttributeComparisonContext;
import com._1c.dmf.comparator.contexts.IEntityComparisonContext;
import com._1c.dmf.model.ServiceKind;
import com._1c.dmf.model.configuration.ParameterCollection;
import com.e1c.g5.datalayer.mapping.g5specific.IndexValidator;
import com.e1c.g5.datalayer.mapping.typemapping.ITypesMapping;
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirrorDomain;
import com.e1c.g5.datalayer.typemirrors.g5.IStructuralTypeMirrorBlueprintProvider;
import com.e1c.g5.datalayer.typemirrors.g5.StructuralTypeMirrorBlueprint;
import com.e1c.g5.datalayer.typemirrors.g5.TypeDomainUtils;
import com.e1c.g5.datalayer.typemirrors.spi.ITypeMirrorRegistry;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.ITableField;
import com.e1c.g5.datalayer.views.ITableIndex;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.CastExpression;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ChangesG5Model;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ControlG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.model.TargetModelUtils;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel.NewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel.NewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.newmodel.NewViewsModelParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel.OldViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.internal.comparison.parameterholders.model.oldmodel.OldViewsModelParametersHolder;
import com.e1c.g5rt.types.IG5Type;
import com.e1c.g5rt.utils.common.collections.G5Lists;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Holds only the six final references, and each wrap call creates a fresh wrapper that shares
 * them.
 */
public final class G5SpecificObjectFactory
		implements ISpecificObjectFactory<ConfigurationMigrationModel, ViewsModel, ITableView, IField, IFromListItem, IExpression,
		IExpression, MigrationG5, ControlG5, ChangesG5Model, IViewComparisonContext, IFieldComparisonContext,
		IOldViewParametersHolder, INewViewParametersHolder, INewFieldParametersHolder, IFromListItemParametersHolder>
{
	/**
	 * Blueprint providers for the old and new configuration, passed straight to findOldBlueprint
	 * and findNewBlueprint.
	 */
	private final IStructuralTypeMirrorBlueprintProvider oldBlueprintProvider;
	private final IStructuralTypeMirrorBlueprintProvider newBlueprintProvider;

	/**
	 * The new mapping validates the new view's indices; either mapping computes slot shifts,
	 * depending on the host type id.
	 */
	private final ITypesMapping oldTypesMapping;
	private final ITypesMapping newTypesMapping;

	/**
	 * Resolve IG5Type to TypeMirror; cast uses getTypeMirror on them, while the find* methods use
	 * findTypeMirror.
	 */
	private final ITypeMirrorRegistry<IG5Type> oldTypeMirrorRegistry;
	private final ITypeMirrorRegistry<IG5Type> newTypeMirrorRegistry;

	public G5SpecificObjectFactory(IStructuralTypeMirrorBlueprintProvider oldBlueprintProvider,
			IStructuralTypeMirrorBlueprintProvider newBlueprintProvider, ITypesMapping oldTypesMapping,
			ITypesMapping newTypesMapping, ITypeMirrorRegistry<IG5Type> oldTypeMirrorRegistry,
			ITypeMirrorRegistry<IG5Type> newTypeMirrorRegistry)
	{
		this.oldBlueprintProvider = oldBlueprintProvider;
		this.newBlueprintProvider = newBlueprintProvider;
		this.oldTypesMapping = oldTypesMapping;
		this.newTypesMapping = newTypesMapping;
		this.oldTypeMirrorRegistry = oldTypeMirrorRegistry;
		this.newTypeMirrorRegistry = newTypeMirrorRegistry;
	}

	/**
	 * The wrapper delegates migration and model lookups to the given context and answers type
	 * questions from this factory's old/new pairs.
	 */
	@Override
	public IViewComparisonContext wrapEntityComparisonContext(
			IEntityComparisonContext<ITableView, IField, ConfigurationMigrationModel, MigrationG5> entityComparisonContext)
	{
		return new ViewComparisonContextWrapper(entityComparisonContext, oldBlueprintProvider, newBlueprintProvider,
				oldTypesMapping, newTypesMapping, oldTypeMirrorRegistry, newTypeMirrorRegistry);
	}

	/**
	 * The field wrapper gets the same six dependencies, so every view-level helper also works in
	 * field contexts.
	 */
	@Override
	public IFieldComparisonContext wrapAttributeComparisonContext(
			IAttributeComparisonContext<IExpression, ITableView, IField, ConfigurationMigrationModel, MigrationG5, IFromListItemParametersHolder> attributeComparisonContext)
	{
		return new FieldComparisonContextWrapper(attributeComparisonContext, oldBlueprintProvider, newBlueprintProvider,
				oldTypesMapping, newTypesMapping, oldTypeMirrorRegistry, newTypeMirrorRegistry);
	}

	@Override
	public IOldViewParametersHolder createOldEntityParametersHolder(ITableView tableView)
	{
		return new OldViewParametersHolder(tableView);
	}

	@Override
	public INewViewParametersHolder createNewEntityParametersHolder(ITableView tableView)
	{
		return new NewViewParametersHolder(tableView);
	}

	@Override
	public INewFieldParametersHolder createNewAttributeParametersHolder(IField field)
	{
		return new NewFieldParametersHolder(field);
	}

	/**
	 * Copies every collection into a Guava immutable one, so later changes to the caller's filters
	 * or maps do not reach the migration; Guava's copyOf rejects null elements, keys and values
	 * with an exception.
	 */
	@Override
	public MigrationG5 createMigration(ITableView tableView, IFromListItem fromListItem,
			Collection<IExpression> filters, Map<? extends ServiceKind, IExpression> treeSqlServiceExpressions,
			Map<IField, IExpression> sourceExpressionRef)
	{
		return new MigrationG5(tableView, fromListItem, ImmutableList.copyOf(filters),
				ImmutableMap.copyOf(treeSqlServiceExpressions), ImmutableMap.copyOf(sourceExpressionRef));
	}

	/**
	 * Controls go into an ImmutableSortedSet by natural ordering, so ControlG5 must be Comparable
	 * and controls comparing equal keep only one; the other sets drop duplicates and keep
	 * first-seen order.
	 */
	@Override
	public ChangesG5Model createChangesModel(ViewsModel oldEntitiesModel, ViewsModel newEntitiesModel,
			Collection<MigrationG5> migrations, Collection<ControlG5> controls,
			Collection<ImmutableSet<ITableView>> oldRelatedTables, Collection<ImmutableSet<ITableView>> newRelatedTables)
	{
		return new ChangesG5Model(oldEntitiesModel, newEntitiesModel, ImmutableSet.copyOf(migrations),
				ImmutableSortedSet.copyOf(controls), ImmutableSet.copyOf(oldRelatedTables),
				ImmutableSet.copyOf(newRelatedTables));
	}

	/**
	 * Adds blueprint, type-mirror, cast, slot-shift and index-validation helpers on top of a
	 * delegated entity comparison context.
	 */
	private static class ViewComparisonContextWrapper
			implements IViewComparisonContext
	{
		private final IEntityComparisonContext<ITableView, IField, ConfigurationMigrationModel, MigrationG5> baseContext;
		private final IStructuralTypeMirrorBlueprintProvider oldBlueprintProvider;
		private final IStructuralTypeMirrorBlueprintProvider newBlueprintProvider;
		protected final ITypesMapping oldTypesMapping;
		protected final ITypesMapping newTypesMapping;
		protected final ITypeMirrorRegistry<IG5Type> oldTypeMirrorRegistry;
		protected final ITypeMirrorRegistry<IG5Type> newTypeMirrorRegistry;

		private ViewComparisonContextWrapper(
				IEntityComparisonContext<ITableView, IField, ConfigurationMigrationModel, MigrationG5> baseContext,
				IStructuralTypeMirrorBlueprintProvider oldBlueprintProvider,
				IStructuralTypeMirrorBlueprintProvider newBlueprintProvider, ITypesMapping oldTypesMapping,
				ITypesMapping newTypesMapping, ITypeMirrorRegistry<IG5Type> oldTypeMirrorRegistry,
				ITypeMirrorRegistry<IG5Type> newTypeMirrorRegistry)
		{
			this.baseContext = baseContext;
			this.oldBlueprintProvider = oldBlueprintProvider;
			this.newBlueprintProvider = newBlueprintProvider;

			this.oldTypesMapping = oldTypesMapping;
			this.newTypesMapping = newTypesMapping;

			this.oldTypeMirrorRegistry = oldTypeMirrorRegistry;
			this.newTypeMirrorRegistry = newTypeMirrorRegistry;
		}

		@Override
		public Set<MigrationG5> getMigrations(ITableView entity)
		{
			return baseContext.getMigrations(entity);
		}

		@Override
		public ConfigurationMigrationModel getOldConfigurationModel()
		{
			return baseContext.getOldConfigurationModel();
		}

		/**
		 * Builds a new G5CfgModelIndex on every call, pairing the base index with the old model so
		 * that multiple-field parameters are read from the same configuration.
		 */
		@Override
		public IConfigurationModelIndex<ITableView, IField> getOldConfigurationModelIndex()
		{
			return new G5CfgModelIndex(baseContext.getOldConfigurationModelIndex(), getOldConfigurationModel());
		}

		@Override
		public ConfigurationMigrationModel getNewConfigurationModel()
		{
			return baseContext.getNewConfigurationModel();
		}

		/**
		 * Same pairing as the old index, but with the new model, so lookups never mix
		 * configurations.
		 */
		@Override
		public IConfigurationModelIndex<ITableView, IField> getNewConfigurationModelIndex()
		{
			return new G5CfgModelIndex(baseContext.getNewConfigurationModelIndex(), getNewConfigurationModel());
		}

		/**
		 * Checks only the new view's indices, using the new mapping and registry; the result is
		 * empty when every index validates.
		 */
		@Override
		public Set<ITableIndex> getIncorrectIndices(INewViewParametersHolder newView)
		{
			return StreamSupport.stream(newView.getView().getIndices())
					.filter(index -> isIncorrectIndex(newTypesMapping, newTypeMirrorRegistry, index))
					.collect(Collectors.toSet());
		}

		@Override
		public StructuralTypeMirrorBlueprint findOldBlueprint(IG5Type type)
		{
			return oldBlueprintProvider.findBlueprint(type);
		}

		@Override
		public StructuralTypeMirrorBlueprint findNewBlueprint(IG5Type type)
		{
			return newBlueprintProvider.findBlueprint(type);
		}

		@Override
		public TypeMirror findOldTypeMirror(IG5Type type)
		{
			return oldTypeMirrorRegistry.findTypeMirror(type);
		}

		@Override
		public TypeMirror findNewTypeMirror(IG5Type type)
		{
			return newTypeMirrorRegistry.findTypeMirror(type);
		}

		/**
		 * Translates each index field's type domain through the registry, in field order, then
		 * runs a fresh IndexValidator; any non-null error marks the index as incorrect.
		 */
		private static boolean isIncorrectIndex(ITypesMapping typesMapping,
				ITypeMirrorRegistry<IG5Type> typeMirrorRegistry, ITableIndex index)
		{
			List<TypeMirrorDomain> typeDomains = new ArrayList<>(index.getFields().size());

			for (ITableField field : index.getFields())
				typeDomains.add(TypeDomainUtils.translateTypeDomain(typeMirrorRegistry, field.getTypeDomain()));

			return new IndexValidator(typesMapping).validateIndexFields(typeDomains).getError() != null;
		}

		/**
		 * The serialized type id selects the registry: target ids go to the new registry, all
		 * others to the old one. The expression is deep-copied so the cast does not share nodes
		 * with the caller's tree.
		 */
		@Override
		public CastExpression cast(IExpression expression, IG5Type type)
		{
			TypeMirror typeMirror = TargetModelUtils.isTargetTypeId(type.serializeById()) ?
					newTypeMirrorRegistry.getTypeMirror(type) : oldTypeMirrorRegistry.getTypeMirror(type);
			return new CastExpression((IExpression) expression.deepCopyRaw(false), typeMirror, null);
		}

		/**
		 * Wraps the new configuration's entities model in a new holder on each call;
		 * getOldViewsModel does the same for the old one.
		 */
		@Override
		public INewViewsModelParametersHolder getNewViewsModel()
		{
			return new NewViewsModelParametersHolder(getNewConfigurationModel().getEntitiesModel());
		}

		@Override
		public IOldViewsModelParametersHolder getOldViewsModel()
		{
			return new OldViewsModelParametersHolder(getOldConfigurationModel().getEntitiesModel());
		}

		/**
		 * Same old/new choice as cast, but keyed on the mirror's host type id; for example, a
		 * mirror hosted by a target type takes its shift from newTypesMapping.
		 */
		@Override
		public int getStructureSlotsShift(StructuralTypeMirror typeMirror)
		{
			if (TargetModelUtils.isTargetTypeId(typeMirror.getHostTypeId()))
				return newTypesMapping.getSlotsShift(typeMirror);
			else
				return oldTypesMapping.getSlotsShift(typeMirror);
		}
	}

	/**
	 * Keeps its own reference to the base context, typed as an attribute context, because the
	 * superclass field is private and entity-typed; both refer to the same object.
	 */
	private static final class FieldComparisonContextWrapper extends ViewComparisonContextWrapper
			implements IFieldComparisonContext
	{
		private final IAttributeComparisonContext<IExpression, ITableView, IField, ConfigurationMigrationModel, MigrationG5, IFromListItemParametersHolder> baseContext;

		private FieldComparisonContextWrapper(
				IAttributeComparisonContext<IExpression, ITableView, IField, ConfigurationMigrationModel, MigrationG5, IFromListItemParametersHolder> baseContext,
				IStructuralTypeMirrorBlueprintProvider oldBlueprintProvider,
				IStructuralTypeMirrorBlueprintProvider newBlueprintProvider, ITypesMapping oldTypesMapping,
				ITypesMapping newTypesMapping, ITypeMirrorRegistry<IG5Type> oldTypeMirrorRegistry,
				ITypeMirrorRegistry<IG5Type> newTypeMirrorRegistry)
		{
			super(baseContext, oldBlueprintProvider, newBlueprintProvider, oldTypesMapping, newTypesMapping,
					oldTypeMirrorRegistry, newTypeMirrorRegistry);
			this.baseContext = baseContext;
		}

		@Override
		public IExpression getConvertExpression(IField field)
		{
			return baseContext.getConvertExpression(field);
		}

		@Override
		public IFromListItemParametersHolder getRowSource()
		{
			return baseContext.getRowSource();
		}
	}

	/**
	 * Entity lookups pass through to the base index unchanged; the attribute lookups also test the
	 * entity's multiple fields against the parameters in the paired model.
	 */
	private static final class G5CfgModelIndex
			implements IConfigurationModelIndex<ITableView, IField>
	{
		private final IConfigurationModelIndex<ITableView, IField> baseIndex;
		private final ConfigurationMigrationModel model;

		G5CfgModelIndex(IConfigurationModelIndex<ITableView, IField> baseIndex, ConfigurationMigrationModel model)
		{
			this.baseIndex = baseIndex;
			this.model = model;
		}

		@Override
		public Collection<ITableView> getEntitiesWithParameter(String paramName)
		{
			return baseIndex.getEntitiesWithParameter(paramName);
		}

		@Override
		public Collection<ITableView> getEntitiesWithParameterValue(String paramName, Object value)
		{
			return baseIndex.getEntitiesWithParameterValue(paramName, value);
		}

		/**
		 * Example: the base returns [a, b], and the entity has multiple fields m1 and m2, of which
		 * only m2 has the parameter, so the result is [a, b, m2]. When there are no multiple
		 * fields, or none match, the base collection itself is returned. Otherwise it is copied
		 * into an ArrayList before concatenation.
		 */
		@Override
		public Collection<IField> getAttributesWithParameter(ITableView entity, String paramName)
		{
			Collection<IField> baseAttrs = baseIndex.getAttributesWithParameter(entity, paramName);

			if (entity.getMultipleFields().isEmpty())
				return baseAttrs;

			List<IMultipleField> multipleFieldsWithParameter =
					StreamSupport.stream(entity.getMultipleFields()).filter(field ->
					{
						ParameterCollection params = model.getParameters(entity, field);
						return params.has(paramName);
					}).collect(Collectors.toList());

			if (multipleFieldsWithParameter.isEmpty())
				return baseAttrs;

			return G5Lists.concat(new ArrayList<>(baseAttrs), multipleFieldsWithParameter);
		}

		/**
		 * Works like getAttributesWithParameter, except that a multiple field matches only when it
		 * has the parameter and its stored value equals the given value by equals.
		 */
		@Override
		public Collection<IField> getAttributesWithParameterValue(ITableView entity, String paramName, Object value)
		{
			Collection<IField> baseAttrs = baseIndex.getAttributesWithParameterValue(entity, paramName, value);

			if (entity.getMultipleFields().isEmpty())
				return baseAttrs;

			List<IMultipleField> multipleFieldsWithParameter =
					StreamSupport.stream(entity.getMultipleFields()).filter(field ->
					{
						ParameterCollection params = model.getParameters(entity, field);
						return params.has(paramName) && params.getValue(paramName).equals(value);
					}).collect(Collectors.toList());

			if (multipleFieldsWithParameter.isEmpty())
				return baseAttrs;

			return G5Lists.concat(new ArrayList<>(baseAttrs), multipleFieldsWithParameter);
		}
	}
}
