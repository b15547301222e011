/*
 * Extends the base context with per-view lookups: the incorrect indices of a new view, structural
 * blueprints and type mirrors for old and new types, and a slot shift for each structural type
 * mirror. Each lookup comes as a find method and a default get method. The find method may return
 * null. The get method turns that null into a NoSuchElementException, so a caller can either check
 * for absence or fail at once.
 */
package com.e1c.g5rt.datalayer.migration.comparison.contexts;

import com._1c.dmf.comparator.contexts.IEntityComparisonContext;
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.datalayer.typemirrors.g5.StructuralTypeMirrorBlueprint;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.ITableIndex;
import com.e1c.g5.datalayer.views.ITableView;
import com.e1c.g5rt.datalayer.migration.comparison.model.ConfigurationMigrationModel;
import com.e1c.g5rt.datalayer.migration.comparison.model.MigrationG5;
import com.e1c.g5rt.datalayer.migration.comparison.parameterholders.model.newmodel.INewViewParametersHolder;
import com.e1c.g5rt.types.IG5Type;

import java.util.NoSuchElementException;
import java.util.Set;

public interface IViewComparisonContext extends IEntityComparisonContext<ITableView, IField, ConfigurationMigrationModel, MigrationG5>,
        IG5ComparisonContext {
    /**
     * The result is a set, so an index appears at most once.
     */
    Set<ITableIndex>  getIncorrectIndices(INewViewParametersHolder entity);

    StructuralTypeMirrorBlueprint  findOldBlueprint(IG5Type oldType);

    /**
     * Throws a NoSuchElementException with no message when findOldBlueprint returns null.
     * getNewBlueprint below behaves the same way for new types.
     */
    default StructuralTypeMirrorBlueprint getOldBlueprint(IG5Type oldType) {
        StructuralTypeMirrorBlueprint blueprint = findOldBlueprint(oldType);
        if (blueprint != null) {
            return blueprint;
        }
        throw new NoSuchElementException();
    }

    StructuralTypeMirrorBlueprint  findNewBlueprint(IG5Type newType);
    default StructuralTypeMirrorBlueprint getNewBlueprint(IG5Type newType) {
        StructuralTypeMirrorBlueprint blueprint = findNewBlueprint(newType);
        if (blueprint != null) {
            return blueprint;
        }
        throw new NoSuchElementException();
    }

    TypeMirror findOldTypeMirror(IG5Type oldType);
    /**
     * Unlike the blueprint getters, the exception message names the missing type by its string
     * form, and getNewTypeMirror does the same for new types.
     */
    default TypeMirror getOldTypeMirror(IG5Type oldType) {
        TypeMirror typeMirror = findOldTypeMirror(oldType);
        if (typeMirror != null) {
            return typeMirror;
        }
        throw new NoSuchElementException("Type mirror for old type " +  oldType + " not found");
    }

    TypeMirror findNewTypeMirror(IG5Type newType);
    default TypeMirror getNewTypeMirror(IG5Type newType) {
        TypeMirror typeMirror = findNewTypeMirror(newType);
        if (typeMirror != null) {
            return typeMirror;
        }
        throw new NoSuchElementException("Type mirror for new type " +  newType + " not found");
    }

    int getStructureSlotsShift(StructuralTypeMirror typeMirror);
}
