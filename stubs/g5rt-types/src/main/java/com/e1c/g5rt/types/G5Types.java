// Stand-in for the platform's G5Types.
package com.e1c.g5rt.types;

import com.e1c.g5rt.types.utils.NamespaceUtils;
import com.e1c.g5rt.types.utils.QNames;
import com.e1c.g5rt.types.vals.IG5TypeHolder;

/**
 * The primitive types, and the type of a value.
 */
public final class G5Types {

    public static final G5SimpleType STRING = primitive("String", "Строка");
    public static final G5SimpleType NUMBER = primitive("Number", "Число");
    /**
     * The type of the null value; a nullable domain holds it.
     */
    public static final G5SimpleType NULL = primitive("Null", "Null");

    private G5Types() {
    }

    /**
     * Strings and numbers have their primitive type, a type holder reports its own; anything else,
     * null too, has no type.
     */
    public static IG5Type getTypeFromObjectOrThrow(Object value) {
        if (value instanceof String)
            return STRING;
        if (value instanceof Number)
            return NUMBER;
        if (value instanceof IG5TypeHolder)
            return ((IG5TypeHolder) value).getG5Type();
        throw new IllegalArgumentException("No type for value " + value);
    }

    private static G5SimpleType primitive(String enName, String ruName) {
        QNames names = QNames.create(NamespaceUtils.STD_NAMESPACE_TERM, enName, ruName);
        return new G5SimpleType() {
            @Override
            public QNames getQNames() {
                return names;
            }
        };
    }
}
