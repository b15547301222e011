/*
 * Binds the library's changes model to this layer: ViewsModel on the source and target sides,
 * table views as entities, MigrationG5 migrations and ControlG5 controls. The constructor passes
 * every argument on unchanged. Controls arrive as a sorted set, and each side's entity relations
 * arrive as a set of view groups.
 */
package com.e1c.g5rt.datalayer.migration.comparison.model;

import com._1c.dmf.model.changes.ChangesModel;
import com.e1c.g5.datalayer.views.ITableView;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;

@SuppressWarnings("WeakerAccess")
public final class ChangesG5Model extends ChangesModel<
        ViewsModel,
        ITableView,
        MigrationG5,
        ControlG5> {

    public ChangesG5Model(
            ViewsModel source,
            ViewsModel target,
            ImmutableSet<MigrationG5> migrations,
            ImmutableSortedSet<ControlG5> controls,
            ImmutableSet<ImmutableSet<ITableView>> sourceEntityRelations,
            ImmutableSet<ImmutableSet<ITableView>> targetEntityRelations
    ) {
        super(source, target, migrations, controls, sourceEntityRelations, targetEntityRelations);
    }
}
