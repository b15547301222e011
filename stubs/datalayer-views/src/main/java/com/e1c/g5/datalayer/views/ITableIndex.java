// Stand-in for the data layer's ITableIndex.
package com.e1c.g5.datalayer.views;

import java.util.List;

/**
 * An index of a table view.
 */
public interface ITableIndex {

    /**
     * The indexed fields, in index order.
     */
    List<ITableField> getFields();
}
