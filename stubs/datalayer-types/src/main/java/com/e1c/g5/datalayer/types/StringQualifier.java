// Stand-in for the data layer's string qualifier.
package com.e1c.g5.datalayer.types;

/**
 * The largest length of a string column.
 */
public final class StringQualifier {

    private final int length;

    public StringQualifier(int length) {
        this.length = length;
    }

    public int getLength() {
        return length;
    }
}
