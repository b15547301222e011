package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model;

import com._1c.dmf.comparator.parametersholders.model.IEntitiesModelParametersHolder;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.ViewsModel;

/**
 * Model-level holder of all views. E is bound back to EM so that views found here report this
 * model type as their owner.
 */
public interface IViewsModelParametersHolder<
    EM extends IViewsModelParametersHolder<EM, E>,
    E extends IViewParametersHolder<EM, E, ?>
>
  extends
  IEntitiesModelParametersHolder<
      ConfigurationMigrationModel,
      EM,
      E,
      IG5ComparisonContext>
{
  /**
   * Возвращает модель просмотров, за которую отвечает данный объект.
   */
  ViewsModel getViewsModel();

  /**
   * Возвращает представление по имени или {@link NoSuchElementException}, если не существует такого.
   *
   * @see #findView(LongName)
   */
  E getView(LongName name);

  /**
   * Возвращает представление по имени или {@code null}, если не существует такого.
   */
  @Nullable
  E findView(LongName name);

}
