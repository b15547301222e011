/*
 * Declares the field level of a three-part holder family (views model, view, field) whose type
 * parameters refer to each other, so a concrete family returns its own types from every lookup. It
 * joins the comparator's generic attribute holder, fixed to ConfigurationMigrationModel, IField
 * and IG5ComparisonContext, with the column holder over views.
 */
package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model;

import com._1c.dmf.comparator.parametersholders.model.IAttributeParametersHolder;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.views.DefaultFieldValue;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.IColumnG5ParametersHolder;

public interface IFieldParametersHolder<
    EM extends IViewsModelParametersHolder<EM, E>,
    E extends IViewParametersHolder<EM, E, A>,
    A extends IFieldParametersHolder<EM, E, A>
>
  extends
  IAttributeParametersHolder<
        ConfigurationMigrationModel,
        IField,
        EM,
        E,
        A,
        IG5ComparisonContext>,
  IColumnG5ParametersHolder<E>
{
  /**
   * Получить значение по умолчанию.
   */
  @Nullable
  DefaultFieldValue getDefaultValue();

  /**
   * Находится ли поле в мультиполе просмотра.
   *
   * @return {@code true} если поле находится в мультиполе просмотра, иначе {@code false}
   */
  boolean belongsToMultipleView();


  IField getField();

  /**
   * Typed as E, so the returned view holder always belongs to the same family as this field
   * holder.
   */
  E getMultipleFieldStorageView();
}
