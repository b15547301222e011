// Stand-in for the data layer's table view implementation.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.datalayer.views.DefaultFieldValue;
import com.e1c.g5.datalayer.views.IField;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.ITableField;
import com.e1c.g5.datalayer.views.ITableIndex;
import com.e1c.g5.datalayer.views.ITableView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

/**
 * A table view, built by adding its fields and indices.
 */
public class TableView implements ITableView {

    private final LongName name;
    private final List<IField> fields = new ArrayList<>();
    private final List<IMultipleField> multipleFields = new ArrayList<>();
    private final List<ITableIndex> indices = new ArrayList<>();

    public TableView(LongName name) {
        this.name = name;
    }

    public TableField addTableField(ShortName fieldName, TypeDomain typeDomain, DefaultFieldValue defaultValue) {
        TableField field = new TableField(this, fieldName, typeDomain, defaultValue);
        fields.add(field);
        return field;
    }

    /**
     * Adds a multiple field together with the view that stores its values.
     */
    public MultipleField addMultipleField(ShortName fieldName, TypeDomain typeDomain, LongName storageViewName) {
        MultipleField field = new MultipleField(this, fieldName, typeDomain, storageViewName);
        fields.add(field);
        multipleFields.add(field);
        return field;
    }

    public TableIndex addIndex(ITableField... indexFields) {
        TableIndex index = new TableIndex(Arrays.asList(indexFields));
        indices.add(index);
        return index;
    }

    @Override
    public LongName getName() {
        return name;
    }

    @Override
    public List<IField> getFields() {
        return Collections.unmodifiableList(fields);
    }

    @Override
    public IField getField(ShortName fieldName) {
        for (IField field : fields) {
            if (field.getName().equals(fieldName))
                return field;
        }
        throw new NoSuchElementException("No field " + fieldName + " in " + name);
    }

    @Override
    public List<? extends IField> findField(ShortName fieldName) {
        List<IField> found = new ArrayList<>();
        for (IField field : fields) {
            if (field.getName().equals(fieldName)
                    || fieldName.equals(fieldName.toUnqualified()) && field.getName().toUnqualified().equals(fieldName))
                found.add(field);
        }
        return found;
    }

    @Override
    public List<ITableIndex> getIndices() {
        return Collections.unmodifiableList(indices);
    }

    @Override
    public List<IMultipleField> getMultipleFields() {
        return Collections.unmodifiableList(multipleFields);
    }

    @Override
    public String toString() {
        return name.toString();
    }
}
