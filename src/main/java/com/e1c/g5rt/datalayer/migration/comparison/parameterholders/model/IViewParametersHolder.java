package com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model;

import com._1c.dmf.comparator.parametersholders.model.IEntityParametersHolder;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.contexts.IG5ComparisonContext;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;

/**
 * View-level holder. Its fields are of type A from the same EM/E/A set, so lookups return holders
 * of the matching model.
 */
public interface IViewParametersHolder<
    EM extends IViewsModelParametersHolder<EM, E>,
    E extends IViewParametersHolder<EM, E, A>,
    A extends IFieldParametersHolder<EM, E, A>
>
  extends
  IEntityParametersHolder<
      ConfigurationMigrationModel,
      ITableView,
      EM,
      E,
      A,
      IG5ComparisonContext>
{
  /**
   * Возвращает просмотр, за работу с которым отвечает данный объект.
   */
  ITableView getView();

  /**
   * Возвращает имя просмотра.
   */
  LongName getName();

  /**
   * Возвращает данные поля по указанному имени или {@link NoSuchElementException}, если такого нет.
   *
   * @see #findField(ShortName)
   */
  A getField(ShortName name);

  /**
   * Возвращает поле по указанному имени, или {@code null}, если не найдено.
   */
  @Nullable
  A findField(ShortName name);

  /**
   * Является ли данное (под)представление представлением мультиполя просмотра
   *
   * @return данные владельца-поля, если данный просмотр является представлением-под-мультиполе или {@code null},
   * если данный просмотр - не представление, под мультиполе.
   *
   * @see com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.IViewParametersHolder
   */
  A getOwningMultipleField();
}
