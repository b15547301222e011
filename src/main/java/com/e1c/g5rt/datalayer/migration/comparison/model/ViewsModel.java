package com.e1c.g5rt.datalayer.migration.comparison.model;

import com._1c.dmf.model.BaseCompatibilityMode;
import com._1c.dmf.model.BaseEntitiesModel;
import com.e1c.annotations.Nullable;
import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.types.misc.LongNameUtil;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.INamedView;
import com.e1c.g5.datalayer.views.ITableField;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Реализует модель, используемую при сравнении, как набор таблиц БД.
 */
public final class ViewsModel implements BaseEntitiesModel<ITableView, IField> {

	private final ImmutableSet<ITableView> views;
	private final ImmutableMap<LongName, ITableView> byNameIndex;

	public ViewsModel(ImmutableSet<ITableView> views) {
		this.views = views;
		// Maps.uniqueIndex throws IllegalArgumentException if two views share a name, so names
		// must be unique within the set.
		this.byNameIndex = Maps.uniqueIndex(views, INamedView::getName);
	}

	@Override
	public Set<ITableView> getEntities() {
		return views;
	}

	@Override
	public List<IField> getEntityAttributes(ITableView tableView) {
		// Only table fields count as entity attributes; any other IField kinds returned by
		// getFields are dropped.
		return StreamSupport.stream(tableView.getFields())
				.filter(ITableField.class::isInstance)
				.collect(Collectors.toList());
	}

	@Override	
	public BaseCompatibilityMode getCompatibilityMode() {
		// The comparison does not use a compatibility mode for this model, so a fixed marker
		// instance is returned.
		return UnusedCompatibilityMode.INSTANCE;
	}

	/**
	 * Поиск таблицы БД, описание которой присутствует в модели, по имени
	 * @param tableName - имя таблицы БД
	 * @return - таблица БД по имени
	 */
	public ITableView getView(LongName tableName) {
		ITableView view = findView(tableName);
		if (view == null) {
			// Callers that expect the table to exist get an exception rather than null; use
			// findView when absence is normal.
			throw new NoSuchElementException("Table view " + tableName + " not found");
		}
		return view;
	}

	/**
	 * Поиск таблицы БД, описание которой присутствует в модели, по имени
	 * @param tableName - имя таблицы БД
	 * @return - таблица БД по имени или null, если таблица не найдена
	 */
	@Nullable
	public ITableView findView(LongName tableName) {
		ITableView view = byNameIndex.get(tableName);
		// A name in the standard namespace that is not found directly is retried under its system
		// English name built from the plain name.
		if (view == null && NamespaceUtils.STD_NAMESPACE_TERM.hasValue(tableName.getNamespace())) {
			view = byNameIndex.get(LongNameUtil.sysEnName(tableName.getNamePlain()));
		}
		return view;
	}

	/**
	 * Carries no state; it only satisfies the BaseCompatibilityMode contract.
	 */
	private static final class UnusedCompatibilityMode implements BaseCompatibilityMode {

		private static final UnusedCompatibilityMode INSTANCE = new UnusedCompatibilityMode();

	}
}
