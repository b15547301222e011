// Stand-in for the data layer's ITableView.
package com.e1c.g5.datalayer.views;

import com.e1c.g5.datalayer.misc.ShortName;

import java.util.List;

/**
 * A view of a table: its fields, multiple fields among them, and its indices.
 */
public interface ITableView extends INamedView {

    /**
     * All fields, the multiple fields too.
     */
    List<IField> getFields();

    /**
     * The field of exactly that name; NoSuchElementException when there is none.
     */
    IField getField(ShortName name);

    /**
     * The fields of that name; an unqualified name also matches qualified fields of that plain name.
     */
    List<? extends IField> findField(ShortName name);

    List<ITableIndex> getIndices();

    List<IMultipleField> getMultipleFields();
}
