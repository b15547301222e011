// Stand-in for the data layer's IReferenceView.
package com.e1c.g5.datalayer.views;

/**
 * A view of reference data.
 */
public interface IReferenceView extends ITableView {
}
