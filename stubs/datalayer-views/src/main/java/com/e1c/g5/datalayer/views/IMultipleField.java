// Stand-in for the data layer's IMultipleField.
package com.e1c.g5.datalayer.views;

/**
 * A field holding several values, which are stored in a view of their own.
 */
public interface IMultipleField extends IField {

    IMultipleFieldView getStorageView();
}
