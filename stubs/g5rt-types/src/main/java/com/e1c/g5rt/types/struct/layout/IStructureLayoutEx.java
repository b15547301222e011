// Stand-in for the platform's IStructureLayoutEx.
package com.e1c.g5rt.types.struct.layout;

import com.e1c.g5rt.types.G5TypeSet;
import com.e1c.g5rt.types.struct.IG5StructuralType;
import com.e1c.g5rt.types.utils.QNames;

import java.util.List;
import java.util.Map;

/**
 * The fields of a structural type.
 */
public interface IStructureLayoutEx {

    IG5StructuralType getType();

    List<Field> fields();

    StructureRuntimeSupport runtimeSupport();

    /**
     * A field of a layout.
     */
    interface Field {

        QNames names();

        G5TypeSet types();

        boolean isReadOnly();

        boolean isOverride();

        List<Object> getAnnotations();

        Map<String, Object> primaryFacets();

        Map<String, Object> secondaryFacets();

        Object computeInitValue();
    }
}
