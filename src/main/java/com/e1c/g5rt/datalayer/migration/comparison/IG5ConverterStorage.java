/*
 * Narrows the generic converter storage to the G5 model, expression, view, field and context
 * types. Each getter overrides its base method with a covariant return type, so callers get the G5
 * converter interfaces directly without casting.
 */
package com.e1c.g5rt.datalayer.migration.comparison;

import com._1c.dmf.comparator.converters.IConverterStorage;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5.treesql.ast.expressions.IExpression;
import com.e1c.g5.treesql.ast.statements.IFromListItem;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IFieldComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IViewComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.converters.IControlG5Converter;
import com.e1c.g5rt.datalayer.migration.comparison.converters.IFieldConverter;
import com.e1c.g5rt.datalayer.migration.comparison.converters.IFilterG5Converter;
import com.e1c.g5rt.datalayer.migration.comparison.converters.IViewConverter;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ControlG5;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IFromListItemParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewFieldParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.oldmodel.IOldViewParametersHolder;

import java.util.Set;

/**
 * Binds every type parameter of IConverterStorage to the G5 types that G5SpecificObjectFactory
 * also uses, so converters and the factory's contexts fit together.
 */
public interface IG5ConverterStorage
		extends IConverterStorage<ConfigurationMigrationModel, IExpression, IExpression, ITableView, IField,
				IFromListItem, ControlG5, IViewComparisonContext, IFieldComparisonContext, IOldViewParametersHolder,
				INewViewParametersHolder, INewFieldParametersHolder, IFromListItemParametersHolder>
{

	/**
	 * Converters applied to whole views.
	 */
	@Override
	Set<IViewConverter> getEntityConverters();

	/**
	 * Converters for filter expressions.
	 */
	@Override
	Set<IFilterG5Converter> getFilterConverters();

	/**
	 * Converters applied to single fields.
	 */
	@Override
	Set<IFieldConverter> getAttributeConverters();

	/**
	 * Converters that produce ControlG5 entries.
	 */
	@Override
	Set<IControlG5Converter> getControlConverters();
}
