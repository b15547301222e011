// Stand-in for the data layer's ITableField.
package com.e1c.g5.datalayer.views;

/**
 * A column of a table view.
 */
public interface ITableField extends IField {

    /**
     * The default value, or null when the field has none.
     */
    DefaultFieldValue getDefaultValue();
}
