// Stand-in for the data layer's multiple field implementation.
package com.e1c.g5.datalayer.views.impl;

import com.e1c.g5.datalayer.misc.LongName;
import com.e1c.g5.datalayer.misc.ShortName;
import com.e1c.g5.datalayer.types.TypeDomain;
import com.e1c.g5.datalayer.views.IMultipleField;
import com.e1c.g5.datalayer.views.IMultipleFieldView;
import com.e1c.g5.datalayer.views.INamedView;

/**
 * A multiple field of a table view; made by its view together with its storage view.
 */
public class MultipleField implements IMultipleField {

    private final INamedView view;
    private final ShortName name;
    private final TypeDomain typeDomain;
    private final MultipleFieldView storageView;

    MultipleField(INamedView view, ShortName name, TypeDomain typeDomain, LongName storageViewName) {
        this.view = view;
        this.name = name;
        this.typeDomain = typeDomain;
        this.storageView = new MultipleFieldView(storageViewName, this);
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

    /**
     * The storage view, to which the fields of the stored values are added.
     */
    @Override
    public MultipleFieldView getStorageView() {
        return storageView;
    }

    @Override
    public String toString() {
        return view.getName() + "." + name;
    }
}
