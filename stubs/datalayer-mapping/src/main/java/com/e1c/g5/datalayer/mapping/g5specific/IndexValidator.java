// Stand-in for the data layer's IndexValidator.
package com.e1c.g5.datalayer.mapping.g5specific;

import com.e1c.g5.datalayer.mapping.typemapping.ITypesMapping;
import com.e1c.g5.datalayer.typemirrors.StructuralTypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirror;
import com.e1c.g5.datalayer.typemirrors.TypeMirrorDomain;

import java.util.List;

/**
 * Checks whether fields of the given domains can make an index.
 */
public final class IndexValidator {

    private final ITypesMapping typesMapping;

    public IndexValidator(ITypesMapping typesMapping) {
        this.typesMapping = typesMapping;
    }

    /**
     * An index needs at least one field, and each field a domain of exactly one non-structural
     * mirror.
     */
    public Result validateIndexFields(List<TypeMirrorDomain> fieldDomains) {
        if (fieldDomains.isEmpty())
            return new Result("An index needs at least one field");
        for (int i = 0; i < fieldDomains.size(); i++) {
            List<TypeMirror> mirrors = List.copyOf(fieldDomains.get(i).getTypeMirrors());
            if (mirrors.size() != 1 || mirrors.get(0) instanceof StructuralTypeMirror)
                return new Result("Index field " + i + " has domain " + mirrors
                        + ", not exactly one non-structural type");
        }
        return new Result(null);
    }

    /**
     * The outcome of a validation.
     */
    public static final class Result {

        private final String error;

        private Result(String error) {
            this.error = error;
        }

        /**
         * The reason the fields cannot make an index, or null when they can.
         */
        public String getError() {
            return error;
        }
    }
}
