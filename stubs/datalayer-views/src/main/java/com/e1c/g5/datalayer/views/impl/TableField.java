// Stand-in for the data layer's table field implementation.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.datalayer.views.DefaultFieldValue;
import com.e1c.g5.datalayer.views.INamedView;
import com.e1c.g5.datalayer.views.ITableField;

/**
 * A column of a table view; made by its view.
 */
public class TableField implements ITableField {

    private final INamedView view;
    private final ShortName name;
    private final TypeDomain typeDomain;
    private final DefaultFieldValue defaultValue;

    TableField(INamedView view, ShortName name, TypeDomain typeDomain, DefaultFieldValue defaultValue) {
        this.view = view;
        this.name = name;
        this.typeDomain = typeDomain;
        this.defaultValue = defaultValue;
    }

    @Override
    public INamedView getView() {
        return view;
    }

    @Override
    public ShortName getName() {
        return name;
    }

    @Override
    public TypeDomain getTypeDomain() {
        return typeDomain;
    }

    @Override
    public DefaultFieldValue getDefaultValue() {
        return defaultValue;
    }

    @Override
    public String toString() {
        return view.getName() + "." + name;
    }
}
