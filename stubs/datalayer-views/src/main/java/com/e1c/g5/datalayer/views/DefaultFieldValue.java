// Stand-in for the data layer's DefaultFieldValue.
package com.e1c.g5.datalayer.views;

/**
 * The value a field takes when none is given.
 */
public final class DefaultFieldValue {

    private final Object value;

    public DefaultFieldValue(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
