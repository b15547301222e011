// Stand-in for the data layer's index implementation.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.views.ITableField;
import com.e1c.g5.datalayer.views.ITableIndex;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An index over fields of a table view; made by its view.
 */
public class TableIndex implements ITableIndex {

    private final List<ITableField> fields;

    TableIndex(List<ITableField> fields) {
        this.fields = Collections.unmodifiableList(new ArrayList<>(fields));
    }

    @Override
    public List<ITableField> getFields() {
        return fields;
    }

    @Override
    public String toString() {
        return "index" + fields;
    }
}
