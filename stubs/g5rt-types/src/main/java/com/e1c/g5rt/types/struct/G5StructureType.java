// Stand-in for the platform's structure types: a plain named structural type.
package com.e1c.g5rt.types.struct;

import com.e1c.g5rt.types.G5SimpleType;
import com.e1c.g5rt.types.utils.QNames;

/**
 * A named structural type.
 */
public final class G5StructureType extends G5SimpleType implements IG5StructuralType {

    private final QNames qNames;

    public G5StructureType(QNames qNames) {
        this.qNames = qNames;
    }

    @Override
    public QNames getQNames() {
        return qNames;
    }
}
