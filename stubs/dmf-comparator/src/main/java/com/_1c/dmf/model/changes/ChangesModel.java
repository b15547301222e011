// Stand-in for the comparator's ChangesModel.
package com._1c.dmf.model.changes;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;

/**
 * The result of a comparison: both entities models, migrations, controls and entity relations.
 */
public class ChangesModel<EM, E, M, C> {

    private final EM source;
    private final EM target;
    private final ImmutableSet<M> migrations;
    private final ImmutableSortedSet<C> controls;
    private final ImmutableSet<ImmutableSet<E>> sourceEntityRelations;
    private final ImmutableSet<ImmutableSet<E>> targetEntityRelations;

    public ChangesModel(
            EM source,
            EM target,
            ImmutableSet<M> migrations,
            ImmutableSortedSet<C> controls,
            ImmutableSet<ImmutableSet<E>> sourceEntityRelations,
            ImmutableSet<ImmutableSet<E>> targetEntityRelations
    ) {
        this.source = source;
        this.target = target;
        this.migrations = migrations;
        this.controls = controls;
        this.sourceEntityRelations = sourceEntityRelations;
        this.targetEntityRelations = targetEntityRelations;
    }

    public EM getSource() {
        return source;
    }

    public EM getTarget() {
        return target;
    }

    public ImmutableSet<M> getMigrations() {
        return migrations;
    }

    public ImmutableSortedSet<C> getControls() {
        return controls;
    }

    public ImmutableSet<ImmutableSet<E>> getSourceEntityRelations() {
        return sourceEntityRelations;
    }

    public ImmutableSet<ImmutableSet<E>> getTargetEntityRelations() {
        return targetEntityRelations;
    }
}
