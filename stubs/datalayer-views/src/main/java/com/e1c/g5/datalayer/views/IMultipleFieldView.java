// Stand-in for the data layer's IMultipleFieldView.
package com.e1c.g5.datalayer.views;

/**
 * The view that stores the values of a multiple field.
 */
public interface IMultipleFieldView extends ITableView {

    IMultipleField getOwningMultipleField();
}
