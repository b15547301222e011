// Stand-in for the data layer's number qualifier.
package com.e1c.g5.datalayer.types;

/**
 * The digits of a number column before and after the decimal point.
 */
public final class NumberQualifier {

    private final int integerPartLength;
    private final int fractionalPartLength;

    public NumberQualifier(int integerPartLength, int fractionalPartLength) {
        this.integerPartLength = integerPartLength;
        this.fractionalPartLength = fractionalPartLength;
    }

    public int getIntegerPartLength() {
        return integerPartLength;
    }

    public int getFractionalPartLength() {
        return fractionalPartLength;
    }
}
